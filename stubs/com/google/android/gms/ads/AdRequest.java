// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): offline no ad is ever filled.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    /**
     * Only build exists here; the real builder also offers setters such as addKeyword.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
