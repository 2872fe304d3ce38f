/*
 * Chooses the first screen from two boolean flags in the default SharedPreferences, checked in a
 * fixed order. It then finishes, so Back never returns to this screen.
 */
package com.seldavik.quotationmaker.ui.activity.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seldavik.quotationmaker.QuotationMaker;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;
import com.seldavik.quotationmaker.ui.activity.introactivity.IntroActivity;
import com.seldavik.quotationmaker.ui.activity.setting.SettingActivity;

import javax.inject.Inject;

/**
 * Launcher. Opens the intro until it was finished once, then the first-run settings until they
 * were submitted, and the dashboard after that.
 */
public class SplashActivity extends AppCompatActivity {

    @Inject
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((QuotationMaker) getApplication()).getComponent().inject(this);

        // The inject call just above must come first, because sharedPreferences is null until
        // then.
        Class<?> next;
        // Both flags default to false, so a fresh install opens the intro. These key strings,
        // spelling included, must match the keys the other screens write.
        if (!sharedPreferences.getBoolean("isIntroOpnend", false)) {
            next = IntroActivity.class;
        } else if (!sharedPreferences.getBoolean("setting_screen_first_time_key", false)) {
            next = SettingActivity.class;
        } else {
            next = DashBoardActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
