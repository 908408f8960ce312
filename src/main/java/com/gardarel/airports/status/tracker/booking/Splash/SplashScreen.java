/*
 * Shows a fullscreen splash screen with a spinning loader. While it waits, it starts loading an
 * interstitial ad and a native ad, but only when BillingHelper allows ads. After
 * Strings.SPLASH_TIME milliseconds it hands off to MainActivity or PrivacyPolicyMain, chosen by
 * the boolean "my_pref" in the default SharedPreferences. The admob field is set before the
 * delayed Runnable fires, and that Runnable reads it. The back key is swallowed, so the screen can
 * only end through the Runnable.
 */
package com.gardarel.airports.status.tracker.booking.Splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.gardarel.airports.status.tracker.booking.AppManager.ApplicationAds;
import com.gardarel.airports.status.tracker.booking.AppManager.ApplicationNativeAds;
import com.gardarel.airports.status.tracker.booking.AppManager.ApplicationShowAds;
import com.gardarel.airports.status.tracker.booking.AppManager.BillingHelper;
import com.gardarel.airports.status.tracker.booking.AppManager.Strings;
import com.gardarel.airports.status.tracker.booking.MainActivity;
import com.gardarel.airports.status.tracker.booking.Privacy.PrivacyPolicyMain;
import com.gardarel.airports.status.tracker.booking.R;
import com.google.android.gms.ads.InterstitialAd;
import com.victor.loading.rotate.RotateLoading;

public class SplashScreen extends AppCompatActivity {


    InterstitialAd admob;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        // Ad loading starts before the delay is scheduled, so the interstitial has the whole
        // splash time to load. When ads are off, admob stays null and that null is what the
        // Runnable passes on.
        initInterstitialAds();
        showSplashScreen();
        initNativeAds();

        RotateLoading rotateLoading = findViewById(R.id.rotateloading);
        rotateLoading.start();

        // Static flag set to true on every creation of this screen, so each pass through the
        // splash leaves it true.
        Strings.firstTime = true;
    }

    private void showSplashScreen() {
        // The Handler is made on the thread running onCreate, so run() executes on the UI thread
        // once the delay is up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (checkForPrivacyScreen()) {
                    Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                    // The target Intent is handed to ShowAdMobForSplash instead of being started
                    // here, and finish() then takes the splash off the back stack.
                    ApplicationShowAds.ShowAdMobForSplash(SplashScreen.this, SplashScreen.this, admob, mainIntent);
                    SplashScreen.this.finish();
                } else {
                    Intent intent = new Intent(getApplicationContext(), PrivacyPolicyMain.class);
                    ApplicationShowAds.ShowAdMobForSplash(SplashScreen.this, SplashScreen.this, admob, intent);
                    SplashScreen.this.finish();
                }
            }
        }, Strings.SPLASH_TIME);
    }

    // True once the privacy policy screen has been passed
    private boolean checkForPrivacyScreen() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as false, so a fresh install is routed to PrivacyPolicyMain until
        // "my_pref" has been stored as true.
        return sharedPref.getBoolean("my_pref", false);
    }

    private void initInterstitialAds() {
        if (new BillingHelper(SplashScreen.this).showAdds()) {
            if (ApplicationAds.shouldShowAdmob) {
                admob = ApplicationAds.loadAdMobInterstitialAdSplash(SplashScreen.this);
            } else {
                // When AdMob is not the preferred source, this only builds an InterstitialAd with
                // its unit id set and does not load it.
                admob = new InterstitialAd(SplashScreen.this);
                admob.setAdUnitId("ADMOB_SPLASH_INTERSTITIAL_ID");

            }
        }
    }

    @Override
    public void onBackPressed() {
    }
    private void initNativeAds() {
        if (new BillingHelper(SplashScreen.this).showAdds()) {
            // The three views from the layout are passed to the native ad loader.
            ApplicationNativeAds.loadNativeMediationWithPriority(this,
                    findViewById(R.id.native_ad_container),
                    findViewById(R.id.fl_adplaceholder),
                    findViewById(R.id.layoutAdmobNative));
        }
    }

}
