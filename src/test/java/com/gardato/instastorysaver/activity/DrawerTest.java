/*
 * Tests what the main screen's drawer opens: the how-to dialog, the downloads and settings
 * screens, the favourites and privacy screens reached from settings, and the clipboard-watching
 * service started along with the main screen. A new MainActivity is built before each test, and
 * screen changes are read back as the next started activity of its shadow. The drawer's slide is
 * played by hand in timed looper steps. The service test builds CopyUrlService from the intent the
 * main screen started. It then checks which clipboard changes post a notification carrying the
 * copied link.
 */
package com.gardato.instastorysaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.gardato.instastorysaver.AppTest;
import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.dowloadfromUrl.service.CopyUrlService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import util.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends AppTest {

    private MainActivity main;

    @Before
    public void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the frames that slide the drawer: Robolectric draws none, so its scroll is stepped here. */
    private static void frames(DrawerLayout drawer) {
        // Forty steps of 20 ms play 800 ms of the drawer's slide. Each computeScroll call moves
        // the drawer to its position at that moment.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    /**
     * Takes the next started activity off the shadow's queue, so each call reads the intent
     * started since the last one.
     */
    private String nextScreen() {
        return Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void drawerOpensItsScreensAndCloses() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.menu_button).performClick();
        frames(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // The drawer's version text reads Version 3.0, the same text the start test checks on the
        // main screen.
        assertEquals("Version 3.0", ((TextView) main.findViewById(R.id.version_text)).getText().toString());

        // The how-to item shows a dialog whose text view holds the how_to_use string.
        main.findViewById(R.id.how_to_use_item).performClick();
        Dialog howTo = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.how_to_use), ((TextView) howTo.findViewById(R.id.how_to_use_text)).getText().toString());

        main.findViewById(R.id.downloads_item).performClick();
        assertEquals(DownloadsActivity.class.getName(), nextScreen());
        main.findViewById(R.id.settings_item).performClick();
        assertEquals(SettingsActivity.class.getName(), nextScreen());

        // The drawer is opened again before its close button is tapped. Without the slide frames,
        // isDrawerOpen would not reflect either move.
        main.findViewById(R.id.menu_button).performClick();
        frames(drawer);
        main.findViewById(R.id.close_button).performClick();
        frames(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void settingsOpensFavouritesAndThePrivacyPage() {
        // Settings reads the stored username and profile picture and passes them on to favourites
        // as the USER_NAME and PROFILE_PIC_URL extras.
        PrefUtil.putString(main, "Username", "alice");
        PrefUtil.putString(main, "profilePic", "https://www.instagram.com/media/alice.jpg");
        main.findViewById(R.id.settings_item).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();

        settings.findViewById(R.id.favorites_item).performClick();
        Intent favorites = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), favorites.getComponent().getClassName());
        assertEquals("alice", favorites.getStringExtra("USER_NAME"));
        assertEquals("https://www.instagram.com/media/alice.jpg", favorites.getStringExtra("PROFILE_PIC_URL"));

        settings.findViewById(R.id.privacy_item).performClick();
        // The privacy screen is built from the intent settings started. Its web view loads a page
        // whose URL ends in /privacy-policy/.
        Privacy privacy = Robolectric.buildActivity(Privacy.class, Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        WebView web = privacy.findViewById(R.id.webview);
        String page = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(page.endsWith("/privacy-policy/"));
        // A loading dialog stays up until the web view client reports the page has finished.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, page);
        assertFalse(loading.isShowing());
    }

    @Test
    public void copiedLinksOfTheServicePostANotification() {
        // Building the main screen in the setup already started the service, so the test takes
        // that intent from the application's started-service queue.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CopyUrlService.class.getName(), started.getComponent().getClassName());
        // create and startCommand take the service through its start steps, so it is watching the
        // clipboard before the first clip is set.
        ServiceController<CopyUrlService> service = Robolectric.buildService(CopyUrlService.class, started).create().startCommand(0, 1);

        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // A clip without an Instagram link posts nothing; the first post link posts exactly one
        // notification titled link_copied.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "just some words"));
        assertEquals(0, Shadows.shadowOf(notifications).size());
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.instagram.com/p/SunsetPic1/"));
        assertEquals(1, Shadows.shadowOf(notifications).size());
        assertEquals(main.getString(R.string.link_copied),
                Shadows.shadowOf(Shadows.shadowOf(notifications).getAllNotifications().get(0)).getContentTitle().toString());
        assertEquals("https://www.instagram.com/p/SunsetPic1/", linkOf(notifications, 0));

        // A second link's notification opens that link; a stopped watcher posts nothing more.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.instagram.com/p/Hills2/"));
        assertEquals("https://www.instagram.com/p/Hills2/", linkOf(notifications, 1));
        // After destroy the service stops listening, so the third link leaves the notification
        // count at 2.
        service.destroy();
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.instagram.com/p/Hills3/"));
        assertEquals(2, Shadows.shadowOf(notifications).size());
    }

    /**
     * Unwraps a notification's PendingIntent through its shadow and returns the CopyLink extra of
     * the intent it would send.
     */
    private static String linkOf(NotificationManager notifications, int index) {
        return Shadows.shadowOf(Shadows.shadowOf(notifications).getAllNotifications().get(index).contentIntent)
                .getSavedIntent().getStringExtra("CopyLink");
    }
}
