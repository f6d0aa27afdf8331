/* Stand-in for Google Mobile Ads' overlay launcher (not served), under the name OverlayActivityDelegate imports. */
package app.overlay;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class a_2 {
    /** Starts the launch info's intent; false when there is none or nothing handles it. */
    public static boolean b(Context context, f_2 launchInfo, Object listener, Intent intent) {
        if (launchInfo == null || intent == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
