package com.gardato.instastorysaver;

import static org.junit.Assert.fail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import service.PhotoService;

/**
 * Base of the app's screen tests: starts the photo service stand-in, grants storage and lets the
 * app's start-up work (remote settings) finish before each test builds its screen.
 */
public abstract class AppTest {

    @BeforeClass
    public static void startService() throws Exception {
        PhotoService.start();
    }

    /** Storage granted, as the app asks at its start; the remote settings fetched at start applied. */
    @Before
    public void grantStorageAndSettle() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds, while background work answers. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** The activity that `from` started last, built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
