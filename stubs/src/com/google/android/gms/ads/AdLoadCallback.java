/* Stand-in for Google Mobile Ads (not served by any registry): every load answers "no fill". */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Answers a load request: the stand-in never has an ad to serve. */
    public static void answerNoFill(AdLoadCallback<?> callback) {
        callback.onAdFailedToLoad(LoadAdError.noFill());
    }
}
