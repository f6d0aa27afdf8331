/*
 * Covers the downloads grid, its selection mode, and the item viewer for images and videos, all
 * over real files in Paths.downloadDir. Each file is saved with a set last-modified time, so the
 * grid's order is known: newest first in these tests. A click on a grid item opens the viewer with
 * only the files of its kind and that item's place in the list. The viewer can share or delete the
 * current item, and it finishes when its list runs out. Grid views exist only after the helper
 * lays the grid out, so every child click comes after a layout call.
 */
package com.gardato.instastorysaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.ActionMode;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.gardato.instastorysaver.AppTest;
import com.gardato.instastorysaver.R;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import config.Paths;
import database.DownloadsDatabase;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest extends AppTest {

    @Before
    public void emptyTheDownloadFolder() {
        // listFiles returns null when the folder does not exist yet, and the null check skips the
        // loop in that case.
        File[] files = new File(Paths.downloadDir).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Writes the file's own name as its content and sets its modified time. The time orders it in
     * the grid: 3000 comes before 2000, which comes before 1000.
     */
    private static File save(String name, long time) throws IOException {
        File file = new File(Paths.downloadDir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(time);
        return file;
    }

    /**
     * Exact 1080 by 2000 specs make the RecyclerView bind and place its visible children. Without
     * this step getChildAt returns null.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2000);
    }

    private static void refresh(DownloadsActivity downloads) {
        // SwipeRefreshLayout has no getter for its listener, so the private field mListener is
        // read by reflection and called directly, as a swipe would.
        SwipeRefreshLayout swipe = downloads.findViewById(R.id.swifeRefresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    private static RecyclerView grid(DownloadsActivity downloads) {
        return downloads.findViewById(R.id.recyler_saved);
    }

    @Test
    public void listsTheSavedFilesAndOpensOne() throws IOException {
        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        waitFor(() -> grid(downloads).getAdapter() != null);
        // With the folder empty, the txtn view is visible; once files show, it turns invisible.
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.txtn).getVisibility());

        save("a.jpg", 3000);
        save("b.mp4", 2000);
        save("c.png", 1000);
        refresh(downloads);
        waitFor(() -> grid(downloads).getAdapter().getItemCount() == 3);
        assertEquals(View.INVISIBLE, downloads.findViewById(R.id.txtn).getVisibility());

        layout(grid(downloads));
        // The grid order is a.jpg, b.mp4, c.png. Child 2 is c.png, so the image viewer gets the
        // two images [a.jpg, c.png] at position 1.
        grid(downloads).getChildAt(2).performClick();
        Intent images = Shadows.shadowOf(downloads).getNextStartedActivity();
        assertFalse(images.getBooleanExtra("isVideo", true));
        assertEquals(1, images.getIntExtra("IMAGE_POSITION", -1));
        assertEquals(2, images.getStringArrayListExtra("IMAGE_POSITION_LIST").size());

        // Child 1 is b.mp4, the only video, so the video list starts at position 0.
        grid(downloads).getChildAt(1).performClick();
        Intent videos = Shadows.shadowOf(downloads).getNextStartedActivity();
        assertTrue(videos.getBooleanExtra("isVideo", false));
        assertEquals(0, videos.getIntExtra("IMAGE_POSITION", -1));
    }

    @Test
    public void selectionSharesAndDeletesFiles() throws IOException {
        File image = save("a.jpg", 3000);
        File video = save("b.mp4", 2000);
        // Links the video's path to download id 9, so deleting the file from the grid should also
        // drop that database row.
        new DownloadsDatabase(org.robolectric.RuntimeEnvironment.getApplication())
                .addDownload("9", "u", "U", "src", video.getPath(), "", "");
        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        waitFor(() -> grid(downloads).getAdapter() != null && grid(downloads).getAdapter().getItemCount() == 2);

        // The delete menu item opens selection mode. The ActionMode is read from the private
        // actionMode field so its title and menu can be driven.
        Shadows.shadowOf(downloads).clickMenuItem(R.id.menu_delete);
        ActionMode mode = ReflectionHelpers.getField(downloads, "actionMode");
        layout(grid(downloads));
        grid(downloads).getChildAt(1).performClick();
        // The title shows the count with two spaces before Selected: one tap gives 1, and select
        // all gives 2.
        assertEquals("1  Selected", mode.getTitle().toString());

        mode.getMenu().performIdentifierAction(R.id.menu_select_all, 0);
        assertEquals("2  Selected", mode.getTitle().toString());
        mode.getMenu().performIdentifierAction(R.id.menu_share, 0);
        waitFor(() -> Shadows.shadowOf(downloads).peekNextStartedActivity() != null);
        Intent share = Shadows.shadowOf(downloads).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("*/*", share.getType());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals("com.gardato.instastorysaver.provider", uris.get(0).getAuthority());

        // Selection mode is opened again and a fresh ActionMode is read. Then only child 1, the
        // video, is selected and deleted.
        Shadows.shadowOf(downloads).clickMenuItem(R.id.menu_delete);
        ActionMode again = ReflectionHelpers.getField(downloads, "actionMode");
        layout(grid(downloads));
        grid(downloads).getChildAt(1).performClick();
        again.getMenu().performIdentifierAction(R.id.menu_delete, 0);
        // Removing the file and refreshing the grid happen in the background, so the test waits
        // until both have taken effect.
        waitFor(() -> !video.exists() && grid(downloads).getAdapter().getItemCount() == 1);
        assertTrue(image.exists());
        assertNull(new DownloadsDatabase(downloads).getFilePath("9"));
    }

    @Test
    public void itemViewerPagesImagesAndDeletesTheCurrentOne() throws IOException {
        File first = save("a.jpg", 3000);
        File second = save("c.png", 1000);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(first.getPath());
        paths.add(second.getPath());
        // The viewer takes the paths list, the start position and the isVideo flag as extras. Here
        // it starts on the second image, c.png.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ItemViewActivity.class)
                .putExtra("IMAGE_POSITION", 1).putExtra("IMAGE_POSITION_LIST", paths).putExtra("isVideo", false);
        ItemViewActivity viewer = Robolectric.buildActivity(ItemViewActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());

        viewer.findViewById(R.id.share_view_item).performClick();
        Intent chooser = Shadows.shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // Delete removes the file on screen right away, and the pager's adapter shrinks from 2
        // items to 1.
        viewer.findViewById(R.id.delete_item_view).performClick();
        assertFalse(second.exists());
        assertTrue(first.exists());
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void itemViewerPlaysTheVideoListAndDeletesUntilEmpty() throws IOException {
        File last = save("e.mp4", 500);
        File middle = save("d.mp4", 1000);
        File first = save("b.mp4", 2000);
        // Paths run newest first, b, d, e, and the viewer opens on index 1, the middle video d.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(first.getPath());
        paths.add(middle.getPath());
        paths.add(last.getPath());
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ItemViewActivity.class)
                .putExtra("IMAGE_POSITION", 1).putExtra("IMAGE_POSITION_LIST", paths).putExtra("isVideo", true);
        ItemViewActivity viewer = Robolectric.buildActivity(ItemViewActivity.class, intent).setup().get();
        PlayerView player = viewer.findViewById(R.id.player_view);
        assertEquals(View.VISIBLE, player.getVisibility());
        // In video mode the player view shows and the image pager is gone; the player starts at
        // window 1.
        assertEquals(1, player.getPlayer().getCurrentWindowIndex());
        assertEquals(View.GONE, viewer.findViewById(R.id.view_pager).getVisibility());

        viewer.findViewById(R.id.delete_item_view).performClick();
        assertFalse(middle.exists());
        // Deleting d keeps window index 1, which is now e, the next video.
        assertEquals(1, player.getPlayer().getCurrentWindowIndex());
        viewer.findViewById(R.id.delete_item_view).performClick();
        assertFalse(last.exists());
        // Deleting e, the last entry, moves the player back to window 0, which is b.
        assertEquals(0, player.getPlayer().getCurrentWindowIndex());
        // Deleting the only video left empties the list, and the viewer finishes.
        viewer.findViewById(R.id.delete_item_view).performClick();
        assertFalse(first.exists());
        assertTrue(viewer.isFinishing());
    }
}
