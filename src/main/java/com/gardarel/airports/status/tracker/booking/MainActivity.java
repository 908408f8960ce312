/*
 * Builds the home screen. When ads are allowed it preloads one interstitial from each network, it
 * wires three buttons that reach the web screens through the interstitial helpers, and it fills a
 * searchable list from a JSON asset. The ad fields are set once in onCreate and read on every
 * click, so with ads removed the helpers receive null ads. Each change in the search field is
 * handed to the adapter's filter, which decides which rows remain.
 */
package com.gardarel.airports.status.tracker.booking;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardarel.airports.status.tracker.booking.Adapter.AirportDataBaseAdapter;
import com.gardarel.airports.status.tracker.booking.AppManager.ApplicationAds;
import com.gardarel.airports.status.tracker.booking.AppManager.ApplicationShowAds;
import com.gardarel.airports.status.tracker.booking.AppManager.BillingHelper;
import com.gardarel.airports.status.tracker.booking.Models.AirportModel;
import com.gardarel.airports.status.tracker.booking.WebViews.FlightTracker;
import com.gardarel.airports.status.tracker.booking.WebViews.Gotogate;
import com.gardarel.airports.status.tracker.booking.WebViews.TripAdvisor;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Home screen: opens the three web screens through the interstitial helpers and lists the bundled
 * airports under a search field.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Both stay null when BillingHelper says not to show ads, and the click handlers pass them on
     * as they are.
     */
    com.facebook.ads.InterstitialAd fb;
    InterstitialAd admob;
    AirportDataBaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initInterstitialAds();

        // The tracker and flights buttons try AdMob first and the hotels button tries Facebook
        // first. Each hands over its target intent so the helper can start that screen once any ad
        // is done.
        findViewById(R.id.btn_flight_tracker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationShowAds.mediationAdMobFirst(MainActivity.this, fb, admob, new Intent(MainActivity.this, FlightTracker.class));
            }
        });
        findViewById(R.id.btn_flights).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationShowAds.mediationAdMobFirst(MainActivity.this, fb, admob, new Intent(MainActivity.this, Gotogate.class));
            }
        });
        findViewById(R.id.btn_hotels).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationShowAds.mediationFbFirst(MainActivity.this, fb, admob, new Intent(MainActivity.this, TripAdvisor.class));
            }
        });

        initAirportList();
    }

    private void initAirportList() {
        ArrayList<AirportModel> airports = new ArrayList<>();
        // try-with-resources closes the asset stream whether or not parsing succeeds.
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("airports.json"), "UTF-8")) {
            // The anonymous TypeToken keeps the element type that erasure would drop, so Gson
            // builds AirportModel objects rather than generic maps.
            airports = new Gson().fromJson(reader, new TypeToken<ArrayList<AirportModel>>() {
            }.getType());
        } catch (Exception e) {
            // A read or parse error is only logged, and the empty list created above stays, so the
            // screen still opens with no airports.
            e.printStackTrace();
        }
        adapter = new AirportDataBaseAdapter(this, airports);
        RecyclerView recyclerView = findViewById(R.id.rv_airports);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        ((EditText) findViewById(R.id.search_airport)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs on every change, including a cleared field, which the tests show
                // brings back the full list.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initInterstitialAds() {
        // The purchase state is checked only here, so the interstitials are loaded or skipped once
        // per activity creation.
        if (new BillingHelper(MainActivity.this).showAdds()) {
            admob = ApplicationAds.loadAdMobInterstitialAd(MainActivity.this);
            fb = ApplicationAds.loadFbInterstitialAd(MainActivity.this);
        }
    }
}
