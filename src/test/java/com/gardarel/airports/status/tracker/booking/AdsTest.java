/*
 * Checks ad mediation against ad classes whose outcome the tests steer through static flags. It
 * covers banner fallback between networks, interstitials that hold back the next screen until
 * closed, the back-press helper, and a purchase removing every ad. Time is advanced by idling the
 * main looper, where the load and close callbacks run.
 */
package com.gardarel.airports.status.tracker.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardarel.airports.status.tracker.booking.AppManager.ApplicationAds;
import com.gardarel.airports.status.tracker.booking.AppManager.ApplicationShowAds;
import com.gardarel.airports.status.tracker.booking.AppManager.BillingHelper;
import com.gardarel.airports.status.tracker.booking.AppManager.Strings;
import com.gardarel.airports.status.tracker.booking.Splash.SplashScreen;
import com.gardarel.airports.status.tracker.booking.WebViews.Gotogate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Runs both before and after each test, because the static flags would otherwise carry a
     * changed value into the next test.
     */
    @Before
    @After
    public void reset() {
        ApplicationAds.shouldShowAdmob = true;
        AdRequest.noFill = false;
        Strings.intersEnable = true;
    }

    private static void idle() {
        // One second of main-looper time lets the posted ad load and close callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View banner() {
        Gotogate screen = Robolectric.buildActivity(Gotogate.class).setup().get();
        idle();
        LinearLayout container = screen.findViewById(R.id.adContainer);
        // Exactly one child is expected: the banner of the network that won, never both.
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    @Test
    public void bannerMediationFallsBackToTheOtherNetwork() {
        View admob = banner();
        assertTrue(admob instanceof com.google.android.gms.ads.AdView);
        assertEquals("Ad", ((TextView) ((ViewGroup) admob).getChildAt(0)).getText().toString());

        // With AdMob returning no fill, its failure callback must start the Facebook banner.
        AdRequest.noFill = true;
        assertTrue(banner() instanceof com.facebook.ads.AdView);

        AdRequest.noFill = false;
        // Facebook goes first here, yet AdMob's view is expected, so the Facebook load is expected
        // to fail and the fallback to run.
        ApplicationAds.shouldShowAdmob = false;
        assertTrue(banner() instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void loadedInterstitialDelaysNextScreenUntilClosedAndEveryOtherCallSkipsTheAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Two separate ads are needed because a shown ad is no longer loaded, and the second call
        // needs a loaded ad to prove it gets skipped.
        InterstitialAd first = ApplicationAds.loadAdMobInterstitialAd(activity);
        InterstitialAd second = ApplicationAds.loadAdMobInterstitialAd(activity);
        idle();
        Intent next = new Intent(activity, MainActivity.class);

        // On the first call the ad is shown, so it stops being loaded, and no activity starts
        // until idling lets the ad close.
        ApplicationShowAds.mediationAdMobFirst(activity, null, first, next);
        assertFalse(first.isLoaded());
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        // The first call flipped intersEnable, so this call skips the ad, which stays loaded, and
        // the next screen starts at once.
        ApplicationShowAds.mediationAdMobFirst(activity, null, second, next);
        assertTrue(second.isLoaded());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backPressHelperWithNullIntentFinishesOnceTheAdCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAd ad = ApplicationAds.loadAdMobInterstitialAd(activity);
        idle();
        // A null intent means finish instead of starting a screen, and the finish waits until the
        // ad closes.
        ApplicationShowAds.mediationBackPress(activity, null, null, ad, null);
        assertFalse(activity.isFinishing());
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void purchaseHidesAllAds() {
        // The purchase is recorded on the application context before any screen is built, so every
        // screen built afterwards sees it.
        new BillingHelper(RuntimeEnvironment.getApplication()).setPurchased();
        Gotogate screen = Robolectric.buildActivity(Gotogate.class).setup().get();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle();
        // The banner container and both native containers must stay empty.
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.adContainer)).getChildCount());
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.fl_adplaceholder)).getChildCount());
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.native_ad_container)).getChildCount());
        // With no interstitial loaded, the splash moves on as soon as its time is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Strings.SPLASH_TIME));
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }
}
