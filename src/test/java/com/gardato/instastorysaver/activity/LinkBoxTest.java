/*
 * Tests the main screen's link box, which takes pasted or typed Instagram links. Posts open
 * PostViewActivity with a FeedNodeModel, and carousels open GraphSideCar. Profiles offer an HD
 * picture for DownloadManager, and stories and highlights open StroryView. Other links, feature
 * switches and missing settings each end in a toast or a titled dialog. Some links resolve in the
 * background, so the test polls for the started activity or the dialog before checking it. The
 * preferences changed in the refusal test carry on through its later steps, so those steps depend
 * on their order.
 */
package com.gardato.instastorysaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import util.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class LinkBoxTest extends AppTest {

    private MainActivity main;

    @Before
    public void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Typing the link and tapping submit is the same path a user takes; no key events are sent.
     */
    private void submit(String link) {
        ((EditText) main.findViewById(R.id.url_input)).setText(link);
        main.findViewById(R.id.submit_button).performClick();
    }

    /**
     * instanceof is false for null, so this returns null when no dialog has been shown or when the
     * latest one is not an AlertDialog.
     */
    private static String dialogTitle() {
        if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog)) {
            return null;
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /**
     * The shadow keeps every enqueued request, so the tests read them back by index in the order
     * they were made.
     */
    private static ShadowDownloadManager downloads(Context context) {
        return Shadows.shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void postAndCarouselLinksOpenTheirViewers() {
        // The igshid query after the shortcode does not stop the post from resolving. It reaches
        // the viewer as a GraphImage node with its media URL and caption.
        submit("https://www.instagram.com/p/SunsetPic1/?igshid=abc");
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent post = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PostViewActivity.class.getName(), post.getComponent().getClassName());
        FeedNodeModel image = (FeedNodeModel) post.getSerializableExtra("user");
        assertEquals("GraphImage", image.__typename);
        assertTrue(image.sourceUrl.endsWith("/media/sunset.jpg"));
        assertEquals("Golden hour at the beach", image.text);

        // The album link resolves to a node of three children; child 1 is a video whose URL ends
        // in hills2.mp4.
        submit("https://www.instagram.com/p/TripAlbum3/");
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent album = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(GraphSideCar.class.getName(), album.getComponent().getClassName());
        FeedNodeModel carousel = (FeedNodeModel) album.getSerializableExtra("user");
        assertEquals(3, carousel.feedNodeModel.size());
        assertTrue(carousel.feedNodeModel.get(1).sourceUrl.endsWith("/media/hills2.mp4"));
    }

    @Test
    public void profileLinkShowsTheHdPictureAndSavesIt() {
        // The profile link resolves and offers the HD picture in a dialog. Its positive button
        // enqueues the download of hd_alice.jpg.
        submit("https://instagram.com/alice?igshid=abc");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        DownloadManager.Request request = downloads(main).getRequest(0);
        assertEquals("https://www.instagram.com/media/hd_alice.jpg",
                Shadows.shadowOf(request).getUri().toString());

        // A link with no scheme and no www is accepted too.
        submit("instagram.com/bob_cooks");
        // The old dialog may still be the newest until the lookup finishes, so the test waits for
        // a different AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://www.instagram.com/media/hd_bob.jpg",
                Shadows.shadowOf(downloads(main).getRequest(1)).getUri().toString());
    }

    @Test
    public void storiesLinkShowsTheStoriesAndDownloadsOne() {
        // The trailing story id and query still lead to alice's stories, which list 2 items, show
        // the count 2 and show her name.
        submit("https://instagram.com/stories/alice/3001?utm=1");
        StroryView stories = next(main, StroryView.class);
        RecyclerView grid = stories.findViewById(R.id.recycler_story_viewer);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        assertEquals("2", ((TextView) stories.findViewById(R.id.txtn)).getText().toString());
        assertEquals("alice", ((TextView) stories.findViewById(R.id.story_name)).getText().toString());

        // A measure and layout at 1000 by 1000 create the grid's children, so child 1 can be
        // tapped.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.getChildAt(1).performClick();
        PostAct preview = next(stories, PostAct.class);
        // The preview's download button enqueues the story's own media URL; here it ends in
        // story2.mp4.
        preview.findViewById(R.id.download_btn).performClick();
        assertTrue(Shadows.shadowOf(downloads(preview).getRequest(0)).getUri().toString().endsWith("/media/story2.mp4"));

        // A video of which Glide gets no frame (here the service has none) still goes to the player.
        Intent gone = new Intent(stories, PostAct.class).putExtra("STORY_NAME", "https://www.instagram.com/gone/story9.mp4");
        // The STORY_NAME extra carries the media URL to the preview, which must show the player
        // even though Glide gets no frame.
        PostAct missing = Robolectric.buildActivity(PostAct.class, gone).setup().get();
        waitFor(() -> missing.findViewById(R.id.player_view).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void highlightAndShareLinksShowTheHighlight() {
        // A highlight link opens the story viewer titled HIGHLIGHTS, with two items.
        submit("https://www.instagram.com/stories/highlights/17900001/");
        StroryView highlight = next(main, StroryView.class);
        assertEquals("HIGHLIGHTS", ((TextView) highlight.findViewById(R.id.story_name)).getText().toString());
        RecyclerView grid = highlight.findViewById(R.id.recycler_story_viewer);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);

        // The share link resolves in the background to the highlight id 17900001, which is passed
        // as STORY_NAME.
        submit("https://www.instagram.com/s/HiLiteShare1");
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent shared = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(StroryView.class.getName(), shared.getComponent().getClassName());
        assertEquals("17900001", shared.getStringExtra("STORY_NAME"));
    }

    @Test
    public void refusals() {
        // A link from another host is turned away with a toast before any lookup.
        submit("https://example.com/p/SunsetPic1/");
        assertEquals("This Url not Supported", ShadowToast.getTextOfLatestToast());

        // A shortcode this long is judged private at once, so the dialog can be checked without
        // waiting.
        submit("https://www.instagram.com/p/SunsetPic1abcdefghijklmnopqrstu/");
        assertEquals("Private Link", dialogTitle());

        // An unknown post fails only after its lookup, so the Error dialog is waited for.
        submit("https://www.instagram.com/p/NoSuchPost/");
        waitFor(() -> "Error".equals(dialogTitle()));

        // With ishighlightEnable set to false, a highlight link shows the highlight downloader
        // dialog instead of opening.
        PrefUtil.putString(main, "ishighlightEnable", "false");
        submit("https://www.instagram.com/stories/highlights/17900001/");
        assertEquals("HighLight Story downloader", dialogTitle());

        // With isStoryEnable set to false, a story link shows the Story downloader dialog.
        PrefUtil.putString(main, "isStoryEnable", "false");
        submit("https://instagram.com/stories/alice/3001");
        assertEquals("Story downloader", dialogTitle());

        // With storyUrl, baseurl3 and storykey emptied, even a post link that resolved before now
        // shows the Settings dialog.
        PrefUtil.putString(main, "storyUrl", "");
        PrefUtil.putString(main, "baseurl3", "");
        PrefUtil.putString(main, "storykey", "");
        submit("https://www.instagram.com/p/SunsetPic1/");
        assertEquals("Settings", dialogTitle());
    }

    @Test
    public void pasteFillsTheBoxFromTheClipboard() {
        EditText box = main.findViewById(R.id.url_input);
        // With an empty clipboard, paste puts the literal text null in the box; with a link on the
        // clipboard, it puts the link in.
        main.findViewById(R.id.paste_button).performClick();
        assertEquals("null", box.getText().toString());

        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.instagram.com/p/SunsetPic1/"));
        main.findViewById(R.id.paste_button).performClick();
        assertEquals("https://www.instagram.com/p/SunsetPic1/", box.getText().toString());
    }
}
