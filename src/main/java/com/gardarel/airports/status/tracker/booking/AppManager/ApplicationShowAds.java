/*
 * Shows a loaded interstitial ad before a navigation step and runs the step once the ad is closed,
 * or at once when no ad is ready. The step starts the given intent. In the back-press and splash
 * variants, a null intent finishes the activity instead. mediationAdMobFirst and
 * mediationBackPress share the static Strings.intersEnable flag and flip it on every call, so only
 * every other call tries to show an ad. Each method sets its own listener on the interstitial at
 * show time, and navigation runs from that listener's dismiss or close callback.
 */
package com.gardarel.airports.status.tracker.booking.AppManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class ApplicationShowAds {


    /**
     * Tries the Facebook ad first, which must be loaded and not invalidated, and then the AdMob
     * ad. It never reads or changes Strings.intersEnable, so it tries to show an ad on every call.
     */
    public static void mediationFbFirst(Context context, InterstitialAd fbInterstitialAd, com.google.android.gms.ads.InterstitialAd mInterstitialAd, Intent intent){

        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded() && !fbInterstitialAd.isAdInvalidated()) {

            fbInterstitialAd.show();

           fbInterstitialAd.setAdListener(new InterstitialAdExtendedListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {

                    context.startActivity(intent);

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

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
                public void onInterstitialDisplayed(Ad ad) {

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

        }  else {

            // Reached when the Facebook ad is null, not loaded or invalidated.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();


               // Navigation waits for onAdClosed, so the next screen starts only after the user
               // dismisses the ad.
               mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                        context.startActivity(intent);
                    }
                });
            } else {

                if (context != null) {
                    context.startActivity(intent);
                }
            }
        }

    }
    /**
     * When the shared flag is true, it is cleared and an ad is tried, AdMob first and then
     * Facebook. When it is false, it is set and navigation runs with no ad. Starting from true,
     * calls 1, 3 and 5 try an ad and calls 2 and 4 skip, even when call 1 found no ad loaded.
     */
    public static void mediationAdMobFirst(Context context, InterstitialAd fbInterstitialAd, com.google.android.gms.ads.InterstitialAd mInterstitialAd, Intent intent){

        if (Strings.intersEnable){
            Strings.intersEnable = false;

        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();


            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    context.startActivity(intent);
                }
            });
        }else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded() && !fbInterstitialAd.isAdInvalidated()) {

            fbInterstitialAd.show();

            fbInterstitialAd.setAdListener(new InterstitialAdExtendedListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {

                    context.startActivity(intent);
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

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
                public void onInterstitialDisplayed(Ad ad) {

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
        } else {

                // No ad is ready. The flag stays cleared, so the next call skips the ad attempt.
                if (context != null) {
                    context.startActivity(intent);
                }
            }
        }else {

            Strings.intersEnable = true;

            if (context != null){
                context.startActivity(intent);

            }
        }

    }



    /**
     * Uses the same alternation and AdMob-then-Facebook order as mediationAdMobFirst, but a null
     * intent finishes the activity instead. When both intent and activity are null, the ad still
     * shows and nothing happens afterwards. After an AdMob ad closes, the Facebook ad is reloaded.
     * A Facebook error requests a new AdMob ad, so the other network has a fresh ad for the next
     * attempt.
     */
    public static void mediationBackPress(Activity activity, Context context, InterstitialAd fbInterstitialAd, com.google.android.gms.ads.InterstitialAd mInterstitialAd, Intent intent){

        // Runs on every call, before any ad is shown.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");


        if (Strings.intersEnable){
            Strings.intersEnable = false;

            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();


                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                        try {
                            if (fbInterstitialAd != null){
                                fbInterstitialAd.loadAd();
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // The intent takes priority: finish runs only when there is no intent, so
                        // the two steps never both happen.
                        if (intent == null && activity != null) {

                            activity.finish();
                        }
                        if (intent != null) {

                            context.startActivity(intent);
                        }
                    }
                });
            }else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded() && !fbInterstitialAd.isAdInvalidated()) {

                fbInterstitialAd.show();

               fbInterstitialAd.setAdListener(new InterstitialAdExtendedListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        if (intent == null && activity != null) {


                            activity.finish();
                        }
                        if (intent != null) {

                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        try {
                            if (mInterstitialAd != null){
                                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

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
                    public void onInterstitialDisplayed(Ad ad) {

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
            } else {

                if (intent == null && activity != null) {

                    activity.finish();
                }
                if (intent != null) {

                    context.startActivity(intent);
                }

            }

        }else {

            // A skipped turn sets the flag again, so the next call tries an ad, and then navigates
            // at once.
            Strings.intersEnable = true;

            if (intent == null && activity != null) {

                activity.finish();
            }
            if (intent != null) {

                context.startActivity(intent);
            }

        }

    }








    /**
     * Uses AdMob only and ignores the alternation flag. After the ad closes, a new request starts
     * on the same interstitial before navigating, so the object can be shown again later. The load
     * and failure callbacks below then report on that reload.
     */
    public static void ShowAdMobForSplash(Context context, Activity activity, com.google.android.gms.ads.InterstitialAd mInterstitialAd, Intent intent){

        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();

           mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    try {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        mInterstitialAd.loadAd(adRequest);
                    }catch (Exception e){e.printStackTrace();}
                    if (intent == null && activity != null) {

                        activity.finish();
                    }

                    if (intent != null) {

                        context.startActivity(intent);
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                    Log.d("SPLASHYEUtil", " " + i);

                }

            });
        } else {

            // No loaded ad, so navigation runs at once with the same rule: finish when there is no
            // intent, otherwise start it.
            if (intent == null && activity != null) {

                activity.finish();
            }

            if (intent != null) {

                context.startActivity(intent);
            }
        }

    }

}
