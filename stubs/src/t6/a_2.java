/* Stand-in for Google Mobile Ads' object wrapper (not served), under the name OverlayActivityDelegate uses. */
package t6;

public interface a_2 {
}
