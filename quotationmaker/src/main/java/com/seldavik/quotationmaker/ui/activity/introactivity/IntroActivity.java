/*
 * Shows a three-page onboarding pager and then opens SettingActivity. A preference flag read at
 * startup tells whether the intro was already seen, and it is set only when Get Started is
 * pressed. The pager, its tab indicator, the Next button and the Skip label all drive the same
 * page index. Whenever the last page is reached, loaddLastScreen swaps the navigation controls for
 * the Get Started button.
 */
package com.seldavik.quotationmaker.ui.activity.introactivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldavik.quotationmaker.QuotationMaker;
import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.data.entity.ScreenItem;
import com.seldavik.quotationmaker.ui.activity.setting.SettingActivity;
import com.seldavik.quotationmaker.ui.adapter.IntroViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class IntroActivity extends AppCompatActivity {

    Button btnNext, btnGetStarted;
    @Inject
    SharedPreferences sharedPreferences;
    int position = 0;
    Animation btnAnim;
    TextView tvSkip;
    TabLayout tabIndicator;
    IntroViewPagerAdapter introViewPagerAdapter;
    private ViewPager screenPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ((QuotationMaker) getApplication()).getComponent().inject(this);

        // finish() only schedules the close, so the rest of onCreate still runs after it.
        if (restorePrefData()) {

            Intent intent = new Intent(getApplicationContext(), SettingActivity.class);
            startActivity(intent);
            finish();
        }

        btnNext = findViewById(R.id.btn_next);
        btnGetStarted = findViewById(R.id.btn_get_started);
        tabIndicator = findViewById(R.id.tab_indicator);
        btnAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_animation);
        tvSkip = findViewById(R.id.tv_skip);

        // The order of this list is the order of the pages. The last-page checks below compare
        // against mList.size() - 1, which is 2 for these three items.
        final List<ScreenItem> mList = new ArrayList<>();
        mList.add(new ScreenItem("Quotation from anywhere", "Your complete quotation process is now on your phone. Create, customize, and send quotation from anywhere.", R.drawable.invoicefromanywhere));
        mList.add(new ScreenItem("Look Professional", "Simply choose an quotation template add comapny details, products and more. Always look professional and stay organized.", R.drawable.img2));
        mList.add(new ScreenItem("Easy to quotation \n     on the go", "Easy to navigate and saves clients for repeat business.Saves pricing for any items or tasks.", R.drawable.img3));

        screenPager = findViewById(R.id.screen_viewpager);
        introViewPagerAdapter = new IntroViewPagerAdapter(this, mList);
        screenPager.setAdapter(introViewPagerAdapter);
        tabIndicator.setupWithViewPager(screenPager);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is read from the pager instead of the field, because swipes and tab
                // taps also change it. For example, on page 1 position becomes 2, the pager moves
                // to page 2, and 2 equals mList.size() - 1, so the Get Started layout is shown.
                position = screenPager.getCurrentItem();
                if (position < mList.size()) {
                    position++;
                    screenPager.setCurrentItem(position);
                }
                if (position == mList.size() - 1) {
                    loaddLastScreen();
                }
            }
        });

        // Covers reaching the last page by a swipe or a tab tap, which the Next button's check
        // does not see.
        tabIndicator.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == mList.size() - 1) {
                    loaddLastScreen();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), SettingActivity.class);
                startActivity(intent);
                // The flag is saved only here, so leaving the intro any other way shows it again
                // on the next launch.
                savePrefsData();
                finish();


            }
        });

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mList.size() is one past the last index, and ViewPager clamps it to the last
                // page. If the pager was not already there, the resulting tab selection calls
                // loaddLastScreen.
                screenPager.setCurrentItem(mList.size());
            }
        });
    }

    private boolean restorePrefData() {

        // Defaults to false, so a first launch with no stored value shows the intro.
        return sharedPreferences.getBoolean("isIntroOpnend", false);
    }

    private void savePrefsData() {
        sharedPreferences.edit().putBoolean("isIntroOpnend", true).apply();
    }

    private void loaddLastScreen() {

        btnNext.setVisibility(View.INVISIBLE);
        btnGetStarted.setVisibility(View.VISIBLE);
        tvSkip.setVisibility(View.INVISIBLE);
        tabIndicator.setVisibility(View.INVISIBLE);

        btnGetStarted.setAnimation(btnAnim);
    }
}
