/*
 * Stand-in for the AdMob SDK (com.google.android.gms.ads), which no registry here serves: only the
 * members that the app calls. Every load answers later on the main looper, never inside the call.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    /** Set only by tests: every load then fails with ERROR_CODE_NO_FILL. */
    public static boolean noFill = false;

    /**
     * Posts a load's answer to the main looper: fill if ads fill, else the no-fill code to the
     * listener that is set by then.
     */
    static void answer(final Runnable fill, final ListenerRef listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!noFill) {
                fill.run();
            } else if (listener.get() != null) {
                listener.get().onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    interface ListenerRef {
        AdListener get();
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
