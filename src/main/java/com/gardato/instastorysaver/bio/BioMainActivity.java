/*
 * Hosts six fragments in a tabbed pager and sends the Back key to the child back stack of the
 * visible fragment. onCreate inflates the layout, binds views, makes the toolbar's navigation icon
 * finish the activity, fills a BoyGirlPagerAdapter with six fragment and title pairs, and then
 * attaches it to the pager and tabs. onBackPressed scans the support fragment list and pops the
 * child back stack of the first visible fragment before falling back to default handling.
 */
package com.gardato.instastorysaver.bio;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gardato.instastorysaver.R;

import java.util.List;

import biofragments.BoyGirlPagerAdapter;
import biofragments.Boy1Fragment;
import biofragments.Boy2Fragment;
import biofragments.Boy3Fragment;
import biofragments.Girl4Fragment;
import biofragments.Girl5Fragment;
import biofragments.Girl6Fragment;

public class BioMainActivity extends AppCompatActivity {
    TabLayout tabLayout;
    Toolbar toolbar;
    ViewPager viewPager;
    BoyGirlPagerAdapter pagerAdapter;
    /**
     * Must run after setContentView, because findViewById can only find IDs in the inflated
     * layout. The toolbar is looked up separately in onCreate.
     */
    private void bindViews(){
        tabLayout = findViewById(R.id.mTabLayout);
        viewPager = findViewById(R.id.viewPager);


    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Only the first fragment for which isVisible() is true is handled. If the list is empty or no
        // fragment matches, the back press has no effect.
        for(Fragment fragment : fragmentList){
            // A null entry stops the scan: default back handling runs and the activity is also
            // finished explicitly.
            if(fragment == null) {
                super.onBackPressed();
                this.finish();
                return;
            }
            if(fragment.isVisible()){
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                if(childFragmentManager.getFragments() == null) {
                    super.onBackPressed();
                    this.finish();
                    return;
                }
                // With child back stack entries, popBackStack() is called and the activity stays open.
                if(childFragmentManager.getBackStackEntryCount() > 0){
                    childFragmentManager.popBackStack();
                    return;
                }
                // The visible fragment has nothing left on its child back stack, so the press goes
                // to default handling.
                super.onBackPressed();
                return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bio_main);
        bindViews();
        toolbar = findViewById(R.id.toolbarFrames);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Built on the same support FragmentManager that onBackPressed scans.
        pagerAdapter = new BoyGirlPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new Boy1Fragment(),"Boy 1");
        pagerAdapter.addFragment(new Boy2Fragment(),"Boy 2");
        pagerAdapter.addFragment(new Boy3Fragment(),"Boy 3");
        pagerAdapter.addFragment(new Girl4Fragment(),"Girl 4");
        pagerAdapter.addFragment(new Girl5Fragment(),"Girl 5");
        pagerAdapter.addFragment(new Girl6Fragment(),"Girl 6");
        // The adapter has to be set before setupWithViewPager, which builds the tabs from the
        // pager's current adapter.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
