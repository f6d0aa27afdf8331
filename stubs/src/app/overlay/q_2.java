/* Stand-in for Google Mobile Ads' overlay controller (not served), under the name OverlayActivityDelegate imports. */
package app.overlay;

public interface q_2 {
    /** The overlay opened. */
    void a();

    /** The overlay resumed. */
    void c();

    /** The overlay closes, for the given reason. */
    void D(int reason);

    /** Back was pressed once. */
    void N4();

    /** The overlay paused. */
    void l3();
}
