/*
 * Robolectric tests for RelativeTimeFormatter, CookieManager and two nearby classes. They check
 * that a relative time reads as seconds, minutes, hours or a full date by age, and that a cookie
 * header is split into its fields with the user and session ids saved to preferences. They also
 * check that a ProfileModel parsed by Gson can be written with Java serialization, and that the
 * collection adapter's copy and delete buttons act on the clipboard and the favorites store.
 */
package com.gardato.instastorysaver.Manager;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.gardato.instastorysaver.model.ProfileModel;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.adapter.CollectionAdapter;
import app.favorites.FavoriteStore;
import util.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class ManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void relativeTimeByAge() {
        // Times are Unix seconds, which is why the expected date below multiplies by 1000 for
        // Date.
        long now = System.currentTimeMillis() / 1000;
        assertEquals("seconds ago", RelativeTimeFormatter.getRelativeTime(context, now - 5));
        // The extra 10 seconds keeps each age inside its unit even if the clock ticks during the
        // test.
        assertEquals("5 minutes ago", RelativeTimeFormatter.getRelativeTime(context, now - 5 * 60 - 10));
        assertEquals("3 hours ago", RelativeTimeFormatter.getRelativeTime(context, now - 3 * 3600 - 10));
        long lastYear = now - 400L * 24 * 3600;
        // At 400 days the answer is the plain date in MMM dd, yyyy form, formatted in the default
        // locale and time zone on both sides.
        assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(new Date(lastYear * 1000)),
                RelativeTimeFormatter.getRelativeTime(context, lastYear));
    }

    @Test
    public void cookieStringIsSplitIntoItsParts() {
        CookieManager.setCokkies("mcd=3; mid=abc; csrftoken=tok; ds_user_id=1001; sessionid=s1001; rur=FRC", context);
        // getINSTANCE returns the shared instance that setCokkies filled; the same reference is
        // checked again after the second call below.
        CookieManager cookies = CookieManager.getINSTANCE();
        assertEquals("3", cookies.getMcd());
        assertEquals("abc", cookies.getMid());
        assertEquals("tok", cookies.getCsrfToken());
        assertEquals("1001", cookies.getDsuserid());
        assertEquals("s1001", cookies.getSession_id());
        assertEquals("FRC", cookies.getRur());
        // Parsing also saves ds_user_id and sessionid to preferences under userid and sessionid.
        assertEquals("1001", PrefUtil.getString(context, "userid"));
        assertEquals("s1001", PrefUtil.getString(context, "sessionid"));

        // The same cookies in another order: no token loses or keeps a character for its place.
        CookieManager.setCokkies("sessionid=s1002; ds_user_id=1002; mcd=4", context);
        // The instance taken before the second call sees the new values, so setCokkies updates the
        // same object; mcd, last and without a trailing semicolon, still parses.
        assertEquals("s1002", cookies.getSession_id());
        assertEquals("1002", PrefUtil.getString(context, "userid"));
        assertEquals("4", cookies.getMcd());
    }

    @Test
    public void profileWithItsUserAndEffectsSerializes() throws Exception {
        ProfileModel profile = new Gson().fromJson("{\"status\":\"ok\",\"effect_config\":{\"ar_effects\":[]},"
                + "\"user\":{\"pk\":1001,\"hd_profile_pic_url_info\":{\"url\":\"hd.jpg\"}}}", ProfileModel.class);
        // Passes when writeObject does not throw, so the model and its nested user and effect
        // objects must all be serializable.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(profile);
    }

    @Test
    public void collectionCopiesAndDeletesSavedCaptions() throws Exception {
        FavoriteStore store = new FavoriteStore(context);
        store.add("first");
        store.add("second");
        CollectionAdapter adapter = new CollectionAdapter(context, store.getFavorites(), 1);
        CollectionAdapter.CollectionViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        // Position 1 holds the second saved caption.
        adapter.onBindViewHolder(holder, 1);
        View item = holder.itemView;
        item.findViewById(com.gardato.instastorysaver.R.id.copy).performClick();
        assertEquals("second", ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        item.findViewById(com.gardato.instastorysaver.R.id.delete).performClick();
        // Delete removes the caption from both the adapter and the store, leaving only the first.
        assertEquals(1, adapter.getItemCount());
        assertEquals(new JSONArray("[\"first\"]").toString(), store.getFavorites().toString());
    }
}
