/*
 * Hosts a flight-tracking web page inside a WebView, covered by a loading dialog, with a mediated
 * banner and AdMob and Facebook interstitials that load only when BillingHelper.showAdds() is
 * true. onCreate loads the ads, configures the WebView and starts the page load, then shows the
 * SpotsDialog, which MyBrowser.onPageFinished dismisses. onKeyDown first walks back through the
 * WebView history. Once that history is empty, the hardware back path and the on-screen back icon
 * both call ApplicationShowAds.mediationBackPress with the two interstitials and then finish the
 * activity.
 */
package com.gardarel.airports.status.tracker.booking.WebViews;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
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

public class FlightTracker extends AppCompatActivity {
    private ImageView back_Btn;
    private WebView mywebview;


    /**
     * Both interstitials stay null when showAdds() is false, and they are passed on to
     * mediationBackPress as they are.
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
        setContentView(R.layout.activity_flighttracker);
        initInterstitialAds();
        initBannerAds();


        back_Btn = findViewById(R.id.back_icon_historical);

        mywebview = findViewById(R.id.webView_data);
        // JavaScript and DOM storage let the site's scripts run and keep state in the page.
        mywebview.getSettings().setJavaScriptEnabled(true);
        mywebview.setHorizontalScrollBarEnabled(false);
        mywebview.getSettings().setLoadWithOverviewMode(true);
        mywebview.getSettings().setUseWideViewPort(true);
        // File and content access are on, but pages loaded from file URLs may not read other files
        // or reach other origins.
        mywebview.getSettings().setAllowFileAccess(true);
        mywebview.getSettings().setAllowContentAccess(true);
        mywebview.getSettings().setAllowFileAccessFromFileURLs(false);
        mywebview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mywebview.getSettings().setDomStorageEnabled(true);

        mywebview.setWebViewClient(new MyBrowser());

        // Enables pinch zoom and also shows the on-screen zoom buttons.
        mywebview.getSettings().setSupportZoom(true);
        mywebview.getSettings().setBuiltInZoomControls(true);
        mywebview.getSettings().setDisplayZoomControls(true);
        try {
            // loadUrl returns at once; the page loads in the background and reports back through
            // MyBrowser.
            mywebview.loadUrl("https://www.easyjet.com/en/flight-tracker");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is built after loadUrl, but onPageFinished is delivered later on this same
        // main thread, so it finds dialog already assigned.
        dialog = new SpotsDialog.Builder().setContext(FlightTracker.this).build();
        dialog.show();
        back_Btn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Runs the same ad-then-finish sequence as the hardware back path, with null in
                // the ad slots this screen leaves empty.
                ApplicationShowAds.mediationBackPress(FlightTracker.this, null, fb, admob, null);
                finish();
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key after stepping one page back in the WebView. With
        // no history left, super lets the event go on to onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mywebview.canGoBack()) {
            mywebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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

    private void initBannerAds() {
        // Both banner views are built every time, but they reach the mediation loader only when
        // ads are allowed. Otherwise the container keeps whatever the layout gives it.
        BillingHelper billingHelper=new BillingHelper(FlightTracker.this);
        LinearLayout bannerContainer = findViewById(R.id.adContainer);
        AdView mAdViewAdMob = new AdView(FlightTracker.this);
        mAdViewAdMob.setAdSize(AdSize.BANNER);
        mAdViewAdMob.setAdUnitId("ADMOB_BANNER_ID");
        com.facebook.ads.AdView mAdViewFB = new com.facebook.ads.AdView(FlightTracker.this, "FB_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        if (billingHelper.showAdds()){
            ApplicationAds.loadBannerForMainMediation(bannerContainer,mAdViewFB,mAdViewAdMob);
        }
    }

    private void initInterstitialAds() {
        BillingHelper billingHelper=new BillingHelper(FlightTracker.this);
        if (billingHelper.showAdds()){
            admob=ApplicationAds.loadAdMobInterstitialAd(FlightTracker.this);

            fb =ApplicationAds.loadFbInterstitialAd(FlightTracker.this);

        }

    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link and redirect opens in this same WebView instead of an outside browser.
            // Returning true tells WebView the load was handled here.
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
            // Called after every page that finishes, not only the first. Dismissing a dialog that
            // is no longer showing has no effect, so later pages change nothing.
            dialog.dismiss();

        }
    }
}
