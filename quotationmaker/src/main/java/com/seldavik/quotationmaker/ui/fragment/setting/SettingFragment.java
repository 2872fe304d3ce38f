/*
 * Shows a settings screen where the user picks the app language (English, Hindi or Gujarati) and
 * enters a currency code, both kept in the injected SharedPreferences. onAttach keeps the host as
 * a DashBoardActivity. onCreateView inflates the layout, binds the views with ButterKnife, injects
 * sharedPreferences through the application's component and then runs init, which restores the
 * saved choices. Submitting validates the currency, stores it upper-cased along with the language
 * key, switches the resource locale and asks the dashboard to show item 0.
 */
package com.seldavik.quotationmaker.ui.fragment.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldavik.quotationmaker.QuotationMaker;
import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;

import java.util.Locale;

import javax.inject.Inject;

public class SettingFragment extends Fragment {
    @Inject
    SharedPreferences sharedPreferences;
    RadioButton radioEnglish;
    RadioButton radioGujarati;
    RadioGroup radioGroupLanguage;
    TextView submitBtn;
    RadioButton radioHindi;
    String language;
    String currency;
    EditText editTextCurrency;

    DashBoardActivity dashBoardActivity;
    Dialog dialog;

    View view;
    Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any other host; init and onViewClicked rely on
        // this reference.
        dashBoardActivity = (DashBoardActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_language, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((QuotationMaker) getActivity().getApplication()).getComponent().inject(this);
        // init has to run after both bind and inject, because it reads sharedPreferences and
        // checks bound radio buttons.
        init();
        return view;
    }

    private void init() {
        dashBoardActivity.showActionBar();
        dashBoardActivity.getSupportActionBar().setTitle(getResources().getString(R.string.Language_ChangeLanguage));
        language = sharedPreferences.getString("language_key", "");
        currency = sharedPreferences.getString("currency_key", "");
        Log.i("SAMPLEVENDORCHANGELANGUAGE", "Language : " + language);
        // An empty key and an unknown value both fall back to English, e.g. "" or "english" checks
        // radioEnglish.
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
        // With no stored currency the field keeps whatever text the layout gives it.
        if (!currency.equals("")) {
            editTextCurrency.setText(currency);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references when the view hierarchy goes away, since the fragment
        // object itself can live on.
        unbinder.unbind();
    }

    public void onViewClicked() {
        // Whitespace-only input counts as empty, so "  " shows the alert and saves nothing.
        if (TextUtils.isEmpty(editTextCurrency.getText().toString().trim())) {
            showAlert();
            return;
        }
        // The currency is saved trimmed and upper-cased, e.g. " inr " is stored as "INR".
        sharedPreferences.edit().putString("currency_key", editTextCurrency.getText().toString().trim().toUpperCase()).apply();
        // If no radio button is checked, no language is saved and the locale stays as it is, but
        // navigation below still runs.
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
        // Navigation comes after the locale change, so screens loaded afterwards read strings
        // under the new locale.
        dashBoardActivity.onItemSelected(0);
    }

    /**
     * Changes the locale on the configuration of this Resources object and pushes it back with
     * updateConfiguration, affecting resources read afterwards.
     */
    private void changeLanguage(String lang) {
        Locale locale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Builds a new non-cancelable dialog on each call and overwrites the dialog field; only the OK
     * view dismisses it.
     */
    public void showAlert() {
        dialog = new Dialog(getActivity(), R.style.PauseDialog);
        dialog.setContentView(R.layout.select_item_dialog);
        // A ColorDrawable of 0 is fully transparent, so only the dialog layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tv_ok = dialog.findViewById(R.id.okTextView);
        TextView tv_message = dialog.findViewById(R.id.alertTextView);
        tv_message.setText(getResources().getString(R.string.Language_Snack_Validate_Currency));
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }
}
