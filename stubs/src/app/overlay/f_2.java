/* Stand-in for Google Mobile Ads' overlay launch info (not served), under the name OverlayActivityDelegate imports. */
package app.overlay;

import android.content.Intent;

public class f_2 {
    /** The intent that the overlay opens. */
    public Intent t;
}
