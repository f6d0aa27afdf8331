/*
 * Stand-in for ucrop (not served by any registry). start() opens UCropActivity, which crops the
 * source to the chosen aspect ratio and answers REQUEST_CROP with the output and that ratio.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.AspectRatio;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    static final String EXTRA_INPUT = "ucrop.InputUri";
    static final String EXTRA_OUTPUT = "ucrop.OutputUri";
    static final String EXTRA_RATIO_X = "ucrop.AspectRatioX";
    static final String EXTRA_RATIO_Y = "ucrop.AspectRatioY";
    static final String EXTRA_FORMAT = "ucrop.CompressionFormat";
    static final String EXTRA_QUALITY = "ucrop.CompressionQuality";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT, source);
        intent.putExtra(EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        intent.putExtras(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, UCropActivity.class);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }

    /** The chosen ratio's x less one. */
    public static int c(Intent result) {
        return Math.round(result.getFloatExtra(EXTRA_RATIO_X, 1)) - 1;
    }

    /** The chosen ratio's y less one. */
    public static int d(Intent result) {
        return Math.round(result.getFloatExtra(EXTRA_RATIO_Y, 1)) - 1;
    }

    public static class Options {
        final Bundle bundle = new Bundle();

        public void setToolbarColor(int color) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setToolbarWidgetColor(int color) {
        }

        public void setActiveControlsWidgetColor(int color) {
        }

        public void setToolbarCancelDrawable(int drawable) {
        }

        public void setToolbarTitle(String title) {
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
        }

        public void setShowCropGrid(boolean show) {
        }

        /** The ratio's x when no list of choices is set. */
        public void e(float x) {
            bundle.putFloat(EXTRA_RATIO_X, x);
        }

        /** The ratio's y when no list of choices is set. */
        public void f(float y) {
            bundle.putFloat(EXTRA_RATIO_Y, y);
        }

        /** The choices; the one at selectedIndex is the crop's ratio. */
        public void setAspectRatioOptions(int selectedIndex, AspectRatio... ratios) {
            bundle.putFloat(EXTRA_RATIO_X, ratios[selectedIndex].x);
            bundle.putFloat(EXTRA_RATIO_Y, ratios[selectedIndex].y);
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putString(EXTRA_FORMAT, format.name());
        }

        public void setCompressionQuality(int quality) {
            bundle.putInt(EXTRA_QUALITY, quality);
        }
    }
}
