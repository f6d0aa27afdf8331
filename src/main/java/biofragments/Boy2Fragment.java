/*
 * Smart Bio tab listing bios from the bios_boy2 string array.
 */
package biofragments;

import com.gardato.instastorysaver.R;

public class Boy2Fragment extends BioListFragment {
    public Boy2Fragment() {
        super(R.array.bios_boy2);
    }
}
