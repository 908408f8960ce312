/*
 * Turns the airport values carried by the launching intent into one block of "Key: value" lines
 * and shows that block in a single text view.
 */
package com.gardarel.airports.status.tracker.booking.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gardarel.airports.status.tracker.booking.R;

/**
 * Shows every value that AirportDataBaseAdapter puts into the intent, each under its key.
 */
public class Details extends AppCompatActivity {

    /**
     * These are the extra keys in display order, and each must match the key the sender used. A
     * key the intent lacks yields a null string, which StringBuilder prints as "null".
     */
    private static final String[] KEYS = {"Name", "Code", "Icao", "City", "State", "Country", "Type",
            "Carriers", "Direct_flights", "Elev", "Runway_length", "Lat", "Lon", "Tz", "Phone",
            "Email", "Url", "Woeid"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        StringBuilder details = new StringBuilder();
        for (String key : KEYS) {
            // Underscores become spaces only in the label, so "Runway_length" with value 13829
            // prints as "Runway length: 13829", and a newline ends each line.
            details.append(key.replace('_', ' ')).append(": ")
                    .append(getIntent().getStringExtra(key)).append('\n');
        }
        ((TextView) findViewById(R.id.details_text)).setText(details);
    }
}
