/*
 * Checks the home flow. Accepting the privacy policy stores "my_pref" and moves to MainActivity,
 * and each home button ends on its own web screen.
 */
package com.gardarel.airports.status.tracker.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.gardarel.airports.status.tracker.booking.AppManager.Strings;
import com.gardarel.airports.status.tracker.booking.Privacy.PrivacyPolicyMain;
import com.gardarel.airports.status.tracker.booking.WebViews.FlightTracker;
import com.gardarel.airports.status.tracker.booking.WebViews.Gotogate;
import com.gardarel.airports.status.tracker.booking.WebViews.TripAdvisor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void reset() {
        // The interstitial switch is static, so it is set back before each test.
        Strings.intersEnable = true;
    }

    @Test
    public void acceptingPolicyStoresFlagAndOpensMainActivity() {
        PrivacyPolicyMain privacy = Robolectric.buildActivity(PrivacyPolicyMain.class).setup().get();
        privacy.findViewById(R.id.btn_accept).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(privacy).getBoolean("my_pref", false));
        assertEquals(MainActivity.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
        // Accepting also finishes the policy screen, so back does not return to it.
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void eachHomeButtonOpensItsOwnWebScreen() {
        int[] buttons = {R.id.btn_flight_tracker, R.id.btn_flights, R.id.btn_hotels};
        Class<?>[] screens = {FlightTracker.class, Gotogate.class, TripAdvisor.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each button gets a fresh MainActivity, idled for one second so its interstitials can
            // load before the click.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            main.findViewById(buttons[i]).performClick();
            // Idling after the click lets any shown interstitial close, after which the web screen
            // must be the next started activity.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
