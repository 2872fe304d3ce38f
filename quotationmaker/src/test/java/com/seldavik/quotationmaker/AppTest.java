package com.seldavik.quotationmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.seldavik.quotationmaker.data.datasource.DatabaseSource;
import com.seldavik.quotationmaker.data.db.DbHelper;
import com.seldavik.quotationmaker.data.entity.Customer;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;
import com.seldavik.quotationmaker.ui.adapter.ViewPagerAdapter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app from its launcher, as a new process would, and drives its screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    final Context context = ApplicationProvider.getApplicationContext();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    final DatabaseSource db = new DatabaseSource(context, new DbHelper(context));

    @Before
    public void newProcess() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        QuotationMaker.isApplicationOpenForFirstTime = true;
        QuotationMaker.customer = new Customer();
        QuotationMaker.selectedCustomer = null;
        QuotationMaker.company = null;
        QuotationMaker.customerList = null;
        QuotationMaker.productList = null;
        QuotationMaker.termList = null;
        QuotationMaker.selectedProductList.clear();
        QuotationMaker.selectedTermList.clear();
    }

    /** Launches the manifest's launcher and follows each activity that finishes into the next. */
    Activity start() {
        return follow(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    static Activity follow(Intent intent) {
        try {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            return activity.isFinishing() && next != null ? follow(next) : activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    DashBoardActivity dashboard() {
        prefs.edit().putBoolean("isIntroOpnend", true).putBoolean("setting_screen_first_time_key", true).commit();
        return (DashBoardActivity) start();
    }

    /** Opens a drawer entry, as a tap on it does. */
    static void open(DashBoardActivity dashboard, int position) {
        dashboard.onItemSelected(position);
        idle();
    }

    /** Opens the new quotation wizard on the given tab and returns that tab's fragment. */
    static Fragment tab(DashBoardActivity dashboard, int position) {
        ViewPager pager = dashboard.findViewById(R.id.viewPagerId);
        if (pager == null) {
            open(dashboard, DashBoardActivity.POS_NEW_QUOTATION);
            pager = dashboard.findViewById(R.id.viewPagerId);
        }
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(position);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work that other threads finish. */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** The laid out rows of a list. */
    static RecyclerView rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** The texts of the shown views, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
