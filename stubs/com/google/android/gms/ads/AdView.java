// Stand-in for Google Mobile Ads' banner view, which is not served here: it serves no ad and shows
// as a plain grey strip.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Fetches nothing, unlike Google Mobile Ads.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
