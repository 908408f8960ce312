/*
 * Stand-in for the AdMob SDK's interstitial (not served here). It shows nothing: show() on a loaded
 * ad uses it up and tells the listener set by then that the ad was closed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest adRequest) {
        AdRequest.answer(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, () -> adListener);
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // No onAdOpened comes before this close, unlike the real SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
    }
}
