/*
 * Walks MainActivity's menu under Robolectric into each tool it opens: caption categories with
 * copying and favourites, a hashtag search, the grid maker's pick, crop and split of an image, and
 * the tabbed bios. Every test starts from a MainActivity built fresh by openMain and taps a menu
 * card by its row index, so indices 0 to 3 must keep matching the menu's order. RecyclerViews and
 * the pager are measured and laid out by hand before rows are clicked. Answers that arrive later
 * are awaited through waitFor conditions.
 */
package com.gardato.instastorysaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gardato.instastorysaver.AppTest;
import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.bio.BioMainActivity;
import com.google.android.material.tabs.TabLayout;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.favorites.FavoriteStore;
import config.Paths;

/**
 * The native graphics mode gives Bitmap real pixels and real PNG encoding, which the grid test
 * needs for the picked image it writes and for the tiles cut from it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuToolsTest extends AppTest {

    private MainActivity main;

    @Before
    public void openMain() {
        // setup() runs the activity through create, start, resume and visible, so its menu is
        // attached and can be laid out.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks the card view inside the menu row at the given child index, not the row itself. The
     * index counts only rows bound by the 1080 by 2000 layout, so an entry beyond them makes
     * getChildAt return null and the call fail.
     */
    private void tapMenu(int position) {
        RecyclerView menu = main.findViewById(R.id.menu_recycler);
        layout(menu);
        menu.getChildAt(position).findViewById(R.id.card).performClick();
    }

    /**
     * EXACTLY specs force a 1080 by 2000 pixel size whatever the parent would allow. After layout,
     * a RecyclerView has created and bound children for the positions that fit, which getChildAt
     * then finds.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2000);
    }

    /**
     * Returns the text of the first item of the primary clip. When nothing was copied,
     * getPrimaryClip gives null, so a missing copy fails the test with a NullPointerException
     * rather than a mismatch.
     */
    private static String clipboard(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void captionsLoadSaveCopyAndListTheFavourites() {
        tapMenu(0);
        CaptionTypeActivity types = next(main, CaptionTypeActivity.class);
        ListView categories = types.findViewById(R.id.category_list);
        assertEquals(5, categories.getAdapter().getCount());
        // Opens the first of the five categories. Its captions come in later, and the wait ends
        // only when the adapter exists and holds exactly two.
        Shadows.shadowOf(categories).performItemClick(0);
        CaptionViewActivity love = next(types, CaptionViewActivity.class);
        RecyclerView captions = love.findViewById(R.id.recyler_view);
        waitFor(() -> captions.getAdapter() != null && captions.getAdapter().getItemCount() == 2);

        layout(captions);
        // Bookmarking the second row stores its text, so the favourites afterwards hold only that
        // caption.
        captions.getChildAt(1).findViewById(R.id.bookmark).performClick();
        assertEquals("[\"Love is in the air.\"]", new FavoriteStore(love).getFavorites().toString());
        // The copy button of the same row puts that caption on the clipboard.
        captions.getChildAt(1).findViewById(R.id.copy).performClick();
        assertEquals("Love is in the air.", clipboard(love));

        // The fav button opens another CaptionViewActivity listing the saved captions, here only
        // the one bookmarked above.
        love.findViewById(R.id.fav).performClick();
        CaptionViewActivity saved = next(love, CaptionViewActivity.class);
        assertEquals(1, ((RecyclerView) saved.findViewById(R.id.recyler_view)).getAdapter().getItemCount());

        new FavoriteStore(love).remove("Love is in the air.");
        // The screen already shown has read its list, so a new one is built from the same intent
        // to read the store again after the removal. With no favourites left, it must show the
        // empty_list view.
        saved = Robolectric.buildActivity(CaptionViewActivity.class, saved.getIntent()).setup().get();
        assertEquals(View.VISIBLE, saved.findViewById(R.id.empty_list).getVisibility());
    }

    @Test
    public void captionsNeedTheNetwork() {
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, and the captions entry must then
        // show this toast.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        tapMenu(0);
        assertEquals("Please turn on internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hashtagsAreListedAsTheyCome() {
        tapMenu(1);
        HashTagActivity hashtags = next(main, HashTagActivity.class);
        ((EditText) hashtags.findViewById(R.id.keywords)).setText("sun, food");
        // Two keywords are separated by a comma. Results for each are appended as they arrive: the
        // first two rows belong to the first keyword and the next two to the second.
        hashtags.findViewById(R.id.search_hashtags).performClick();
        ListView results = hashtags.findViewById(R.id.hashtag_list);
        // Rows are plain strings of the tag and its count, separated by two spaces. The list holds
        // 2 rows first and 4 once the second keyword's rows are added.
        waitFor(() -> results.getAdapter().getCount() == 2);
        assertEquals("#sunset  1520", results.getAdapter().getItem(0));
        waitFor(() -> results.getAdapter().getCount() == 4);
        assertEquals("#foodie  4200", results.getAdapter().getItem(3));
    }

    @Test
    public void gridMakerCropsAndSplitsThePickedImage() throws IOException {
        tapMenu(2);
        // Position 2 starts an ACTION_PICK for a result instead of a screen, and the test answers
        // that request itself.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A 300 by 500 red PNG in the cache directory acts as the picked image and is handed back
        // as a file Uri with RESULT_OK.
        File picked = new File(main.getCacheDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The picked image must lead to a UCrop request. The cropper is really run on that intent,
        // and whatever result code and data it has set are passed back to MainActivity unchanged.
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        Shadows.shadowOf(main).receiveResult(crop.intent, Shadows.shadowOf(cropper).getResultCode(), Shadows.shadowOf(cropper).getResultIntent());

        // The cropped image ends up as three tiles: three views in the result grid and three files
        // whose names begin with grid in the download folder.
        GridResultActivity grid = next(main, GridResultActivity.class);
        assertEquals(3, ((GridLayout) grid.findViewById(R.id.grid)).getChildCount());
        String[] tiles = new File(Paths.downloadDir).list((dir, name) -> name.startsWith("grid"));
        assertEquals(3, tiles.length);

        // A RESULT_OK answer without data carries no cropped image Uri, which must end in the
        // cannot-retrieve toast.
        Shadows.shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertEquals(main.getString(R.string.toast_cannot_retrieve_cropped_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smartBioShowsSixTabsOfBios() {
        // Position 3 opens BioMainActivity with six tabs, the last titled Girl 6.
        tapMenu(3);
        BioMainActivity bio = next(main, BioMainActivity.class);
        TabLayout tabs = bio.findViewById(R.id.mTabLayout);
        assertEquals(6, tabs.getTabCount());
        assertEquals("Girl 6", tabs.getTabAt(5).getText().toString());

        ViewPager pager = bio.findViewById(R.id.viewPager);
        layout(pager);
        // The view of getItem(0) is used as the list, so in this adapter getItem must return the
        // fragment the pager shows. A new fragment would have no view.
        RecyclerView bios = (RecyclerView) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(0).getView();
        // The first tab lists every entry of the bios_boy1 array in order, so its first row copies
        // the array's first entry.
        assertEquals(bio.getResources().getStringArray(R.array.bios_boy1).length, bios.getAdapter().getItemCount());
        layout(bios);
        bios.getChildAt(0).findViewById(R.id.btnCopy).performClick();
        assertEquals(bio.getResources().getStringArray(R.array.bios_boy1)[0], clipboard(bio));
        // Share goes through a chooser, and btnInsta starts an ACTION_VIEW intent.
        bios.getChildAt(0).findViewById(R.id.btnShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, Shadows.shadowOf(bio).getNextStartedActivity().getAction());
        bios.getChildAt(0).findViewById(R.id.btnInsta).performClick();
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(bio).getNextStartedActivity().getAction());

        Fragment visible = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // A child fragment on the shown page's back stack must be handled first: the first back
        // press pops it instead of finishing.
        visible.getChildFragmentManager().beginTransaction().add(new Fragment(), "extra").addToBackStack(null).commit();
        visible.getChildFragmentManager().executePendingTransactions();
        bio.onBackPressed();
        // The looper is idled so that a pop posted by onBackPressed has run before the back stack
        // count is read.
        ShadowLooper.idleMainLooper();
        assertFalse(bio.isFinishing());
        assertEquals(0, visible.getChildFragmentManager().getBackStackEntryCount());
        // With no child entry left, the second press finishes the activity.
        bio.onBackPressed();
        assertTrue(bio.isFinishing());
    }
}
