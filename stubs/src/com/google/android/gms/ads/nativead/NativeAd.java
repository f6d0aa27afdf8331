/* Stand-in for Google Mobile Ads (not served by any registry): every load answers "no fill". */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();
}
