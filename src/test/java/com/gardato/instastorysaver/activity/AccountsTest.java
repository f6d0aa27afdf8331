/*
 * Drives multi-account sign-in, switching and logout through the real screens. The login helper
 * plays the web view's part: it sets the session cookies and ends the page, then follows
 * LoginActivity's hand-over to a new MainActivity. Each test reuses the main screen returned by
 * the last login, because each sign-in opens a fresh one. The checks read the stored username and
 * user id preferences, the userData table, the shared cookie string and per-user favourites. In
 * these tests the id 1001 resolves to alice and 1002 to bob_cooks.
 */
package com.gardato.instastorysaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gardato.instastorysaver.AppTest;
import com.gardato.instastorysaver.Manager.CookieManager;
import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.database.UserDatabase;
import com.gardato.instastorysaver.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.store.FavoriteStore;
import util.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AppTest {

    /** Signs in through LoginActivity as the web page would: its cookies, then the page's end. */
    private static MainActivity login(Intent loginIntent, String userId) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        WebView web = login.findViewById(R.id.webview);
        String url = "https://www.instagram.com/";
        // The login page itself ends before any cookie is set.
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, url + "accounts/login/");
        // All three cookies are set on the root URL before the second page end. The flow then sees
        // a finished sign-in with csrftoken, sessionid and ds_user_id together.
        android.webkit.CookieManager.getInstance().setCookie(url, "csrftoken=tok");
        android.webkit.CookieManager.getInstance().setCookie(url, "sessionid=s" + userId);
        android.webkit.CookieManager.getInstance().setCookie(url, "ds_user_id=" + userId);
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // The hand-over to MainActivity may come after background work, so the helper polls for a
        // started activity before it takes it.
        waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        return next(login, MainActivity.class);
    }

    /**
     * Tapping the account button opens the account sheet as the newest dialog, and the helpers
     * then search that dialog for its rows and buttons.
     */
    private static Dialog openSheet(MainActivity main) {
        main.findViewById(R.id.account_button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the intent that the sheet's add-user row starts, which the test then feeds to the
     * login helper.
     */
    private static Intent addAccountIntent(MainActivity main) {
        openSheet(main).findViewById(R.id.txt_popup_adduser).performClick();
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    /**
     * Reads the raw is_default text for one username and returns null when no row matches.
     * Try-with-resources closes the cursor even if the query throws.
     */
    private static String defaultOf(String username) {
        try (android.database.Cursor c = new UserDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select is_default from userData where user_name=?", new String[]{username})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void loginStoresTheAccountAndASecondLoginDemotesTheFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent first = addAccountIntent(main);
        assertEquals(LoginActivity.class.getName(), first.getComponent().getClassName());
        main = login(first, "1001");
        assertEquals("alice", PrefUtil.getString(main, "Username"));
        assertEquals("1001", PrefUtil.getString(main, "userid"));

        main = login(addAccountIntent(main), "1002");
        List<UserModel> users = new UserDatabase(main).getAllUsers();
        assertEquals(2, users.size());
        // The two flags are compared as stored: the demoted row holds the quoted text 'false',
        // while the new default holds true with no quotes.
        assertEquals("'false'", defaultOf("alice"));
        assertEquals("true", defaultOf("bob_cooks"));
        assertEquals("bob_cooks", PrefUtil.getString(main, "Username"));
    }

    @Test
    public void theSheetListsTheAccountsAndSwitches() {
        // Starts the login from a plain intent that carries a USER_Id extra instead of one taken
        // from the sheet.
        MainActivity main = login(new Intent().putExtra("USER_Id", "123456"), "1001");
        main = login(addAccountIntent(main), "1002");
        Dialog sheet = openSheet(main);
        RecyclerView list = sheet.findViewById(R.id.recycler_adduser);
        assertEquals(2, list.getAdapter().getItemCount());
        // The list has no child views until it is measured and laid out, and getChildAt(0) would
        // return null without this step.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Row 0 is alice. Tapping it makes her the current user again, restores her ds_user_id
        // cookie and closes the sheet.
        list.getChildAt(0).performClick();
        assertEquals("alice", PrefUtil.getString(main, "Username"));
        assertEquals("1001", PrefUtil.getString(main, "userid"));
        assertTrue(CookieManager.getINSTANCE().getAll_cokkie().contains("ds_user_id=1001"));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void logoutSwitchesToTheNextAccountThenReturnsToTheSplash() {
        MainActivity main = login(new Intent().putExtra("USER_Id", "123456"), "1001");
        main = login(addAccountIntent(main), "1002");
        // Gives the signed-in user 1002 a favourite, so the test can check that logging out clears
        // favourites kept under that user's id.
        new FavoriteStore(main, "1002").add("1003", "alina_art", "Alina Art", "1003", "pic");

        // Logout asks first. The positive button confirms it, and the looper is idled so the
        // removal and switch finish before the checks.
        openSheet(main).findViewById(R.id.txt_popup_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, new UserDatabase(main).getAllUsers().size());
        assertEquals("alice", PrefUtil.getString(main, "Username"));
        assertEquals("1001", PrefUtil.getString(main, "userid"));
        // After the first logout, alice (1001) is the current user, and the favourites stored
        // under 1002 are empty.
        assertTrue(new FavoriteStore(main, "1002").getFavorites().isEmpty());

        new FavoriteStore(main, "1001").add("1003", "alina_art", "Alina Art", "1003", "pic");
        openSheet(main).findViewById(R.id.txt_popup_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The second logout removes the last account. The username and the shared cookie string
        // become empty, 1001's favourites are cleared, and the app goes back to the splash.
        assertTrue(new UserDatabase(main).getAllUsers().isEmpty());
        assertEquals("", PrefUtil.getString(main, "Username"));
        assertEquals("", CookieManager.getINSTANCE().getAll_cokkie());
        assertTrue(new FavoriteStore(main, "1001").getFavorites().isEmpty());
        assertEquals(SplashActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
