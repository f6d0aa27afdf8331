/*
 * Runs the app's start-up path under Robolectric: the splash screen hands over to the main screen,
 * and the main screen shows an update dialog only once the remote config file turns the update
 * flag on. The remote values come from a properties file named by the system property
 * remoteconfig.file, which the teardown clears after each test.
 */
package com.gardato.instastorysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gardato.instastorysaver.activity.MainActivity;
import com.gardato.instastorysaver.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Clearing the property after each test keeps a temp file written by one test from feeding the
     * remote config of the next.
     */
    @After
    public void tearDown() {
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void splashLeadsToMainActivity() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by two seconds so a delayed hand-over from the splash
        // runs without real waiting.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Builds the main screen from the very intent the splash started, so any extras the splash
        // put in reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Version 3.0", ((TextView) main.findViewById(R.id.version_text)).getText().toString());
    }

    @Test
    public void updateNoticeFollowsTheRemoteFlag() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // With no remote file set yet, the first main screen must open with no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        // The file sets isUpdate to true, a newer version 9.9 and a store link; the test expects
        // these keys to drive the notice.
        File values = File.createTempFile("remote", ".properties");
        try (FileWriter out = new FileWriter(values)) {
            out.write("isUpdate=true\nversion=9.9\nupdate_url=market://details?id=x\n");
        }
        System.setProperty("remoteconfig.file", values.getAbsolutePath());
        // Re-runs the helper's start step after the property points at the file, then idles the
        // looper so its results land before the next screen opens.
        FirebaseHelper.getInstance().onCreate();
        ShadowLooper.idleMainLooper();
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("New version available",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }
}
