/*
 * Lets the user choose an app language (English, Hindi or Gujarati) and a currency code, and
 * stores both in injected SharedPreferences before moving to the dashboard. On creation, if an
 * earlier submit has set the first-time key, it starts the dashboard and finishes. Otherwise it
 * preselects the saved language and fills in the saved currency. Submit rejects a blank currency
 * with a modal dialog. If the currency is filled, it saves the uppercased currency and the
 * language name, switches the Resources locale and sets the first-time key.
 */
package com.seldavik.quotationmaker.ui.activity.setting;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldavik.quotationmaker.QuotationMaker;
import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;

import java.util.Locale;

import javax.inject.Inject;

public class SettingActivity extends AppCompatActivity {
    @BindView(R.id.radioEnglish)
    RadioButton radioEnglish;
    @BindView(R.id.radioHindi)
    RadioButton radioHindi;
    @BindView(R.id.radioGujarati)
    RadioButton radioGujarati;
    @BindView(R.id.radioGroupLanguage)
    RadioGroup radioGroupLanguage;
    @BindView(R.id.submitBtn)
    TextView submitBtn;
    @BindView(R.id.editTextCurrency)
    EditText editTextCurrency;
    @BindView(R.id.textHeadingCurrencyId)
    AppCompatTextView textHeadingCurrencyId;

    /**
     * Hold the stored values read in init; each is "" when nothing was saved yet.
     */
    private String language,currency;
    @Inject
    SharedPreferences sharedPreferences;
    /**
     * Kept as a field so the OK button's listener can dismiss the same dialog.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        ((QuotationMaker) getApplication()).getComponent().inject(this);
        init();

    }

    private void init() {
        // This key is set only by a successful submit, so the form shows on every launch until
        // then.
        if (sharedPreferences.getBoolean("setting_screen_first_time_key", false)) {
            startActivity(new Intent(SettingActivity.this, DashBoardActivity.class));
            finish();
        }
        // Puts the cursor after whatever text the field holds at this point.
        editTextCurrency.setSelection(editTextCurrency.getText().toString().length());
        language = sharedPreferences.getString("language_key", "");
        currency = sharedPreferences.getString("currency_key", "");
        Log.i("PRAIXINFOCHANGELANGUAGE","Language : "+language);
        // Example: stored "hindi" checks radioHindi; "english", any unrecognised value or an empty
        // one all fall back to English.
        if (!language.equals("")) {
            if (language.equals("gujarati")) {
                radioGujarati.setChecked(true);
            } else if (language.equals("hindi")) {
                radioHindi.setChecked(true);
            } else {
                radioEnglish.setChecked(true);
            }
        } else {
            radioEnglish.setChecked(true);
        }
        if (!currency.equals("")) {
            editTextCurrency.setText(currency);
        }

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.submitBtn)
    public void onViewClicked() {
        // Trimming makes an all-space entry count as blank; " usd " passes and is stored as "USD".
        if (TextUtils.isEmpty(editTextCurrency.getText().toString().trim())) {
            showAlert();
        } else {
            // Each apply() writes in the background without waiting, so later reads in this
            // process already see the new value.
            sharedPreferences.edit().putString("currency_key", editTextCurrency.getText().toString().trim().toUpperCase()).apply();
            if (radioEnglish.isChecked()) {
                sharedPreferences.edit().putString("language_key", "english").apply();
                changeLanguage("en");
            } else if (radioHindi.isChecked()) {
                sharedPreferences.edit().putString("language_key", "hindi").apply();
                changeLanguage("hi");
            } else if (radioGujarati.isChecked()) {
                sharedPreferences.edit().putString("language_key", "gujarati").apply();
                changeLanguage("gu");
            }

            // Written last, after currency and language, so the next launch skips this screen only
            // once those are saved.
            sharedPreferences.edit().putBoolean("setting_screen_first_time_key", true).apply();
            startActivity(new Intent(SettingActivity.this, DashBoardActivity.class));
            finish();
        }
    }

    /**
     * Swaps the locale on the current configuration and pushes it to these Resources, so strings
     * loaded afterwards use "en", "hi" or "gu".
     */
    private void changeLanguage(String lang) {
        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public void showAlert() {
        dialog = new Dialog(this, R.style.PauseDialog);
        dialog.setContentView(R.layout.select_item_dialog);
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView ok_textView = (AppCompatTextView) dialog.findViewById(R.id.okTextView);
        TextView alert_TextView = (TextView) dialog.findViewById(R.id.alertTextView);
        alert_TextView.setText(getResources().getString(R.string.Language_Snack_Validate_Currency));
        ok_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so back or an outside tap does nothing; only OK closes it.
        dialog.setCancelable(false);
        dialog.show();
    }
}
