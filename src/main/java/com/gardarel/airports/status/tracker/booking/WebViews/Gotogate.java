/*
 * Opens a flight search page in a WebView behind a loading dialog, with a mediated banner and
 * AdMob and Facebook interstitials that load only when BillingHelper.showAdds() is true. The
 * dialog is shown in onCreate after the load has started, and MyBrowser.onPageFinished dismisses
 * it. There is no onKeyDown override, so the back key goes straight to onBackPressed rather than
 * through the WebView's page history. That path and the back icon both pass the interstitials to
 * mediationBackPress and then finish.
 */
package com.gardarel.airports.status.tracker.booking.WebViews;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gardarel.airports.status.tracker.booking.AppManager.ApplicationAds;
import com.gardarel.airports.status.tracker.booking.AppManager.ApplicationShowAds;
import com.gardarel.airports.status.tracker.booking.AppManager.BillingHelper;
import com.gardarel.airports.status.tracker.booking.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import dmax.dialog.SpotsDialog;

public class Gotogate extends AppCompatActivity {
    private ImageView back_Btn;
    private WebView mywebview;

    /**
     * Both stay null when ads are off, and they are handed on to mediationBackPress unchanged.
     */
    com.facebook.ads.InterstitialAd fb;
    InterstitialAd admob;
    /**
     * Built by onCreate and dismissed by the page callback, or at the latest by onDestroy.
     */
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gotogate);

        initInterstitialAds();
        initBannerAds();

        back_Btn=findViewById(R.id.back_icon);
        mywebview = findViewById(R.id.webView_go);
        // The client is attached before loadUrl, so the first page's finish event reaches
        // MyBrowser and closes the dialog.
        mywebview.setWebViewClient(new MyBrowser());
        mywebview.getSettings().setLoadsImagesAutomatically(true);
        // This screen turns on only JavaScript, automatic image loading and built-in zoom, and
        // leaves every other WebView setting at its default.
        mywebview.getSettings().setJavaScriptEnabled(true);
        mywebview.getSettings().setBuiltInZoomControls(true);
        try {
            mywebview.loadUrl("https://flights-uk.gotogate.com/flights");
        }catch(Exception e){
            e.printStackTrace();
        }
        // Shown after loading begins; the finish callback arrives later on the main thread, by
        // which point dialog is set.
        dialog = new SpotsDialog.Builder().setContext(Gotogate.this).build();
        dialog.show();
        back_Btn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The back icon shows an interstitial through the mediation helper and then closes
                // the screen.
                ApplicationShowAds.mediationBackPress(Gotogate.this, null, fb, admob, null);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ApplicationShowAds.mediationBackPress(this, null, fb, admob, null);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    protected void onDestroy() {
        // A dialog still showing when the screen goes is closed with it.
        dialog.dismiss();
        super.onDestroy();
    }
    private void initInterstitialAds() {
        BillingHelper billingHelper=new BillingHelper(Gotogate.this);
        if (billingHelper.showAdds()){
            // The Facebook ad is requested before the AdMob one; if showAdds() is false, neither
            // field is set.
            fb = ApplicationAds.loadFbInterstitialAd(Gotogate.this);
            admob=ApplicationAds.loadAdMobInterstitialAd(Gotogate.this);
        }

    }
    private void initBannerAds() {
        BillingHelper billingHelper=new BillingHelper(Gotogate.this);
        LinearLayout bannerContainer = findViewById(R.id.adContainer);
        AdView mAdViewAdMob = new AdView(Gotogate.this);
        mAdViewAdMob.setAdSize(AdSize.BANNER);
        mAdViewAdMob.setAdUnitId("ADMOB_BANNER_ID");
        com.facebook.ads.AdView mAdViewFB = new com.facebook.ads.AdView(Gotogate.this, "FB_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // Both banner views exist regardless, but they are loaded into adContainer only when ads
        // are allowed.
        if (billingHelper.showAdds()){
            ApplicationAds.loadBannerForMainMediation(bannerContainer,mAdViewFB,mAdViewAdMob);
        }
    }


    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keeps every navigation inside this WebView. Returning true marks the URL as handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Fires for each page that finishes loading. After the first one the dialog is already
            // gone and dismiss does nothing.
            dialog.dismiss();

        }
    }
}
