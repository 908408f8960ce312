/*
 * Stand-in for the AdMob SDK's banner view (not served here). A filled load shows a plain
 * placeholder marked "Ad" of the banner's size.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Fills the banner with a local "Ad" placeholder, sized from the AdSize in dp, instead of fetching
 * a network ad as the SDK's view does.
 */
public class AdView extends FrameLayout {

    private AdListener adListener;
    private AdSize adSize = AdSize.BANNER;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdRequest.answer(() -> {
            float density = getResources().getDisplayMetrics().density;
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.DKGRAY);
            placeholder.setBackgroundColor(Color.rgb(255, 243, 196));
            removeAllViews();
            addView(placeholder, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, () -> adListener);
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
