/*
 * Sets up process-wide services when the app starts. It initialises Firebase, gives Remote Config
 * default values and starts an asynchronous fetch, then builds the dependency-injection component
 * from eight modules and installs a crash handler that logs before passing the error on. Screens
 * reach the component through getComponent. The chosen customer, company, products and terms are
 * kept in public static fields that last as long as the process.
 */
package com.seldavik.quotationmaker;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.seldavik.quotationmaker.data.entity.Company;
import com.seldavik.quotationmaker.data.entity.Customer;
import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.data.entity.Term;
import com.seldavik.quotationmaker.di.component.ApplicationComponent;
import com.seldavik.quotationmaker.di.component.DaggerApplicationComponent;
import com.seldavik.quotationmaker.di.module.ApplicationModule;
import com.seldavik.quotationmaker.di.module.ClientListFragmentModule;
import com.seldavik.quotationmaker.di.module.DashboardActivityModule;
import com.seldavik.quotationmaker.di.module.DatabaseModule;
import com.seldavik.quotationmaker.di.module.NewQuotationFragmentModule;
import com.seldavik.quotationmaker.di.module.PreviewPdfFragmentModule;
import com.seldavik.quotationmaker.di.module.ProductListFragmentModule;
import com.seldavik.quotationmaker.di.module.TermFragmentModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class QuotationMaker extends Application {

    private Thread.UncaughtExceptionHandler defaultUEH;
    private ApplicationComponent component;
    @Inject
    SharedPreferences sharedPreferences;

    /**
     * customer and the two selected lists start non-null; the other lists and the company data
     * start null until some other code assigns them.
     */
    public static Customer customer = new Customer();
    public static Customer selectedCustomer = null;
    public static Company company = null;
    public static Bitmap companyLogo = null;
    public static Bitmap companyUserSignature = null;
    public static List<Customer> customerList = null;
    public static List<Product> productList = null;
    public static List<Term> termList = null;
    public static List<Product> selectedProductList = new ArrayList<>();
    public static List<Term> selectedTermList = new ArrayList<>();
    /**
     * Statics are set again each time the class loads, so this reads true at the start of every
     * new process.
     */
    public static boolean isApplicationOpenForFirstTime = true;

    @Override
    public void onCreate() {
        super.onCreate();

        // Firebase is initialised first because FirebaseRemoteConfig.getInstance uses the default
        // FirebaseApp.
        FirebaseApp.initializeApp(this);
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        Map<String, Object> configDefaults = new HashMap<>();
        configDefaults.put("force_update_required", false);
        configDefaults.put("force_update_current_version", "1.0");
        configDefaults.put("force_update_store_url", "https://play.google.com/store/apps/details?id=com.seldavik.quotationmaker&hl=en");
        // Getters return these defaults until a fetched config is activated, so the three
        // force-update keys have values even with no network.
        firebaseRemoteConfig.setDefaultsAsync(configDefaults);
        // 60 is the cache expiry in seconds, so a fetch within a minute of the last successful one
        // is served from cache. Fetched values only take effect once activate runs on success; on
        // failure the defaults or earlier activated values stay.
        firebaseRemoteConfig.fetch(60L)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.d("SELDAVIK", "remote config is fetched.");
                        firebaseRemoteConfig.activate();
                    }
                });

        // Built once per process in onCreate; getComponent returns null if it is called before
        // this runs.
        component = DaggerApplicationComponent
                .builder()
                .applicationModule(new ApplicationModule(this))
                .databaseModule(new DatabaseModule())
                .productListFragmentModule(new ProductListFragmentModule())
                .clientListFragmentModule(new ClientListFragmentModule())
                .termFragmentModule(new TermFragmentModule())
                .newQuotationFragmentModule(new NewQuotationFragmentModule())
                .previewPdfFragmentModule(new PreviewPdfFragmentModule())
                .dashboardActivityModule(new DashboardActivityModule())
                .build();

        // The current handler is saved before it is replaced, so the new handler passes errors to
        // it and not back to itself.
        defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        try {
            Thread.setDefaultUncaughtExceptionHandler(_unCaughtExceptionHandler);
        } catch (SecurityException e) {
            Log.e("App_debug", "Could not set the Default Uncaught Exception Handler:" + e.getStackTrace());
        }
    }

    public ApplicationComponent getComponent() {
        return component;
    }

    // Logs the exception message, then hands over to the previous default handler
    private Thread.UncaughtExceptionHandler _unCaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            Log.i("App_debug", "Exception : " + ex.getMessage());
            // Handing the error to the saved handler keeps whatever crash handling was installed
            // before.
            defaultUEH.uncaughtException(thread, ex);
        }
    };
}
