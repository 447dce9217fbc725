// Stand-in for the ad service's banner view (an ad service is not rebuilt here): a plain View
// that a layout can hold; it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * The listener is dropped, so none of its callbacks ever fire, unlike the real view.
     */
    public void setAdListener(AdListener adListener) {
    }
}
