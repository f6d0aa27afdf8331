package com.gardato.instastorysaver;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import service.PhotoService;

/**
 * Base of the tests that reach the photo service stand-in: starts it, and lets the app's
 * start-up work (remote settings) finish before each test builds its screen.
 */
public abstract class AppTest {

    @BeforeClass
    public static void startService() throws Exception {
        PhotoService.start();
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
