package com.gardarel.airports.status.tracker.booking.AppManager;

/**
 * Constants and flags shared across screens.
 */
public class Strings {

    /** How long the splash screen stays, in milliseconds. */
    public static final int SPLASH_TIME = 3000;

    /** Set by SplashScreen on each launch. */
    public static boolean firstTime = false;

    /** Whether the next interstitial call may show an ad; ApplicationShowAds flips it. */
    public static boolean intersEnable = true;
}
