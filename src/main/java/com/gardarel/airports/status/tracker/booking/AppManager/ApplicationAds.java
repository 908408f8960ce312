/*
 * Loads banner and interstitial ads from Google AdMob and the Facebook Audience Network. For
 * banners, loadBannerForMainMediation uses shouldShowAdmob to choose the network to try first.
 * That network's listener puts its own view into the shared LinearLayout when it loads. When it
 * fails, the listener destroys its view, starts the other network's load and puts the other view
 * in the container. The interstitial loaders create an ad, start its load, attach a listener that
 * only logs, and return the object, so a caller can show it later through ApplicationShowAds once
 * it reports loaded.
 */
package com.gardarel.airports.status.tracker.booking.AppManager;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class ApplicationAds {

    public static String mapbox_access_token = "YOUR_MAPBOX_ACCESS_TOKEN";
    /**
     * Read on each loadBannerForMainMediation call, so changing it affects only banners requested
     * afterwards.
     */
    public static  boolean shouldShowAdmob = true;

    /**
     * If AdMob loads, its view replaces whatever the container held and the unused Facebook view
     * is destroyed. If AdMob fails, the Facebook view is loaded and placed in the container at
     * once, before it has reported any result.
     */
    private static void loadAdMobBanner(final LinearLayout adContainer, final AdView fbAdView, final com.google.android.gms.ads.AdView mAdView){

        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }catch (Exception e){
            e.printStackTrace();
        }



        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    adContainer.removeAllViews();
                    adContainer.addView(mAdView);
                }catch (Exception  e){
                    e.printStackTrace();
                }
                // Once destroyed, the Facebook view cannot serve as a fallback for this container
                // again.
                fbAdView.destroy();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mAdView.destroy();

                try {
                    fbAdView.loadAd();
                }catch (Exception  e){
                    e.printStackTrace();
                }



                try {
                    adContainer.removeAllViews();
                    adContainer.addView(fbAdView);
                }catch (Exception  e){
                    e.printStackTrace();
                }

            }


        });
    }

    /**
     * The same as loadAdMobBanner with the networks swapped. A Facebook error destroys the
     * Facebook view, requests an AdMob ad and shows the AdMob view straight away. A Facebook load
     * shows its own view and destroys the AdMob one. The click and impression callbacks do
     * nothing.
     */
    public static void loadFbBanner(final LinearLayout adContainer, final AdView fbAdView, final com.google.android.gms.ads.AdView mAdView  ){


        fbAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                fbAdView.destroy();

                try {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }catch (Exception e){e.printStackTrace();}

                try {
                    adContainer.removeAllViews();
                    adContainer.addView(mAdView);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    adContainer.removeAllViews();
                    adContainer.addView(fbAdView);
                }catch (Exception e){
                    e.printStackTrace();
                }
                mAdView.destroy();


            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // The listener is set first: the Audience Network SDK reports a failed load only to a
        // listener that is already set when loadAd is called.
        try {
            fbAdView.loadAd();
        }catch (Exception e){
            e.printStackTrace();}
    }

    /**
     * Both paths get the same container and both views. The view not chosen here is used only if
     * the chosen network fails.
     */
    public static void loadBannerForMainMediation(LinearLayout linearLayoutAdmob, AdView fbAdView, com.google.android.gms.ads.AdView admobAdView){

        if (shouldShowAdmob){
            loadAdMobBanner(linearLayoutAdmob, fbAdView, admobAdView );
            Log.e("AAA", "AdMob");
        }else {
            loadFbBanner(linearLayoutAdmob, fbAdView, admobAdView);
            Log.e("A", "FaceBook");
        }

    }



    /**
     * Returns while the load is still pending, so callers have to check isAdLoaded before showing
     * the ad, as ApplicationShowAds does. Errors and successful loads are only logged.
     */
    public static InterstitialAd loadFbInterstitialAd(final Context context){

        InterstitialAd fbInterstitialAd = new InterstitialAd(context, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");


        try {
            fbInterstitialAd.loadAd();
        }catch (Exception e){
            e.printStackTrace();
        }


        fbInterstitialAd.setAdListener(new InterstitialAdExtendedListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

                Log.d("SPLASHYE", "fb " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {

                Log.d("SPLASHYE", "fb " + ad.getPlacementId());
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialActivityDestroyed() {

            }

            @Override
            public void onRewardedAdCompleted() {

            }

            @Override
            public void onRewardedAdServerSucceeded() {

            }

            @Override
            public void onRewardedAdServerFailed() {

            }
        });

        return fbInterstitialAd;
    }

    /**
     * Returns as soon as the request is started. A failure logs the integer error code and is
     * never retried here.
     */
    public static com.google.android.gms.ads.InterstitialAd loadAdMobInterstitialAd(Context context){

        com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

                Log.d("SPLASHYE", " " + i);

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                Log.d("SPLASHYE", " loaded");


            }
        });

        return mInterstitialAd;
    }

    /**
     * The same as loadAdMobInterstitialAd apart from the ad unit id and the log tag, so splash
     * logs can be told apart from the other interstitial logs.
     */
    public static com.google.android.gms.ads.InterstitialAd loadAdMobInterstitialAdSplash(Context context){

        com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_SPLASH_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

                Log.d("SPLASHYENEW", " " + i);

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                Log.d("SPLASHYENEW", " loaded");


            }
        });

        return mInterstitialAd;
    }

}
