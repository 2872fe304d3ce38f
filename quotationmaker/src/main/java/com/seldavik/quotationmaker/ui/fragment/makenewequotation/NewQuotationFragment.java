/*
 * Hosts the new-quotation flow as a five-tab pager and stops moves to later tabs until earlier
 * data exists. onCreateView binds the views, injects dependencies, and builds the pager, the tab
 * strip and a tab-selection receiver. onStart hands this view to the presenter, resets the term
 * and product selection values through it and registers the receiver; onStop unregisters it. When
 * a page is selected, shared preference values and QuotationMaker.selectedCustomer are checked in
 * a fixed order, and the first missing prerequisite sends a delayed broadcast.
 */
package com.seldavik.quotationmaker.ui.fragment.makenewequotation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.kekstudio.dachshundtablayout.DachshundTabLayout;
import com.seldavik.quotationmaker.QuotationMaker;
import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;
import com.seldavik.quotationmaker.ui.adapter.ViewPagerAdapter;
import com.seldavik.quotationmaker.ui.fragment.companyprofile.CompanyProfileFragment;
import com.seldavik.quotationmaker.ui.fragment.customer_list.ClientListFragment;
import com.seldavik.quotationmaker.ui.fragment.previewpdf.PreviewPdfFragment;
import com.seldavik.quotationmaker.ui.fragment.product_list.ProductListFragment;
import com.seldavik.quotationmaker.ui.fragment.temrsandconditions.TermsFragment;

import javax.inject.Inject;

public class NewQuotationFragment extends Fragment implements NewQuotationFragmmentMVP.View{

    // Bound by NewQuotationFragment$$ViewBinder
    DachshundTabLayout tabLayoutId;
    ViewPager viewPagerId;
    CoordinatorLayout corrdinator;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * views.
     */
    Unbinder unbinder;
    View view;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Set in onAttach and used by initView for the action bar.
     */
    DashBoardActivity dashBoardActivity;
    /**
     * Rebuilt on every onCreateView, registered in onStart and unregistered in onStop.
     */
    BroadcastReceiver broadcastReceiver;

    @Inject SharedPreferences sharedPreferences;
    @Inject Gson gson;
    @Inject NewQuotationFragmmentMVP.Presenter presenter;

    public NewQuotationFragment() {}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fragment instance across configuration changes; onAttach and onCreateView
        // still run again for the new activity and view, replacing the activity reference, adapter
        // and receiver.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Precondition: the host must be a DashBoardActivity, or this cast throws
        // ClassCastException.
        this.dashBoardActivity=(DashBoardActivity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_new_quotation, container, false);
        // Binding must come before initView, which reads viewPagerId and tabLayoutId; both are
        // null until bound.
        unbinder = ButterKnife.bind(this,view);
        ((QuotationMaker)getActivity().getApplication()).getComponent().inject(NewQuotationFragment.this);
        // Runs after injection, so sharedPreferences is set before any page listener reads it.
        initView();
        return view;
    }

    private void initView(){
        dashBoardActivity.showActionBar();
        dashBoardActivity.getSupportActionBar().setTitle(getResources().getString(R.string.Toolbar_NewQuotation));
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // Pages are indexed in add order: 0 CompanyProfileFragment, 1 ClientListFragment, 2
        // ProductListFragment, 3 TermsFragment, 4 PreviewPdfFragment. The numeric position checks
        // in onPageSelected and tabSelected depend on this order.
        viewPagerAdapter.addFragment(new CompanyProfileFragment(),getResources().getString(R.string.Tablayout_Company));
        viewPagerAdapter.addFragment(new ClientListFragment(),getResources().getString(R.string.Tablayout_Customer));
        viewPagerAdapter.addFragment(new ProductListFragment(),getResources().getString(R.string.Tablayout_Product));
        viewPagerAdapter.addFragment(new TermsFragment(),getResources().getString(R.string.Tablayout_Tearms));
        viewPagerAdapter.addFragment(new PreviewPdfFragment(),getResources().getString(R.string.Tablayout_Preview));
        viewPagerId.setAdapter(viewPagerAdapter);
        viewPagerId.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                if (position == 4) {
                    sharedPreferences.getString("company_key","");
                    // A missing flag reads as false, so with no stored flag the first check fails
                    // and the client action is sent.
                    boolean company_available= sharedPreferences.getBoolean("company_data_available",false);
                    if(!company_available) {
                        // A Handler built without a Looper argument uses this thread's looper, so
                        // the broadcast goes out on the UI thread about 100 ms after the page
                        // change.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getActivity().sendBroadcast(new Intent("com.seldavik.client"));
                            }
                        }, 100);
                        // Returning keeps the later checks from sending a second broadcast for the
                        // same selection.
                        return;
                    }
                    // Example: company flag true, customer set, selectedProduct stored as 0:
                    // contains is true and 0 <= 0, so the terms action is sent after 100 ms. With
                    // the key absent, contains is false and the preview action is sent at once.
                    if(QuotationMaker.selectedCustomer==null){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getActivity().sendBroadcast(new Intent("com.seldavik.product"));
                            }
                        }, 100);
                    }else if(sharedPreferences.contains("selectedProduct") &&sharedPreferences.getInt("selectedProduct",0) <=0){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getActivity().sendBroadcast(new Intent("com.seldavik.tearms"));
                            }
                        }, 100);
                    }else {
                        getActivity().sendBroadcast(new Intent("com.seldavik.preview"));
                    }
                } else {
                    tabSelected(position);
                }
            }

           @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Listens for "com.seldavik.tab", registered in onStart, and selects the tab given by
        // POSITION, which defaults to 0. POSITION must be a valid tab index.
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                final int position = intent.getIntExtra("POSITION", 0);
                // The selection is deferred 100 ms through a Handler instead of being made inside
                // onReceive.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tabLayoutId.getTabAt(position).select();
                    }
                }, 100);
            }
        };

        // Done after setAdapter, so the pager already holds its five pages when the tab strip is
        // linked to it.
        tabLayoutId.setupWithViewPager(viewPagerId);
    }

    @Override
    public void onStop() {
        // Pairs with the registration in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay matched.
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onStop();
    }

    /**
     * Runs a cut-down form of the onPageSelected chain for each page. Position 1 needs company
     * data, 2 also needs a selected customer, and 3 also needs a selectedProduct value that is
     * absent or above 0. The first failed check posts its broadcast after 100 ms and returns;
     * position 0, or a position whose checks all pass, sends nothing.
     */
    private void tabSelected(int position) {

        if (position == 4) {
            boolean company_available=sharedPreferences.getBoolean("company_data_available",false);
            if(!company_available){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().sendBroadcast(new Intent("com.seldavik.client"));
                    }
                }, 100);
                return;
            }
            if(QuotationMaker.selectedCustomer==null){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().sendBroadcast(new Intent("com.seldavik.product"));
                    }
                }, 100);
                return;
            }
            if(sharedPreferences.contains("selectedProduct") && sharedPreferences.getInt("selectedProduct",0) <= 0){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().sendBroadcast(new Intent("com.seldavik.tearms"));
                    }
                }, 100);
                return;
            }
            if(sharedPreferences.contains("select_term")) {
                if (sharedPreferences.getInt("select_term",0) <= 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().sendBroadcast(new Intent("com.seldavik.preview"));
                        }
                    }, 100);
                }
            }
            return;
        }


        // Example: position 3 with the company flag true, a selected customer and selectedProduct
        // stored as 5 passes every check, then skips the position 2 and 1 blocks because position
        // matches neither, so nothing is sent.
        if (position == 3) {
            boolean company_available=sharedPreferences.getBoolean("company_data_available",false);
            if(!company_available){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().sendBroadcast(new Intent("com.seldavik.client"));
                    }
                }, 100);
                return;
            }
            if(QuotationMaker.selectedCustomer==null){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("PRAXCOMPANY","Client1");
                        getActivity().sendBroadcast(new Intent("com.seldavik.product"));
                    }
                }, 100);
                return;
            }
            // A missing selectedProduct key passes, because contains returns false before the
            // value is read.
            if(sharedPreferences.contains("selectedProduct") && sharedPreferences.getInt("selectedProduct",0) <= 0){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().sendBroadcast(new Intent("com.seldavik.tearms"));
                    }
                }, 100);
                return;
            }

        }

        if (position == 2) {
            boolean company_available=sharedPreferences.getBoolean("company_data_available",false);
            if(!company_available){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().sendBroadcast(new Intent("com.seldavik.client"));
                    }
                }, 100);
                return;
            }
            if(QuotationMaker.selectedCustomer==null){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("PRAXCOMPANY","Client1");
                        getActivity().sendBroadcast(new Intent("com.seldavik.product"));
                    }
                }, 100);
                return;
            }
        }

        if(position==1) {
            boolean company_available=sharedPreferences.getBoolean("company_data_available",false);
            if (!company_available) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().sendBroadcast(new Intent("com.seldavik.client"));
                    }
                }, 100);
                return;
            }
         }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound views; it must run only once per bind, since a second unbind
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // setView must come first, because the presenter skips both reset calls while its view is
        // null.
        presenter.setView(this);
        // Each start resets the term and product selection values through the presenter, model and
        // repository.
        presenter.setUpdateTearmColumnValueToDefault();
        presenter.setUpdateProductColumnValueToDefault();
        IntentFilter intFilt = new IntentFilter("com.seldavik.tab");
        // Relies on the receiver built in onCreateView, which runs before onStart.
        getActivity().registerReceiver(broadcastReceiver,intFilt);
    }

    @Override
    public void setTermUpdateResponse(boolean response) {

    }

    @Override
    public void setProductUpdateResponse(boolean response) {

    }
}
