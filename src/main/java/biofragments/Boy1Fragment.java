/*
 * Smart Bio tab listing the bios of the bios_boy1 array.
 */
package biofragments;

import com.gardato.instastorysaver.R;

public class Boy1Fragment extends BioListFragment {
    public Boy1Fragment() {
        super(R.array.bios_boy1);
    }
}
