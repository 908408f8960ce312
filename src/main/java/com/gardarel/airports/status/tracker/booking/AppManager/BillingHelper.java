/*
 * Tracks whether the user bought the ad-removal product. The billing callback stores a flag in the
 * default shared preferences when that product is purchased, and showAdds combines the stored flag
 * with the billing library's own purchase record.
 */
package com.gardarel.airports.status.tracker.booking.AppManager;

import android.content.Context;
import android.preference.PreferenceManager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public class BillingHelper {

    Context context = null;

    BillingProcessor billingProcessor = null;

    public BillingHelper(Context mContext) {
        context = mContext;
        billingProcessor  = BillingProcessor.newBillingProcessor(
                context,
                "YOUR_GOOGLE_PLAY_LICENSE_KEY",
                new BillingProcessor.IBillingHandler() {
                    @Override
                    public void onProductPurchased(String productId, TransactionDetails details) {

                        // The same string is the product id and the preference key; purchases of
                        // other product ids are ignored.
                        if ("eradicate_ads".equals(productId)) {
                            setPurchased();
                        }
                    }

                    @Override
                    public void onPurchaseHistoryRestored() {

                    }

                    @Override
                    public void onBillingError(int errorCode, Throwable error) {

                    }

                    @Override
                    public void onBillingInitialized() {

                    }
                });
    }

    public void setPurchased() {

        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // isPurchased sees the new value right away.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putBoolean("eradicate_ads", true)
                .apply();
    }

    public boolean isPurchased() {

        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("eradicate_ads", false);
    }

    /**
     * Ads show only when neither source reports the purchase. A stored true returns false without
     * asking the library, and a null processor counts as not purchased.
     */
    public boolean showAdds() {

        return !isPurchased() && (billingProcessor == null || !billingProcessor.isPurchased("eradicate_ads"));
    }
}
