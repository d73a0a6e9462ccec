// Stand-in for Google Mobile Ads' rewarded video ad, which is not served here: no ad is ever
// loaded, so isLoaded answers false, show does nothing and the listener is never called.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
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
