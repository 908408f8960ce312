/*
 * Each turn of the loop builds the activity named by the last started intent, prints its visible
 * texts, and accepts the policy screen if it has been reached. It then follows the next started
 * activity, and the walk stops at the first screen that starts none.
 */
package com.gardarel.airports.status.tracker.booking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gardarel.airports.status.tracker.booking.AppManager.Strings;
import com.gardarel.airports.status.tracker.booking.Privacy.PrivacyPolicyMain;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start, not a test: launches the app in Robolectric as the system launcher does, runs the
 * clock past the splash, accepts the privacy policy, and prints each screen that it reaches with
 * the texts it shows. Run with `mvn -q test-compile exec:exec`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // JUnit drives the single test so that Robolectric's runner sets up the Android
        // environment. Failures are printed, and the exit status is 0 only on success.
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so the walk begins where the system
        // launcher would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            if (screen instanceof PrivacyPolicyMain) {
                screen.findViewById(R.id.btn_accept).performClick();
            }
            // Idling the full splash time after the one-second settle lets the splash's delayed
            // start fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Strings.SPLASH_TIME));
            intent = shadowOf(screen).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is tested first because it is also a TextView, and its hint is printed in
        // brackets instead of its text.
        if (view instanceof EditText) {
            System.out.println("  [" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // Only containers are descended into, and an empty TextView prints nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
