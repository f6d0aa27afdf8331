/*
 * Gives a profile screen two fixed pages, stories first and then posts, each built for the same
 * user id and name.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.feed.PostGridFragment;
import app.feed.StoryFragment;

/**
 * A profile's two tabs: its stories and highlights, and its posts.
 */
public class UserPagerAdapter extends FragmentPagerAdapter {

    private final String userId;
    private final String userName;

    public UserPagerAdapter(FragmentManager fm, String userId, String userName) {
        // Only the page on screen is moved to the resumed state; the other page stays started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.userId = userId;
        this.userName = userName;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return StoryFragment.newInstance(userId, userName);
        }
        // Any position other than 0 yields the posts page; newInstance is called on a fresh
        // PostGridFragment object.
        return new PostGridFragment().newInstance(userId, userName);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Stories" : "Posts";
    }
}
