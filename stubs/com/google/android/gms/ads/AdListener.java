// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): offline no ad is ever filled.
package com.google.android.gms.ads;

/** Callbacks of the older InterstitialAd; with no ad shown, none of them is called. */
public abstract class AdListener {
    /**
     * Only two callbacks here; the real AdListener also has onAdLoaded, onAdOpened and
     * onAdFailedToLoad, among others.
     */
    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
