package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

/**
 * Window and start helpers shared by the screens.
 */
public class ActivityUtils {

    /** Lets the window draw the system bars' backgrounds itself. */
    public static void applyWindowFlags(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /** Gives the status bar the app's dark primary colour. */
    public static void applyTheme(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setStatusBarColor(context.getResources().getColor(com.gardato.instastorysaver.R.color.colorPrimaryDark));
        }
    }

    public static void setStatusBarTransparent(Activity activity) {
        applyWindowFlags(activity);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /** Keeps the view's content above the navigation bar. */
    public static void setupBottomSpacing(Activity activity, View view) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom() + height);
    }

    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
