/*
 * Checks where the splash leads and when. It goes to the privacy policy on a fresh install and to
 * MainActivity once "my_pref" is stored, never before SPLASH_TIME has passed. It also checks that
 * the AdMob native ad fills the splash whichever network is tried first.
 */
package com.gardarel.airports.status.tracker.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardarel.airports.status.tracker.booking.AppManager.ApplicationAds;
import com.gardarel.airports.status.tracker.booking.AppManager.Strings;
import com.gardarel.airports.status.tracker.booking.Privacy.PrivacyPolicyMain;
import com.gardarel.airports.status.tracker.booking.Splash.SplashScreen;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @After
    public void reset() {
        // The native test changes the static network-order flag, so it is put back after each
        // test.
        ApplicationAds.shouldShowAdmob = true;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void freshInstallOpensPrivacyPolicyOnceSplashTimeHasPassed() {
        long start = SystemClock.uptimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Idles until one millisecond before SPLASH_TIME has passed since just before launch,
        // subtracting the time setup already used. If setup takes 0 ms that is 2999 ms, and
        // nothing may have started yet.
        idle(start + Strings.SPLASH_TIME - 1 - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Idling past the deadline must start the policy screen and finish the splash.
        idle(Strings.SPLASH_TIME);
        assertEquals(PrivacyPolicyMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void acceptedPolicyOpensMainActivity() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("my_pref", true).commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle(Strings.SPLASH_TIME);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nativeAdShowsFromAdmobFirstAndFromAdmobAfterFacebookFails() {
        for (boolean admobFirst : new boolean[]{true, false}) {
            // true runs AdMob first. false runs Facebook first, which this test expects to fail so
            // that AdMob steps in.
            ApplicationAds.shouldShowAdmob = admobFirst;
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            idle(1000);
            FrameLayout placeholder = splash.findViewById(R.id.fl_adplaceholder);
            assertEquals(View.VISIBLE, splash.findViewById(R.id.layoutAdmobNative).getVisibility());
            assertTrue(placeholder.getChildAt(0) instanceof UnifiedNativeAdView);
            assertEquals("Ad", ((TextView) placeholder.findViewById(R.id.ad_headline)).getText().toString());
        }
    }
}
