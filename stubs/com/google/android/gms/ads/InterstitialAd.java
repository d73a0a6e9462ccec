// Stand-in for Google Mobile Ads' interstitial ad, which is not served here: no ad is ever
// loaded, so isLoaded answers false and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Always false here, unlike Google Mobile Ads.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
