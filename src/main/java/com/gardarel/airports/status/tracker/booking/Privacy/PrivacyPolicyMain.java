package com.gardarel.airports.status.tracker.booking.Privacy;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gardarel.airports.status.tracker.booking.MainActivity;
import com.gardarel.airports.status.tracker.booking.R;

/**
 * Shows the privacy policy on a fresh install. Accepting stores the "my_pref" flag that
 * SplashScreen reads, so later launches go straight to MainActivity.
 */
public class PrivacyPolicyMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        findViewById(R.id.btn_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key "my_pref" must match the one SplashScreen reads. apply() writes in the
                // background, but the new value is readable in memory at once.
                PreferenceManager.getDefaultSharedPreferences(PrivacyPolicyMain.this)
                        .edit().putBoolean("my_pref", true).apply();
                startActivity(new Intent(PrivacyPolicyMain.this, MainActivity.class));
                // The screen finishes so that Back from MainActivity does not return to the
                // policy.
                finish();
            }
        });
    }
}
