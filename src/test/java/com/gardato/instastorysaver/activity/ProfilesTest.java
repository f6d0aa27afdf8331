/*
 * Drives user search and the profile screen UserDetailActivity: its favourite toggle, HD picture
 * download, story highlights and paged post grid. All of it is fed by answers that arrive later
 * and are awaited through waitFor. Before each test the pref userid is set to 1002, the id under
 * which the tests read favourites back from FavoriteStore. Profiles are opened straight from an
 * intent whose extras profileScreen fills. Views are laid out at 1080 by 4000 pixels so that
 * enough rows are bound for getChildAt.
 */
package com.gardato.instastorysaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gardato.instastorysaver.AppTest;
import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.model.FeedNodeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.feed.PostGridFragment;
import app.store.FavoriteStore;
import util.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest extends AppTest {

    @Before
    public void signedIn() {
        // Stores id 1002 before any activity is built; the favourite checks below read the store
        // of that same id.
        PrefUtil.putString(RuntimeEnvironment.getApplication(), "userid", "1002");
    }

    /**
     * The 4000 pixel height lets a whole profile page bind rows in one layout, with its highlight,
     * story and post lists at once.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /**
     * Fills the four extras the profile screen reads and returns the controller, so a test can
     * also recreate the activity. The picture URL is made from the name, so alice gives
     * .../media/alice.jpg.
     */
    private static ActivityController<UserDetailActivity> profileScreen(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("USER_ID", id).putExtra("USER_NAME", name).putExtra("FULL_NAME", name)
                .putExtra("PROFILE_PIC_URL", "https://www.instagram.com/media/" + name + ".jpg");
        return Robolectric.buildActivity(UserDetailActivity.class, intent).setup();
    }

    /**
     * For tests that need only the activity after setup.
     */
    private static UserDetailActivity profile(String id, String name) {
        return profileScreen(id, name).get();
    }

    @Test
    public void searchListsMatchingUsersAndOpensOne() throws InterruptedException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = search.findViewById(R.id.recycler_search);
        ((EditText) search.findViewById(R.id.edt_search)).setText("ali");
        // Typing alone starts the search, with no button, and ali must bring exactly two users.
        waitFor(() -> results.getAdapter().getItemCount() == 2);

        layout(results);
        // Rows keep the order of the answer. The second row opens user 1003, alina_art, through
        // the USER_ID and USER_NAME extras.
        results.getChildAt(1).performClick();
        Intent detail = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1003", detail.getStringExtra("USER_ID"));
        assertEquals("alina_art", detail.getStringExtra("USER_NAME"));

        // Closing the search must empty the list at once.
        search.findViewById(R.id.close_search).performClick();
        assertEquals(0, results.getAdapter().getItemCount());

        // A search still on its way when the field is cleared brings nothing back.
        ((EditText) search.findViewById(R.id.edt_search)).setText("bo");
        search.findViewById(R.id.close_search).performClick();
        // 60 rounds of idling the main looper with 25 ms sleeps give a late answer about 1.5 s to
        // arrive and be posted, yet the list must stay empty.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void profileTogglesTheFavouriteAndSavesTheHdPicture() {
        UserDetailActivity detail = profile("1001", "alice");
        assertEquals("alice", ((TextView) detail.findViewById(R.id.user_name)).getText().toString());
        // Each tap flips the favourite of user 1001 within the store of signed-in user 1002: the
        // first tap adds it, the second removes it.
        detail.findViewById(R.id.imFav).performClick();
        assertTrue(new FavoriteStore(detail, "1002").isFavorite("1001"));
        detail.findViewById(R.id.imFav).performClick();
        assertFalse(new FavoriteStore(detail, "1002").isFavorite("1001"));

        // Tapping the picture shows an AlertDialog. Its positive button must enqueue a
        // DownloadManager request for the HD picture, whose URL is the picture's name prefixed
        // with hd_.
        detail.findViewById(R.id.user_profile).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper is idled before request 0 is read, so that work posted by the click has run.
        ShadowLooper.idleMainLooper();
        DownloadManager manager = (DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("https://www.instagram.com/media/hd_alice.jpg",
                Shadows.shadowOf(Shadows.shadowOf(manager).getRequest(0)).getUri().toString());

        // A profile the service doesn't know: the loading ends with a message.
        UserDetailActivity unknown = profile("1999", "nobody");
        // No profile exists for id 1999, so tapping the picture must end with the loading dialog
        // closed and a toast.
        unknown.findViewById(R.id.user_profile).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("please try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storyTabShowsHighlightsAndStories() {
        UserDetailActivity detail = profile("1001", "alice");
        View root = detail.findViewById(android.R.id.content);
        RecyclerView highlights = detail.findViewById(R.id.recycler_highlighted);
        RecyclerView stories = detail.findViewById(R.id.recycler_view_story);
        // Both adapters may be set late. The wait ends once the stories hold two items, and by
        // then the highlights must hold one.
        waitFor(() -> highlights.getAdapter() != null && stories.getAdapter() != null
                && stories.getAdapter().getItemCount() == 2);
        assertEquals(1, highlights.getAdapter().getItemCount());

        // Laying out the content root binds rows in both lists at once.
        layout(root);
        // The highlight opens its reel through the HIGH_REELS_ID and HIGH_REELS_STORY_NAME extras.
        // HighLightedStory, built from that same intent, must load the reel's two items.
        highlights.getChildAt(0).performClick();
        Intent reel = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals("17900001", reel.getStringExtra("HIGH_REELS_ID"));
        assertEquals("Vacations", reel.getStringExtra("HIGH_REELS_STORY_NAME"));
        HighLightedStory highlight = Robolectric.buildActivity(HighLightedStory.class, reel).setup().get();
        RecyclerView items = highlight.findViewById(R.id.recycler_story_viewer);
        waitFor(() -> items.getAdapter().getItemCount() == 2);

        // The second story is a video. The screen it opens gets its FeedNodeModel as the user
        // extra, with isVideo set and the .mp4 as sourceUrl.
        stories.getChildAt(1).performClick();
        FeedNodeModel video = (FeedNodeModel) Shadows.shadowOf(detail).getNextStartedActivity().getSerializableExtra("user");
        assertTrue(video.isVideo);
        assertTrue(video.sourceUrl.endsWith("/media/story2.mp4"));
    }

    @Test
    public void tabsKeepTheirUserWhenTheScreenIsMadeAgain() {
        ActivityController<UserDetailActivity> screen = profileScreen("1002", "bob_cooks");
        // recreate() destroys and rebuilds the activity as a configuration change does. The post
        // tab must still load the posts of 1002, twelve on the first page.
        screen.recreate();
        UserDetailActivity detail = screen.get();
        waitFor(() -> detail.findViewById(R.id.recycler_view_story) != null && detail.findViewById(R.id.recycler_post) != null
                && ((RecyclerView) detail.findViewById(R.id.recycler_post)).getAdapter() != null);
        assertEquals(12, ((RecyclerView) detail.findViewById(R.id.recycler_post)).getAdapter().getItemCount());
    }

    @Test
    public void postTabPagesThroughThePostsAndOpensOne() {
        UserDetailActivity detail = profile("1002", "bob_cooks");
        ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.view_story)).setCurrentItem(1);
        // Index 1 of the pager is the post tab; idling lets its fragment be created before its
        // list is looked up.
        ShadowLooper.idleMainLooper();
        View root = detail.findViewById(android.R.id.content);
        waitFor(() -> detail.findViewById(R.id.recycler_post) != null
                && ((RecyclerView) detail.findViewById(R.id.recycler_post)).getAdapter() != null);
        RecyclerView posts = detail.findViewById(R.id.recycler_post);
        assertEquals(12, posts.getAdapter().getItemCount());
        layout(root);
        // After layout the list must grow from 12 to 14, the first page plus 2 more posts.
        waitFor(() -> posts.getAdapter().getItemCount() == 14);

        layout(root);
        posts.getChildAt(0).performClick();
        // The wait is needed because the post screen is started only after the post's details have
        // loaded. It must be PostViewActivity with the first post's caption.
        waitFor(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        Intent post = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(PostViewActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("Recipe number 1", ((FeedNodeModel) post.getSerializableExtra("user")).text);

        // A post whose details can't be had: the loading dialog closes.
        for (Fragment tab : detail.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PostGridFragment) {
                // The grid fragment's private list is reached by reflection under the name
                // feedItems, so renaming or retyping that field breaks this test. The second item
                // gets a shortcode that has no post.
                ReflectionHelpers.<List<FeedNodeModel>>getField(tab, "feedItems").get(1).shortcode = "NoSuchPost";
            }
        }
        // When those details cannot be had, the loading dialog must close and no activity be
        // started.
        posts.getChildAt(1).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(Shadows.shadowOf(detail).getNextStartedActivity());
    }
}
