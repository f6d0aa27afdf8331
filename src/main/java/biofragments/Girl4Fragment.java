/*
 * Smart Bio tab listing the bios of the bios_girl4 array.
 */
package biofragments;

import com.gardato.instastorysaver.R;

public class Girl4Fragment extends BioListFragment {
    public Girl4Fragment() {
        super(R.array.bios_girl4);
    }
}
