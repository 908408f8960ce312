/*
 * Checks the three web screens: the address each one loads, and the progress dialog that closes
 * once a page finishes. It also checks that links stay inside the WebView, that back walks page
 * history before leaving, and that the back icon leaves at once. Last, it checks that the hotels
 * screen shows its interstitial on the back icon. Client callbacks are invoked by hand through
 * Robolectric's WebView shadow rather than through real page loads.
 */
package com.gardarel.airports.status.tracker.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.gardarel.airports.status.tracker.booking.AppManager.Strings;
import com.gardarel.airports.status.tracker.booking.WebViews.FlightTracker;
import com.gardarel.airports.status.tracker.booking.WebViews.Gotogate;
import com.gardarel.airports.status.tracker.booking.WebViews.TripAdvisor;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /**
     * Any address works here; the tests only check that it is loaded in place and recorded.
     */
    private static final String LINK = "https://www.example.com/next";

    private static Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void pressBack(Activity activity) {
        // A down event then an up event, as a real key press sends, so handlers reacting to either
        // one see it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void eachScreenLoadsItsAddressAndClosesItsDialogWhenThePageFinishes() {
        Object[][] screens = {
                {FlightTracker.class, R.id.webView_data, "https://www.easyjet.com/en/flight-tracker"},
                {Gotogate.class, R.id.webView_go, "https://flights-uk.gotogate.com/flights"},
                {TripAdvisor.class, R.id.webView_advisor, "https://www.tripadvisor.com/Hotels"}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            WebView webView = open((Class<? extends Activity>) s[0]).findViewById((Integer) s[1]);
            assertEquals(s[2], shadowOf(webView).getLastLoadedUrl());
            // The dialog is taken right after the screen opens, so it is the one that screen
            // showed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Invoking the client's onPageFinished directly simulates the page finishing, after
            // which the dialog must be dismissed.
            shadowOf(webView).getWebViewClient().onPageFinished(webView, (String) s[2]);
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void linkStaysInTheSameWebView() {
        WebView webView = open(Gotogate.class).findViewById(R.id.webView_go);
        // A true result means the WebView handles the link itself, which must then be the last
        // loaded address.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, LINK));
        assertEquals(LINK, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backWalksPageHistoryBeforeLeaving() {
        Object[][] screens = {{FlightTracker.class, R.id.webView_data}, {TripAdvisor.class, R.id.webView_advisor}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = open((Class<? extends Activity>) s[0]);
            WebView webView = activity.findViewById((Integer) s[1]);
            String first = shadowOf(webView).getLastLoadedUrl();
            // Robolectric's WebView keeps a history only of the pages that a test says have loaded.
            shadowOf(webView).pushEntryToHistory(first);
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, LINK);
            shadowOf(webView).pushEntryToHistory(LINK);
            // The first back returns to the first page without leaving. The second, with no
            // history left, finishes the activity.
            pressBack(activity);
            assertEquals(first, webView.getUrl());
            assertFalse(activity.isFinishing());
            pressBack(activity);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void backIconLeavesTheScreen() {
        Object[][] screens = {{FlightTracker.class, R.id.back_icon_historical}, {Gotogate.class, R.id.back_icon},
                {TripAdvisor.class, R.id.back_icon_advisor}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = open((Class<? extends Activity>) s[0]);
            activity.findViewById((Integer) s[1]).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void hotelsScreenShowsItsLoadedInterstitialOnBack() throws Exception {
        Strings.intersEnable = true;
        Activity activity = open(TripAdvisor.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Reflection reads the private admob field, because the screen offers no getter.
        Field field = TripAdvisor.class.getDeclaredField("admob");
        field.setAccessible(true);
        InterstitialAd admob = (InterstitialAd) field.get(activity);
        // After one second of idling the ad is loaded, and the back icon must then show it,
        // leaving it no longer loaded.
        assertTrue(admob.isLoaded());
        activity.findViewById(R.id.back_icon_advisor).performClick();
        assertFalse(admob.isLoaded());
    }
}
