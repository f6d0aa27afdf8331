/*
 * Setters only record values and return the builder for chaining, so they may be called in any
 * order. No view is touched until show() applies them, and show() needs the activity's layout to
 * already contain splash_root, splash_logo, splash_title and splash_loading. Because callbacks is
 * static, every builder shares one listener slot. A listener must be registered there before the
 * animation ends or the end goes unnoticed.
 */
package splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardato.instastorysaver.R;

/**
 * Fills the splash layout (logo, title, loading) on its activity, runs the entry animation, and
 * when it ends calls the listener set on callbacks.
 */
public class SplashBuilder {

    public enum AnimationType {SLIDE_IN_LEFT_BOTTOM}

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * Shared by all instances: setting a listener replaces the previous one, and the listener
     * stays referenced until it is replaced.
     */
    public static final Callbacks callbacks = new Callbacks();

    private final Activity activity;
    private int logo;
    private String title = "";
    /**
     * background, titleColor and loadingColor hold resource ids, not color values; show() resolves
     * them through the activity's resources.
     */
    private int background;
    private int logoWidth;
    private int logoHeight;
    private int titleColor;
    private int loadingColor;
    private boolean showLoading;
    private boolean fullScreen;
    /**
     * Animation length in milliseconds; it stays 0 unless setAnimation is called.
     */
    private long duration;

    public SplashBuilder(Activity activity) {
        this.activity = activity;
    }

    public SplashBuilder setLogo(int logo) {
        this.logo = logo;
        return this;
    }

    public SplashBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public SplashBuilder setBackground(int background) {
        this.background = background;
        return this;
    }

    public SplashBuilder setLogoSize(int widthDp, int heightDp) {
        this.logoWidth = widthDp;
        this.logoHeight = heightDp;
        return this;
    }

    public SplashBuilder setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public SplashBuilder setAnimation(AnimationType type, long duration) {
        this.duration = duration;
        return this;
    }

    public SplashBuilder setLoadingColor(int color) {
        this.loadingColor = color;
        return this;
    }

    public SplashBuilder showLoading(boolean show) {
        this.showLoading = show;
        return this;
    }

    public SplashBuilder setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public void show() {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        activity.findViewById(R.id.splash_root).setBackgroundResource(background);
        ImageView logoView = activity.findViewById(R.id.splash_logo);
        float density = activity.getResources().getDisplayMetrics().density;
        // Converts dp to pixels with the screen density, e.g. 120 dp at density 2.0 gives 240 px;
        // the default 0 gives a zero-size logo.
        logoView.getLayoutParams().width = Math.round(logoWidth * density);
        logoView.getLayoutParams().height = Math.round(logoHeight * density);
        logoView.setImageResource(logo);
        TextView titleView = activity.findViewById(R.id.splash_title);
        titleView.setText(title);
        // getColor looks titleColor up as a color resource, so it must have been set to a valid
        // id; the default 0 is not one and the lookup throws.
        titleView.setTextColor(activity.getResources().getColor(titleColor));
        ProgressBar loading = activity.findViewById(R.id.splash_loading);
        // GONE takes the bar out of the layout; its tint is still set on the next line, so
        // loadingColor needs a valid resource id even when the bar is hidden.
        loading.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        loading.getIndeterminateDrawable().setTint(activity.getResources().getColor(loadingColor));

        // Slides logo and title in from the bottom left.
        float width = activity.getResources().getDisplayMetrics().widthPixels;
        float height = activity.getResources().getDisplayMetrics().heightPixels;
        AnimatorSet set = new AnimatorSet();
        // Both views start one screen width to the left and one screen height below their laid-out
        // place, e.g. (-1080, 1920) on a 1080x1920 display, and move together to translation 0.
        set.playTogether(
                ObjectAnimator.ofFloat(logoView, View.TRANSLATION_X, -width, 0f),
                ObjectAnimator.ofFloat(logoView, View.TRANSLATION_Y, height, 0f),
                ObjectAnimator.ofFloat(titleView, View.TRANSLATION_X, -width, 0f),
                ObjectAnimator.ofFloat(titleView, View.TRANSLATION_Y, height, 0f));
        set.setDuration(duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Fires when the whole set ends, so the listener runs once, after both views are
                // in place.
                callbacks.finish();
            }
        });
        set.start();
    }

    public static class Callbacks {
        private OnFinishListener listener;

        public void setOnFinishListener(OnFinishListener listener) {
            this.listener = listener;
        }

        void finish() {
            // With no listener registered the end of the animation is simply ignored.
            if (listener != null) {
                listener.onFinish();
            }
        }
    }
}
