/* Stand-in for Google Mobile Ads' internal registry (not served), under the name OverlayActivityDelegate uses. */
package v5;

public class t_2 {
    private static int overlaysOpened;

    /** Counts an overlay that opens. */
    public static int j() {
        return ++overlaysOpened;
    }
}
