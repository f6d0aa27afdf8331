/*
 * Smart Bio tab listing bios from the bios_girl5 string array.
 */
package biofragments;

import com.gardato.instastorysaver.R;

public class Girl5Fragment extends BioListFragment {
    public Girl5Fragment() {
        super(R.array.bios_girl5);
    }
}
