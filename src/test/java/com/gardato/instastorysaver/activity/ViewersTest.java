/*
 * Checks the post viewers PostViewActivity and the carousel GraphSideCar: showing an image or a
 * video, downloading through DownloadManager into DownloadsDatabase, sharing the saved file and
 * reposting. Each viewer gets a FeedNodeModel from node() as its user extra. Robolectric's
 * DownloadManager never finishes a request by itself, so endLastDownload plays its part. It sets
 * the newest request's status, writes three bytes under that request's file name in
 * Paths.downloadDir, broadcasts ACTION_DOWNLOAD_COMPLETE with the request id, and idles the main
 * looper so the app's receiver has run before the test checks.
 */
package com.gardato.instastorysaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.gardato.instastorysaver.AppTest;
import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.model.FeedNodeModel;
import com.google.android.exoplayer2.ui.PlayerView;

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
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import config.Paths;
import database.DownloadsDatabase;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest extends AppTest {

    /**
     * The type name decides isVideo through its Video suffix, and every URL sits under .../media/.
     * The thumbnail swaps .mp4 for .jpg, so surf.mp4 gets surf.jpg, while an image keeps its own
     * file.
     */
    private static FeedNodeModel node(String id, String type, String file) {
        FeedNodeModel node = new FeedNodeModel();
        node.id = id;
        node.__typename = type;
        node.isVideo = type.endsWith("Video");
        node.sourceUrl = "https://www.instagram.com/media/" + file;
        node.thumbnailUrl = "https://www.instagram.com/media/" + file.replace(".mp4", ".jpg");
        return node;
    }

    /**
     * Puts the node under the user extra and runs the activity through setup, where the viewer
     * reads it.
     */
    private static <T extends Activity> T open(Class<T> type, FeedNodeModel node) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("user", node);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static ShadowDownloadManager downloads(Context context) {
        return Shadows.shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Does what the DownloadManager does for the last request: writes its file, then says so. */
    private static File completeLastDownload(Activity activity) throws IOException {
        return endLastDownload(activity, DownloadManager.STATUS_SUCCESSFUL);
    }

    /**
     * Always acts on the newest request, count minus one, so a test must have made at least one
     * request first. A failed status still writes the file, and the app is expected to ignore it
     * then.
     */
    private static File endLastDownload(Activity activity, int status) throws IOException {
        ShadowDownloadManager manager = downloads(activity);
        DownloadManager.Request request = manager.getRequest(manager.getRequestCount() - 1);
        Shadows.shadowOf(request).setStatus(status);
        // The request's file in the download folder (Robolectric gives each test its own storage,
        // while the folder's path is fixed once per run).
        File file = new File(Paths.downloadDir, new File(Shadows.shadowOf(request).getDestination().getPath()).getName());
        // The folder may not exist yet in this test's storage, so it is created before the write.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The broadcast carries the shadow request's id, which the viewer matches against its own
        // download; idling delivers it.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, Shadows.shadowOf(request).getId()));
        ShadowLooper.idleMainLooper();
        return file;
    }

    /**
     * Registers an enabled package com.instagram.android with the shadow PackageManager, so the
     * app's check for that package succeeds from then on.
     */
    private static void installTheServiceApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.instagram.android";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = true;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void imagePostDownloadsOnceThenSharesTheSavedFile() throws IOException {
        PostViewActivity viewer = open(PostViewActivity.class, node("2001", "GraphImage", "sunset.jpg"));
        ImageView image = viewer.findViewById(R.id.image_view);
        // The image comes in later, and the player view stays GONE for an image.
        waitFor(() -> image.getDrawable() != null);
        assertEquals(View.GONE, viewer.findViewById(R.id.player_view).getVisibility());

        // One click makes one request. Completing it saves the path under the node's id 2001, and
        // the destination lies in Download/Insta Story Saver.
        viewer.findViewById(R.id.download_button).performClick();
        assertEquals(1, downloads(viewer).getRequestCount());
        File saved = completeLastDownload(viewer);
        assertTrue(new File(Shadows.shadowOf(downloads(viewer).getRequest(0)).getDestination().getPath()).getPath().endsWith("/Download/Insta Story Saver/" + saved.getName()));
        assertEquals(saved.getPath(), new DownloadsDatabase(viewer).getFilePath("2001"));

        // A second click finds 2001 in the database, so it shows a toast and makes no second
        // request.
        viewer.findViewById(R.id.download_button).performClick();
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads(viewer).getRequestCount());

        // Sharing the saved file needs no new download. The chooser wraps an intent whose stream
        // is a content Uri of the app's provider authority.
        viewer.findViewById(R.id.share_button).performClick();
        Intent chooser = Shadows.shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.gardato.instastorysaver.provider", stream.getAuthority());
    }

    @Test
    public void repostDownloadsFirstAndNeedsTheServiceApp() throws IOException {
        PostViewActivity viewer = open(PostViewActivity.class, node("2006", "GraphImage", "hills3.jpg"));
        // Repost downloads first. Once that completes without com.instagram.android installed, it
        // only shows the not-supported toast.
        viewer.findViewById(R.id.repost_button).performClick();
        completeLastDownload(viewer);
        assertEquals("This feature is not supported to this device", ShadowToast.getTextOfLatestToast());

        installTheServiceApp();
        // Once that package is installed, repost reuses the saved file and at once starts a
        // chooser whose inner intent targets the package, with no download in between.
        viewer.findViewById(R.id.repost_button).performClick();
        Intent chooser = Shadows.shadowOf(viewer).getNextStartedActivity();
        assertEquals("com.instagram.android", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
    }

    @Test
    public void othersDownloadsAndFailedOnesAreNeitherSavedNorShared() throws IOException {
        PostViewActivity viewer = open(PostViewActivity.class, node("2007", "GraphImage", "sunset.jpg"));
        // Share starts a download and a waiting dialog. A completion broadcast for id 999, which
        // is not the viewer's request, must leave the dialog showing.
        viewer.findViewById(R.id.share_button).performClick();
        Dialog waiting = ShadowDialog.getLatestDialog();
        viewer.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 999L));
        ShadowLooper.idleMainLooper();
        assertTrue(waiting.isShowing());

        // A failed end closes the dialog with a toast, saves nothing for 2007 and starts no share.
        endLastDownload(viewer, DownloadManager.STATUS_FAILED);
        assertFalse(waiting.isShowing());
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertFalse(new DownloadsDatabase(viewer).isDownloaded("2007"));
        assertNull(Shadows.shadowOf(viewer).getNextStartedActivity());
    }

    @Test
    public void videoPostPlaysAfterItsThumbnail() {
        PostViewActivity viewer = open(PostViewActivity.class, node("2002", "GraphVideo", "surf.mp4"));
        PlayerView player = viewer.findViewById(R.id.player_view);
        // The player is shown only after the thumbnail, and must then have a player attached.
        waitFor(() -> player.getVisibility() == View.VISIBLE);
        assertNotNull(player.getPlayer());
    }

    @Test
    public void carouselFlingsBetweenChildrenAndDownloadsTheCurrentOne() {
        // An album with an image child and a video child; the album's own file is the same as its
        // first image's.
        FeedNodeModel album = node("2003", "GraphSidecar", "hills1.jpg");
        album.feedNodeModel.add(node("2004", "GraphImage", "hills1.jpg"));
        album.feedNodeModel.add(node("2005", "GraphVideo", "hills2.mp4"));
        GraphSideCar carousel = open(GraphSideCar.class, album);
        ImageView image = carousel.findViewById(R.id.image_view);
        waitFor(() -> image.getDrawable() != null);

        // The detector is read by reflection under the name gestureDetector, and flings are sent
        // straight to its listener.
        GestureDetector detector = ReflectionHelpers.getField(carousel, "gestureDetector");
        GestureDetector.OnGestureListener gestures = Shadows.shadowOf(detector).getListener();
        MotionEvent start = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 300, 0);
        MotionEvent left = MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 300, 300, 0);
        // A fling to the left, x from 500 to 300 at velocity -1500, moves to the next child, the
        // video, which must then play.
        gestures.onFling(start, left, -1500, 0);
        PlayerView player = carousel.findViewById(R.id.player_view);
        waitFor(() -> player.getVisibility() == View.VISIBLE && player.getPlayer() != null);

        // The download takes the current child's URL, hills2.mp4, not the album's.
        carousel.findViewById(R.id.download_button).performClick();
        assertTrue(Shadows.shadowOf(downloads(carousel).getRequest(0)).getUri().toString().endsWith("hills2.mp4"));

        // A further left fling past the last child only shows No more item.
        gestures.onFling(start, left, -1500, 0);
        assertEquals("No more item", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void carouselSavesTheItemThatWasDownloadedAndSharesOnce() throws IOException {
        FeedNodeModel album = node("2003", "GraphSidecar", "hills1.jpg");
        album.feedNodeModel.add(node("2004", "GraphImage", "hills1.jpg"));
        album.feedNodeModel.add(node("2005", "GraphVideo", "hills2.mp4"));
        GraphSideCar carousel = open(GraphSideCar.class, album);
        // Share on the first child downloads it, and starts a chooser once that download
        // completes.
        carousel.findViewById(R.id.share_button).performClick();
        completeLastDownload(carousel);
        assertEquals(Intent.ACTION_CHOOSER, Shadows.shadowOf(carousel).getNextStartedActivity().getAction());

        GestureDetector.OnGestureListener gestures = Shadows.shadowOf(
                (GestureDetector) ReflectionHelpers.getField(carousel, "gestureDetector")).getListener();
        MotionEvent start = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 300, 0);
        MotionEvent left = MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 300, 300, 0);
        // Moves to the video and starts its download, then flings right back to the image before
        // the download completes.
        gestures.onFling(start, left, -1500, 0);
        carousel.findViewById(R.id.download_button).performClick();
        gestures.onFling(left, start, 1500, 0);
        // The path must be saved under 2005, the id of the item that was downloaded, even though
        // the image is current. A plain download starts no share.
        File video = completeLastDownload(carousel);
        assertEquals(video.getPath(), new DownloadsDatabase(carousel).getFilePath("2005"));
        assertNull(Shadows.shadowOf(carousel).getNextStartedActivity());
    }
}
