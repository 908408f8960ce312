/*
 * Loads native ads from AdMob and Facebook into views the caller supplies, and chains them so that
 * a failed load on one network can start a load on the other. Both private loaders take an
 * optional Runnable that runs only on failure, and the public entry points decide what that
 * Runnable is. The splash path passes a loader for the other network as the fallback and gives
 * that second loader null, so one call makes at most two requests. If both fail, the views are
 * left as they were. The list-row helpers make a single attempt, and only when BillingHelper
 * allows ads.
 */
package com.gardarel.airports.status.tracker.booking.AppManager;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.gardarel.airports.status.tracker.booking.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Static helpers that load native ads from AdMob and Facebook. The splash tries the network that
 * ApplicationAds.shouldShowAdmob picks first and falls back to the other one on failure.
 */
public class ApplicationNativeAds {

    public static void loadNativeMediationWithPriority(final Activity activity, final LinearLayout nativeAdContainer, final FrameLayout flAdplaceholder, final LinearLayout layoutAdmobNative) {
        // The static flag that picks the first network is read at call time, so changing it
        // affects only later calls.
        if (ApplicationAds.shouldShowAdmob) {
            loadAdmobNative(activity, flAdplaceholder, layoutAdmobNative, new Runnable() {
                @Override
                public void run() {
                    // The fallback gets null, so a Facebook failure ends the chain instead of
                    // looping back to AdMob.
                    loadFbNative(activity, nativeAdContainer, null);
                }
            });
        } else {
            loadFbNative(activity, nativeAdContainer, new Runnable() {
                @Override
                public void run() {
                    loadAdmobNative(activity, flAdplaceholder, layoutAdmobNative, null);
                }
            });
        }
    }

    /** Ad row of the airport list: one AdMob native ad, unless ads have been removed. */
    public static void loadRvAdmobNative(Activity activity, FrameLayout frameLayout) {
        if (new BillingHelper(activity).showAdds()) {
            // The same frame is both the placeholder and the view made visible, because a list row
            // has no separate holder layout.
            loadAdmobNative(activity, frameLayout, frameLayout, null);
        }
    }

    /** Ad row of the airport list: one Facebook native ad, unless ads have been removed. */
    public static void loadRvFbNativeAd(Activity activity, LinearLayout linearLayout) {
        if (new BillingHelper(activity).showAdds()) {
            loadFbNative(activity, linearLayout, null);
        }
    }

    /**
     * Puts an AdMob native ad into placeholder and shows the layout that holds it; runs onFailure,
     * if given, when no ad loads.
     */
    private static void loadAdmobNative(final Activity activity, final FrameLayout placeholder, final View holder, final Runnable onFailure) {
        // Each call builds a fresh loader and request, and the success and failure listeners below
        // close over placeholder, holder and onFailure.
        AdLoader adLoader = new AdLoader.Builder(activity, "ADMOB_NATIVE_ID")
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.layout_admob_native, placeholder, false);
                        TextView headline = adView.findViewById(R.id.ad_headline);
                        TextView body = adView.findViewById(R.id.ad_body);
                        headline.setText(unifiedNativeAd.getHeadline());
                        body.setText(unifiedNativeAd.getBody());
                        // The asset views are registered before setNativeAd, which is the call
                        // that binds the ad to this view.
                        adView.setHeadlineView(headline);
                        adView.setBodyView(body);
                        adView.setNativeAd(unifiedNativeAd);
                        // Clearing first makes a repeat load replace the previous ad instead of
                        // stacking a second view.
                        placeholder.removeAllViews();
                        placeholder.addView(adView);
                        // The holder is made visible only on success, so a failed load never
                        // changes its visibility.
                        holder.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        // This is null for the second attempt in the splash chain and for list
                        // rows, where a failure is simply dropped.
                        if (onFailure != null) {
                            onFailure.run();
                        }
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Puts a Facebook native ad into container; runs onFailure, if given, when no ad loads.
     */
    private static void loadFbNative(final Activity activity, final LinearLayout container, final Runnable onFailure) {
        // It is final so the listener below can read the headline and body from this same loaded
        // instance.
        final NativeAd nativeAd = new NativeAd(activity, "FB_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            // Media download, clicks and impressions need no action here; only load and error
            // drive the flow.
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (onFailure != null) {
                    onFailure.run();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                View adView = activity.getLayoutInflater().inflate(R.layout.layout_fb_native, container, false);
                ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getAdHeadline());
                ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.getAdBodyText());
                // Drops any earlier registration before tying clicks and impressions to the newly
                // inflated view and its media view.
                nativeAd.unregisterView();
                nativeAd.registerViewForInteraction(adView, (MediaView) adView.findViewById(R.id.fb_media));
                // As in the AdMob loader, the old content is removed so only one ad shows in the
                // container.
                container.removeAllViews();
                container.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }
}
