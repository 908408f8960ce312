/*
 * Shows a hotel listing page in a WebView behind a loading dialog. A mediated banner, plus AdMob
 * and Facebook interstitials, load only when BillingHelper.showAdds() allows ads. onCreate starts
 * the ads, configures the WebView and begins the page load, then shows the SpotsDialog that
 * MyBrowser.onPageFinished closes. onKeyDown steps back through the browsing history first. When
 * the history runs out, onBackPressed and the back icon both go through
 * ApplicationShowAds.mediationBackPress with the interstitials and then finish.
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

public class TripAdvisor extends AppCompatActivity {
    private ImageView back_Btn;
    private WebView mywebview;



    /**
     * These stay null when ads are off, and mediationBackPress receives them as they are.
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
        setContentView(R.layout.activity_trip_advisor);
        initInterstitialAds();
        initBannerAds();





        back_Btn=findViewById(R.id.back_icon_advisor);

        mywebview = findViewById(R.id.webView_advisor);
        // JavaScript and DOM storage are needed for the site's scripts and page-side storage.
        // Horizontal scrollbars are hidden.
        mywebview.getSettings().setJavaScriptEnabled(true);
        mywebview.setHorizontalScrollBarEnabled(false);
        mywebview.setWebViewClient(new MyBrowser());
        // Wide viewport plus overview mode lays the page out at its full width and zooms it out to
        // fit the screen.
        mywebview.getSettings().setLoadWithOverviewMode(true);
        mywebview.getSettings().setUseWideViewPort(true);
        // File and content URIs may be loaded, but file URLs are barred from reading other files
        // or other origins.
        mywebview.getSettings().setAllowFileAccess(true);
        mywebview.getSettings().setAllowContentAccess(true);
        mywebview.getSettings().setAllowFileAccessFromFileURLs(false);
        mywebview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mywebview.getSettings().setDomStorageEnabled(true);

        mywebview.getSettings().setSupportZoom(true);
        mywebview.getSettings().setBuiltInZoomControls(true);
        mywebview.getSettings().setDisplayZoomControls(true);
        try {
            // Returns right away; progress is reported through MyBrowser, so the catch only covers
            // errors thrown by the call itself.
            mywebview.loadUrl("https://www.tripadvisor.com/Hotels");
        }catch(Exception e){
            e.printStackTrace();
        }
        // Created after loadUrl; the page callbacks queue on the main thread behind onCreate, so
        // dialog is non-null when they run.
        dialog = new SpotsDialog.Builder().setContext(TripAdvisor.this).build();
        dialog.show();
        back_Btn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Tapping the back icon runs the interstitial step and then closes the screen, the
                // same as the system back path.
                ApplicationShowAds.mediationBackPress(TripAdvisor.this, null, fb, admob, null);
                finish();
            }
        });


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: after following two links, the back key returns to the earlier pages twice, and
        // only the third press falls through to super and onBackPressed.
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
    private void initInterstitialAds() {
       BillingHelper billingHelper = new BillingHelper(TripAdvisor.this);
        if (billingHelper.showAdds()){
            admob = ApplicationAds.loadAdMobInterstitialAd(TripAdvisor.this);
            fb=ApplicationAds.loadFbInterstitialAd(TripAdvisor.this);
        }

    }
    private void initBannerAds() {
        // The AdMob and Facebook banner views are always constructed, but they go to the mediation
        // loader only when showAdds() is true.
        BillingHelper billingHelper=new BillingHelper(TripAdvisor.this);
        LinearLayout bannerContainer = findViewById(R.id.adContainer);
        AdView mAdViewAdMob = new AdView(TripAdvisor.this);
        mAdViewAdMob.setAdSize(AdSize.BANNER);
        mAdViewAdMob.setAdUnitId("ADMOB_BANNER_ID");
        com.facebook.ads.AdView mAdViewFB = new com.facebook.ads.AdView(TripAdvisor.this, "FB_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        if (billingHelper.showAdds()){
            ApplicationAds.loadBannerForMainMediation(bannerContainer,mAdViewFB,mAdViewAdMob);
        }
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // All links and redirects load in this WebView. Returning true tells WebView the
            // request was handled here.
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
            // Runs for every finished page. Once the dialog is gone, further dismiss calls have no
            // effect.
            dialog.dismiss();

        }

    }
}
