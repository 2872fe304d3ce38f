/*
 * Hosts the main screen: a sliding side menu whose entries swap fragments into the container, a
 * back handler that follows the back stack, an update prompt and a progress dialog. The first
 * onStart in a process loads the saved company JSON into QuotationMaker's static fields, with its
 * logo and signature bitmaps. It then starts a presenter chain: setProductData asks for clients,
 * setClientData asks for terms, and setTermList closes the dialog opened at the start. Product,
 * customer and term lists are kept in QuotationMaker statics, so fragments and the new-quotation
 * reset share them. On version codes up to 13, product totals are recomputed once and a preference
 * flag records that this was done.
 */
package com.seldavik.quotationmaker.ui.activity.dashboardactivity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.seldavik.quotationmaker.QuotationMaker;
import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.data.entity.Company;
import com.seldavik.quotationmaker.data.entity.Customer;
import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.data.entity.Term;
import com.seldavik.quotationmaker.data.interfaces.ProductListClickListener;
import com.seldavik.quotationmaker.ui.activity.contactus.ContactUsActivity;
import com.seldavik.quotationmaker.ui.adapter.draweradapter.DrawerAdapter;
import com.seldavik.quotationmaker.ui.adapter.draweradapter.DrawerItem;
import com.seldavik.quotationmaker.ui.adapter.draweradapter.SimpleItem;
import com.seldavik.quotationmaker.ui.adapter.draweradapter.SpaceItem;
import com.seldavik.quotationmaker.ui.fragment.companyprofile.CompanyProfileFragment;
import com.seldavik.quotationmaker.ui.fragment.home.HomeFragment;
import com.seldavik.quotationmaker.ui.fragment.makenewequotation.NewQuotationFragment;
import com.seldavik.quotationmaker.ui.fragment.previousquotation.PreviousQuotationFragment;
import com.seldavik.quotationmaker.ui.fragment.setting.SettingFragment;
import com.seldavik.quotationmaker.utils.ForceUpdateChecker;
import com.seldavik.quotationmaker.utils.navview.SlidingRootNav;
import com.seldavik.quotationmaker.utils.navview.SlidingRootNavBuilder;
import com.seldavik.quotationmaker.utils.navview.callback.DragStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class DashBoardActivity extends AppCompatActivity implements DrawerAdapter.OnItemSelectedListener, ProductListClickListener,
        ForceUpdateChecker.OnUpdateNeededListener, DashboardActivityMVP.View {
    /**
     * Each value is both an adapter index and an index into the title and icon arrays. 5 is
     * missing because the adapter's sixth entry is a SpaceItem, which puts contact us at 6 and
     * exit at 7.
     */
    public static final int POS_DASHBOARD = 0;
    public static final int POS_COMPANY_INFO = 1;
    public static final int POS_NEW_QUOTATION = 2;
    public static final int POS_PREVIOUS_QUOTATION = 3;
    public static final int POS_CHANGE_LANGUAGE = 4;
    public static final int POS_CONTACT_US = 6;
    public static final int POS_EXIT = 7;
    FrameLayout container;
    DrawerAdapter adapter;
    Toolbar toolbar;
    /**
     * fabClick reads this to choose its toast while a NewQuotationFragment is shown. It starts at
     * 0.
     */
    public int postion = 0;
    @Inject
    SharedPreferences sharedPreferences;
    CoordinatorLayout activityMain;
    FloatingActionButton fab;
    FragmentManager manager;
    private String[] screenTitles;
    private Drawable[] screenIcons;
    @Inject
    Context context;
    @Inject
    Gson gson;
    HomeFragment homeFragment;
    private SlidingRootNav slidingRootNav;
    /**
     * Both static lists are recreated empty in initViews each time an activity is created, so
     * selections made by an earlier instance are lost.
     */
    public static List<Customer> selectedCustomerList;
    public static List<Product> selectedProductList;
    /**
     * Holds the stored language_key value. Empty means no locale override is applied.
     */
    private String language = "";
    private Dialog mDialog = null;
    TextView textViewComapnyName;
    /**
     * Loaded from first_time_product_prices_13 in onCreate. setProductData sets it to true and
     * saves it, so later launches skip the price migration.
     */
    private boolean firstTimeMigratePrice;
    private List<Product> productList;

    @Inject
    DashboardActivityMVP.Presenter presenter;
    /**
     * Folder holding the company logo and signature files. It is built at the start of every
     * onStart, before the company load uses it.
     */
    String storagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashbaord);
        // Views have to be bound and dependencies injected before the preference read and
        // initViews, because both use sharedPreferences, gson, toolbar and fab.
        ButterKnife.bind(this);
        ((QuotationMaker) getApplication()).getComponent().inject(this);
        // Defaults to false when the key was never written, so an install without the flag counts
        // as not yet migrated.
        firstTimeMigratePrice = sharedPreferences.getBoolean("first_time_product_prices_13", false);
        // This activity is the callback, so an update the checker reports arrives in
        // onUpdateNeeded.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
        initViews();
        // Runs on every create. It only creates the file when the file does not exist yet.
        samplePdfGenerateForFirstTime();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view is attached again on each start, before the product load below can call back
        // into setProductData.
        presenter.setView(this);
        if (getVersionCode() < 20) {
            if (sharedPreferences.contains("company_key")) {
                String companyJson = sharedPreferences.getString("company_key", "");
                if (!companyJson.equals("")) {
                }
            }
        }
        // The path has the form external storage root / app_name string / Image /, and the
        // trailing slash is kept.
        storagePath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/Image/";
        // The static flag is cleared at once, so the company load and the presenter chain run once
        // per process, not on every return to the activity. The dialog shown here stays up until
        // setTermList dismisses it.
        if (QuotationMaker.isApplicationOpenForFirstTime) {
            QuotationMaker.isApplicationOpenForFirstTime = false;
            showDialog();
            if (sharedPreferences.contains("company_key")) {
                String companyJson = sharedPreferences.getString("company_key", "");
                if (!companyJson.equals("")) {
                    Company company = gson.fromJson(companyJson, Company.class);
                    // A company with a non-blank name sets company_data_available to true. Nothing
                    // here sets it back to false.
                    if (company != null && company.getCompanyName() != null && !company.getCompanyName().equalsIgnoreCase("")) {
                        sharedPreferences.edit().putBoolean("company_data_available", true).apply();
                    }
                    // Assigned even when parsing gives null, which replaces any earlier value.
                    QuotationMaker.company = company;

                    // The logo is decoded from storagePath plus the stored file name.
                    // BitmapFactory.decodeFile returns null when the file is missing or cannot be
                    // decoded, so companyLogo can be null afterwards.
                    if (company != null && company.getCompanyLogo() != null && !company.getCompanyLogo().equals("") && !company.getCompanyLogo().equalsIgnoreCase("")) {
                        File filePath = new File(storagePath, company.getCompanyLogo());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        QuotationMaker.companyLogo = BitmapFactory.decodeFile(filePath.getAbsolutePath(), options);
                    }

                    // The signature bitmap is loaded the same way as the logo and can also end up
                    // null.
                    if (company != null && company.getCompanyUserSignature() != null && !company.getCompanyUserSignature().equals("")) {
                        if (!company.getCompanyUserSignature().equalsIgnoreCase("")) {
                            File filePath = new File(storagePath, company.getCompanyUserSignature());
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            QuotationMaker.companyUserSignature = BitmapFactory.decodeFile(filePath.getAbsolutePath(), options);
                        }
                    }
                }
            }


            // Starts the chain: the presenter answers in setProductData, which asks for clients,
            // which leads to setTermList.
            if (getVersionCode() <= 13 && !firstTimeMigratePrice) {
                presenter.getProductData();
            } else {
                presenter.getProductData();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    private void initViews() {
        manager = getSupportFragmentManager();
        setSupportActionBar(toolbar);
        homeFragment = new HomeFragment();
        productList = new ArrayList<>();
        // The stored language name is mapped to a locale code: gujarati gives gu, hindi gives hi,
        // and any other non-empty value gives en. An empty or missing value leaves the device
        // locale in place.
        if (!(language = sharedPreferences.getString("language_key", "")).equals("")) {
            if (language.equals("gujarati")) {
                changeLanguage("gu");
            } else if (language.equals("hindi")) {
                changeLanguage("hi");
            } else {
                changeLanguage("en");
            }
        }
        // The drag listener reads company_key again at every drag start, so the drawer header
        // shows a company name saved after the activity was created. An empty preference parses to
        // null and leaves the header unchanged.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .addDragStateListener(new DragStateListener() {
                    @Override
                    public void onDragStart() {
                        String companyJson = sharedPreferences.getString("company_key", "");
                        Company company = gson.fromJson(companyJson, Company.class);
                        if (company != null) {
                            textViewComapnyName.setText(company.getCompanyName());
                        }

                    }

                    @Override
                    public void onDragEnd(boolean isMenuOpened) {

                    }
                })
                .withToolbarMenuToggle(toolbar)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(true)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();

        // Both arrays must be loaded before createItemFor, which indexes them by drawer position
        // up to 7, so each resource array needs at least eight entries.
        screenIcons = loadScreenIcons();
        screenTitles = loadScreenTitles();

        // The entries are listed in POS_ order, with the SpaceItem at index 5, so an adapter
        // position lines up with the constants that onItemSelected compares against.
        adapter = new DrawerAdapter(Arrays.asList(
                createItemFor(POS_DASHBOARD).setChecked(true),
                createItemFor(POS_COMPANY_INFO),
                createItemFor(POS_NEW_QUOTATION),
                createItemFor(POS_PREVIOUS_QUOTATION),
                createItemFor(POS_CHANGE_LANGUAGE),
                new SpaceItem(25),
                createItemFor(POS_CONTACT_US),
                createItemFor(POS_EXIT)));
        adapter.setListener(this);

        RecyclerView list = findViewById(R.id.list);
        // The header is filled once here from the saved company, and the drag listener above
        // refreshes it later.
        textViewComapnyName = findViewById(R.id.textViewCompanyName);
        String companyJson = sharedPreferences.getString("company_key", "");
        Company company = gson.fromJson(companyJson, Company.class);
        if (company != null) {
            textViewComapnyName.setText(company.getCompanyName());
        }
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        adapter.setSelected(POS_DASHBOARD);
        // These are the static lists that onClick and other screens change.
        selectedProductList = new ArrayList<>();
        selectedCustomerList = new ArrayList<>();
        // The click is passed to fabClick, which checks the container's current fragment at the
        // moment of the click.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabClick();
            }
        });

    }

    /**
     * Changes the locale on this activity's Resources. It runs after setContentView, so strings
     * already in the inflated layout stay as they were. Only later lookups, such as the drawer
     * titles loaded next and any new fragments, use the new language.
     */
    private void changeLanguage(String user_language) {
        Locale locale = new Locale(user_language);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Hides only a toolbar that is VISIBLE; an INVISIBLE one is left as it is.
     */
    public void hideActionBar() {
        if (toolbar != null && toolbar.getVisibility() == View.VISIBLE) {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only a GONE toolbar, so it undoes hideActionBar but does not change an INVISIBLE
     * state.
     */
    public void showActionBar() {
        if (toolbar != null && toolbar.getVisibility() == View.GONE) {
            toolbar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Creates an empty Sample.pdf in the public Quotation Maker/Sample folder when the file is
     * absent. The results of mkdirs and createNewFile are not checked, and an IOException is only
     * logged.
     */
    private void samplePdfGenerateForFirstTime() {
        File pdfFile;
        File quotationFolder = Environment.getExternalStoragePublicDirectory("/Quotation Maker/Sample/");
        if (!quotationFolder.exists()) {
            quotationFolder.mkdirs();
        }
        pdfFile = new File(quotationFolder, "Sample.pdf");
        try {
            if (!pdfFile.exists()) {
                pdfFile.createNewFile();
                FileOutputStream outputStream = new FileOutputStream(pdfFile);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
                outputStreamWriter.close();  //closing the stream
                outputStream.flush();
                outputStream.close();
            }
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    @Override
    public void onItemSelected(int position) {

        // Fragment swaps are posted to a Handler on the main thread, so they run after this
        // callback returns. The menu close at the end is posted after them and runs once the swap
        // has been queued.
        if (position == POS_EXIT) {
            finish();
        } else if (position == POS_COMPANY_INFO) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    CompanyProfileFragment fragment = new CompanyProfileFragment();
                    showFragment(fragment);
                }
            });
        } else if (position == POS_NEW_QUOTATION) {
            // A new quotation clears all earlier selections: both selected product lists, the
            // client_key, selectedProduct and select_term preferences, the selected customer, and
            // the selected flags on each cached customer, product and term.
            selectedProductList.clear();
            sharedPreferences.edit().putString("client_key", "").apply();
            sharedPreferences.edit().putInt("selectedProduct", 0).apply();
            sharedPreferences.edit().putInt("select_term", 0).apply();
            QuotationMaker.selectedCustomer = null;
            QuotationMaker.selectedProductList.clear();
            QuotationMaker.selectedTermList.clear();

            // The dialog stays up while the flags are cleared. The posted runnable dismisses it
            // just before the fragment swap.
            showDialog();
            for (int i = 0; i < QuotationMaker.customerList.size(); i++) {
                if (QuotationMaker.customerList.get(i).isSelected()) {
                    QuotationMaker.customerList.get(i).setSelected(false);
                }
            }
            for (int i = 0; i < QuotationMaker.productList.size(); i++) {
                if (QuotationMaker.productList.get(i).getIsSelected() == 1) {
                    QuotationMaker.productList.get(i).setSelected(0);
                }
            }
            for (int i = 0; i < QuotationMaker.termList.size(); i++) {
                if (QuotationMaker.termList.get(i).isSelected() == 1) {
                    QuotationMaker.termList.get(i).setSelected(0);
                }
            }
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    NewQuotationFragment fragment = new NewQuotationFragment();
                    showFragment(fragment);
                }
            });
        } else if (position == POS_DASHBOARD) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Reuses the instance created in initViews, so every dashboard visit shows the
                    // same HomeFragment.
                    if (homeFragment != null) {
                        showFragment(homeFragment);
                    } else {
                        showFragment(new HomeFragment());
                    }
                }
            });
        } else if (position == POS_PREVIOUS_QUOTATION) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    PreviousQuotationFragment fragment = new PreviousQuotationFragment();
                    showFragment(fragment);
                }
            });
        } else if (position == POS_CHANGE_LANGUAGE) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    SettingFragment fragment = new SettingFragment();
                    showFragment(fragment);
                }
            });
        } else if (position == POS_CONTACT_US) {
            // Contact us starts another activity and finishes this one. The menu close below is
            // still posted.
            Intent i = new Intent(this, ContactUsActivity.class);
            startActivity(i);
            finish();
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                slidingRootNav.closeMenu();
            }
        });


    }


    /**
     * An open menu is closed first. With zero or one back stack entry the activity finishes. With
     * more entries, a HomeFragment or an unknown fragment also finishes. The other four screens
     * call showFragment1(POS_DASHBOARD), which only changes the drawer selection; this method
     * never pops the back stack.
     */
    @Override
    public void onBackPressed() {
        if (slidingRootNav.isMenuOpened()) {
            slidingRootNav.closeMenu();
        } else {
            // Example: two menu visits push two entries. If PreviousQuotationFragment is showing,
            // the dashboard entry is selected and the activity stays open.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                    finish();
                } else {
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                    if (fragment instanceof HomeFragment) {
                        finish();
                    } else if (fragment instanceof CompanyProfileFragment) {
                        showFragment1(POS_DASHBOARD);
                    } else if (fragment instanceof NewQuotationFragment) {
                        showFragment1(POS_DASHBOARD);
                    } else if (fragment instanceof PreviousQuotationFragment) {
                        showFragment1(POS_DASHBOARD);
                    } else if (fragment instanceof SettingFragment) {
                        showFragment1(POS_DASHBOARD);
                    } else {
                        finish();
                    }
                }
            } else {
                finish();
            }
        }


    }

    /**
     * For pos 0 to 4 each branch passes the constant equal to pos, so this comes down to
     * setSelected(pos). Any other value, including 6 and 7, is ignored.
     */
    public void showFragment1(int pos) {

        if (pos == 1) {
            adapter.setSelected(POS_COMPANY_INFO);
        } else if (pos == 2) {
            adapter.setSelected(POS_NEW_QUOTATION);
        } else if (pos == 3) {
            adapter.setSelected(POS_PREVIOUS_QUOTATION);
        } else if (pos == 0) {
            adapter.setSelected(POS_DASHBOARD);
        } else if (pos == 4) {
            adapter.setSelected(POS_CHANGE_LANGUAGE);
        }
    }


    /**
     * CompanyProfileFragment is given com_key set to "1" in its arguments each time it is shown.
     */
    public void showFragment(Fragment fragment) {
        if (fragment instanceof CompanyProfileFragment) {
            Bundle bundle = new Bundle();
            bundle.putString("com_key", "1");
            fragment.setArguments(bundle);
        }

        // Every swap is added to the back stack, so each menu choice adds one to the count that
        // onBackPressed checks.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Colors are resolved through the injected context rather than this activity.
     */
    private DrawerItem createItemFor(int position) {
        return new SimpleItem(screenIcons[position], screenTitles[position])
                .withIconTint(color(R.color.textColorSecondary))
                .withTextTint(color(R.color.textColorPrimary))
                .withSelectedIconTint(color(R.color.colorAccent))
                .withSelectedTextTint(color(R.color.colorAccent));
    }


    private String[] loadScreenTitles() {
        return getResources().getStringArray(R.array.ld_activityScreenTitles);
    }

    private Drawable[] loadScreenIcons() {
        TypedArray ta = getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
        Drawable[] icons = new Drawable[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            int id = ta.getResourceId(i, 0);
            // A resource id of 0 leaves that slot null in the returned array.
            if (id != 0) {
                icons[i] = ContextCompat.getDrawable(this, id);
            }
        }
        // The TypedArray is recycled only after every id has been read, since it must not be used
        // once recycled.
        ta.recycle();
        return icons;
    }

    @ColorInt
    private int color(@ColorRes int res) {
        return ContextCompat.getColor(context, res);
    }

    /**
     * position and isAdd are ignored. List.remove removes only the first product that is equal to
     * the argument.
     */
    @Override
    public void onClick(int position, Product productSimpleDataModel, boolean isAdd) {
        selectedProductList.remove(productSimpleDataModel);

    }

    /**
     * While a NewQuotationFragment is shown, the toast depends on postion 0 to 3. Other postion
     * values show nothing, and so does any fragment other than these two.
     */
    public void fabClick() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof CompanyProfileFragment) {
            Toast.makeText(context, "Comapny", Toast.LENGTH_SHORT).show();
        } else if (fragment instanceof NewQuotationFragment) {
            if (postion == 0) {
                Toast.makeText(context, "CompanyProfileFragment", Toast.LENGTH_SHORT).show();
            } else if (postion == 1) {
                Toast.makeText(context, "ClientListFragment", Toast.LENGTH_SHORT).show();
            } else if (postion == 2) {
                Toast.makeText(context, "ProductFragment", Toast.LENGTH_SHORT).show();
            } else if (postion == 3) {
                Toast.makeText(context, "ViewPdfFragment", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * The dialog cannot be cancelled, so the user has to choose. Update opens updateUrl and
     * finishes, and No, thanks finishes, so either choice closes this activity.
     */
    @Override
    public void onUpdateNeeded(final String updateUrl) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("New version available")
                .setMessage("Please, update app to new version to continue use of this app.")
                .setCancelable(false)
                .setPositiveButton("Update",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                redirectStore(updateUrl);
                            }
                        }).setNegativeButton("No, thanks",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).create();
        dialog.show();
    }

    /**
     * Opens the update address with ACTION_VIEW in whatever app handles it, then closes this
     * activity.
     */
    private void redirectStore(String updateUrl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(updateUrl));
        // NEW_TASK starts the viewer in its own task, apart from this activity, which finishes
        // right after.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void productUpdateResponseForTotalPriceChange(boolean response) {

    }

    /**
     * First answer in the chain: it stores the products both locally and globally and asks for
     * clients before running the one-time migration below.
     */
    @Override
    public void setProductData(List<Product> products) {
        this.productList = products;
        QuotationMaker.productList = products;
        presenter.getClientData();
        // Runs only when the version code is 13 or lower and the flag is not set. The flag is
        // saved before the loop starts, so the migration is not started again on a later launch.
        if (getVersionCode() <= 13 && !firstTimeMigratePrice) {
            firstTimeMigratePrice = true;
            sharedPreferences.edit().putBoolean("first_time_product_prices_13", firstTimeMigratePrice).apply();
            for (int i = 0; i < products.size(); i++) {
                Product productSimpleDataModel = products.get(i);
                if (productSimpleDataModel != null) {

                    double mProductPrice = 0;
                    double mProductDiscount = 0;
                    double mProductDiscountInPercentage = 0;
                    double mProductGSTINR = 0;
                    // Each numeric field follows the same rule: null or empty is written back as
                    // "0" and counts as 0. Anything else is parsed, and a string that is not a
                    // number throws NumberFormatException out of this method.
                    if (productSimpleDataModel.getProductDiscount() != null) {
                        if (!productSimpleDataModel.getProductDiscount().isEmpty())
                            mProductDiscount = Double.parseDouble(productSimpleDataModel.getProductDiscount());
                        else {
                            productSimpleDataModel.setProductDiscount("0");
                            mProductDiscount = 0;
                        }
                    } else {
                        productSimpleDataModel.setProductDiscount("0");
                        mProductDiscount = 0;
                    }
                    double mProductGST = 0;
                    if (productSimpleDataModel.getProductDiscountInPercentage() != null) {
                        if (!productSimpleDataModel.getProductDiscountInPercentage().isEmpty())
                            mProductDiscountInPercentage = Double.parseDouble(productSimpleDataModel.getProductDiscountInPercentage());
                        else {
                            productSimpleDataModel.setProductDiscountInPercentage("0");
                            mProductDiscountInPercentage = 0;
                        }
                    } else {
                        productSimpleDataModel.setProductDiscountInPercentage("0");
                        mProductDiscountInPercentage = 0;
                    }
                    if (productSimpleDataModel.getProductGST() != null) {
                        if (!productSimpleDataModel.getProductGST().isEmpty())
                            mProductGST = Double.parseDouble(productSimpleDataModel.getProductGST());
                        else {
                            productSimpleDataModel.setProductGST("0");
                            mProductGST = 0;
                        }
                    } else {
                        productSimpleDataModel.setProductGST("0");
                        mProductGST = 0;
                    }
                    if (productSimpleDataModel.getProductGSTINR() != null) {
                        if (!productSimpleDataModel.getProductGSTINR().isEmpty())
                            mProductGSTINR = Double.parseDouble(productSimpleDataModel.getProductGSTINR());
                        else {
                            productSimpleDataModel.setProductGSTINR("0");
                            mProductGSTINR = 0;
                        }
                    } else {
                        productSimpleDataModel.setProductGSTINR("0");
                        mProductGSTINR = 0;
                    }
                    if (productSimpleDataModel.getProductPrice() != null) {
                        if (!productSimpleDataModel.getProductPrice().isEmpty())
                            mProductPrice = Double.parseDouble(productSimpleDataModel.getProductPrice());
                        else {
                            productSimpleDataModel.setProductPrice("0");
                            mProductPrice = 0;
                        }
                    } else {
                        productSimpleDataModel.setProductPrice("0");
                        mProductPrice = 0;
                    }
                    // A missing or empty quantity counts as 1.
                    double productQuantity = 1;
                    if (productSimpleDataModel.getProductQuantity() != null && !productSimpleDataModel.getProductQuantity().isEmpty()) {
                        productQuantity = Double.parseDouble(productSimpleDataModel.getProductQuantity());
                    }

                    // Total is price times quantity, plus the GST amount, minus the flat discount.
                    // Example: price 100, quantity 2, GST amount 36, discount 10 gives 200 + 36 -
                    // 10 = 226, stored as "226.0".
                    double totalPrice = mProductPrice * productQuantity;
                    totalPrice = totalPrice + mProductGSTINR - mProductDiscount;
                    productSimpleDataModel.setTotalPrice(String.valueOf(totalPrice));
                    // Each recomputed product is sent back to the presenter on its own, once per
                    // non-null entry.
                    presenter.updateProductItemForTotalPriceChange(productSimpleDataModel);
                }
            }
        }

    }

    /**
     * Returns 0 when the package lookup fails, and 0 passes both the below-20 and the 13-or-lower
     * checks.
     */
    public int getVersionCode() {
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }


    /**
     * Asks for terms before storing the clients. A null list keeps the previous
     * QuotationMaker.customerList.
     */
    @Override
    public void setClientData(List<Customer> clientData) {
        presenter.getTeamList();
        if (clientData != null) {
            QuotationMaker.customerList = clientData;
        }
    }

    /**
     * Last step of the chain: it dismisses the dialog from onStart and keeps the previous term
     * list when null arrives.
     */
    @Override
    public void setTermList(List<Term> termList) {
        dismissDialog();
        if (termList != null) {
            QuotationMaker.termList = termList;
        }
    }

    /**
     * One Dialog instance is reused. Its window and content are set again on every call, but show
     * is skipped while it is already visible, so the calls from onStart and the new-quotation path
     * do not stack dialogs. The user can close it with back or a tap outside.
     */
    private void showDialog() {
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.AppCompatAlertDialogStyle);
        }
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(R.layout.custom_progress_dialog);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is not showing, so setTermList can call it
     * even if showDialog never ran.
     */
    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }



}
