/*
 * Checks the favourites screen against the per-user FavoriteStore. The current user id preference,
 * 1002, and the store opened with that id must match, since the screen shows that user's
 * favourites. The test adds entries, opens the screen through settings, removes one by its row
 * button, waits for a broken picture to be replaced, and reloads with a refresh.
 */
package com.gardato.instastorysaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardato.instastorysaver.AppTest;
import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.model.FavoriteModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import app.store.FavoriteStore;
import util.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest extends AppTest {

    /**
     * Scans the store for the entry with the given pk and returns its picture URL, or null when
     * none matches. Entries are added with a string id and read back as a number, 1001.
     */
    private static String pictureOf(FavoriteStore store, long pk) {
        for (FavoriteModel f : store.getFavorites()) {
            if (f.getPk() == pk) {
                return f.getProfile_pic_url();
            }
        }
        return null;
    }

    @Test
    public void favouritesListRemoveRefreshAndPictureRefetch() {
        // Sets the current user to 1002 so the screen opens the same store the test fills.
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "userid", "1002");
        FavoriteStore store = new FavoriteStore(RuntimeEnvironment.getApplication(), "1002");
        store.add("1001", "alice", "Alice Example", "1001", "https://www.instagram.com/media/alice.jpg");
        store.add("1003", "alina_art", "Alina Art", "1003", "https://www.instagram.com/media/gone.png");

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Opens the favourites screen with the intent settings started.
        settings.findViewById(R.id.favorites_item).performClick();
        Intent intent = Shadows.shadowOf(settings).getNextStartedActivity();
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
        RecyclerView list = favorites.findViewById(R.id.faveRecycler);
        assertEquals(2, list.getAdapter().getItemCount());

        // The first row goes while the second one's picture is still loading; that broken picture
        // makes the screen fetch its profile again and store its new picture.
        list.getChildAt(0).findViewById(R.id.imFav).performClick();
        // Removing row 0, alice, shrinks the list to 1 and deletes pk 1001 from the store, so the
        // lookup returns null.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(pictureOf(store, 1001));
        // The picture URL ending in gone.png fails to load, so the screen fetches the profile
        // again; the test waits until the store holds alina.jpg for pk 1003.
        waitFor(() -> "https://www.instagram.com/media/alina.jpg".equals(pictureOf(store, 1003)));

        store.add("1001", "alice", "Alice Example", "1001", "https://www.instagram.com/media/alice.jpg");
        // Calling the refresh listener, read by reflection, reloads from the store, and the entry
        // added again brings the count back to 2.
        SwipeRefreshLayout refresh = favorites.findViewById(R.id.swipeRefresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
