// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): offline no ad is ever filled.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** The newer full-screen ad: every load fails, so no instance is ever handed out. */
public abstract class InterstitialAd {
    /**
     * Fails every request before load returns, ignoring context and request; the real load works
     * asynchronously and passes a filled ad to onAdLoaded.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("No fill: " + adUnitId));
    }

    public abstract void show(Activity activity);
}
