// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): offline no ad is ever filled.
package com.google.android.gms.ads.initialization;

/**
 * Empty here; the real interface offers getAdapterStatusMap.
 */
public interface InitializationStatus {
}
