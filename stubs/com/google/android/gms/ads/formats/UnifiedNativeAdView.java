/*
 * Stand-in for the AdMob SDK's native ad view (not served here): the frame that the app puts a
 * native ad's views in. It records nothing, since no ad network stands behind it.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
