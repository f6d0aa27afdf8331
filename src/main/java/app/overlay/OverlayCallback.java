package app.overlay;

/**
 * Callback with one method; onEvent takes no arguments and returns nothing.
 */
public interface OverlayCallback {
    void onEvent();
}
