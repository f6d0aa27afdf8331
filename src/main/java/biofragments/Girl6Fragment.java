/*
 * Smart Bio tab whose rows come from the bios_girl6 array.
 */
package biofragments;

import com.gardato.instastorysaver.R;

public class Girl6Fragment extends BioListFragment {
    public Girl6Fragment() {
        super(R.array.bios_girl6);
    }
}
