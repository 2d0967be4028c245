// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): offline no ad is ever filled.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final String message;

    /**
     * Holds only a message, which toString returns; the real error also carries a code and a
     * domain.
     */
    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
