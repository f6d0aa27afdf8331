/*
 * Smart Bio tab whose rows come from the bios_boy3 array.
 */
package biofragments;

import com.gardato.instastorysaver.R;

public class Boy3Fragment extends BioListFragment {
    public Boy3Fragment() {
        super(R.array.bios_boy3);
    }
}
