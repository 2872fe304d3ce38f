/*
 * Shows stored products in a searchable list and lets the user add, edit, select and delete them
 * through dialogs. Database work goes to an injected presenter, whose results come back through
 * the View callbacks. Loaded products are cached in the static QuotationMaker.productList, which
 * onStart reuses instead of reloading, and which add, edit and delete keep in step with the
 * adapter. One Dialog field is reused for the add, delete and select-item layouts by swapping
 * content views, while editing builds a new Dialog into the same field. Both product dialogs fill
 * shared input fields that editTextChangeLogin reads to price the product.
 */
package com.seldavik.quotationmaker.ui.fragment.product_list;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.iammert.library.ui.multisearchviewlib.MultiSearchView;
import com.seldavik.quotationmaker.QuotationMaker;
import com.seldavik.quotationmaker.R;
import com.seldavik.quotationmaker.data.entity.Product;
import com.seldavik.quotationmaker.data.interfaces.ProductListClickListener;
import com.seldavik.quotationmaker.data.interfaces.ProductListEditlistener;
import com.seldavik.quotationmaker.data.interfaces.ProductListLongClickListener;
import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashBoardActivity;
import com.seldavik.quotationmaker.utils.Global;
import com.seldavik.quotationmaker.utils.KeyboardUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ProductListFragment extends Fragment implements ProductListFragmentMVP.View {

    /**
     * Injected during onCreateView, so it is null before the view is created. onStart then hands
     * it this fragment as its view on every start.
     */
    @Inject
    ProductListFragmentMVP.Presenter presenter;

    @Inject
    Context context;

    @Inject
    SharedPreferences sharedPreferences;

    /**
     * These four view fields are filled by the view binder in onCreateView and set back to null in
     * onDestroyView.
     */
    RecyclerView recyclerViewProductList;

    MultiSearchView multiSearchView;

    FloatingActionButton fabAddProduct;

    TextView textViewNoDataAvailable;

    private boolean isViewShown = false;

    /**
     * productList is the list that search filters against. newSearchProductList holds the latest
     * filter result. preSelectedItemList is taken from DashBoardActivity.selectedProductList in
     * initView.
     */
    private List<Product> productList, newSearchProductList, preSelectedItemList;
    ProductListAdapter productListAdapter;
    /**
     * The product being added. addProductResponse later sets its id and inserts this same object
     * into the list, so if it were replaced before the response arrived, the wrong object would
     * get the id.
     */
    private Product product;
    /**
     * Shared by the add, delete and select-item flows. The edit flow replaces it with a new
     * Dialog, which the other flows then go on to reuse.
     */
    private Dialog dialog;
    AlertDialog alertDialog;
    private Spinner spinner;
    private ImageView spinnerArrow;
    private EditText editTextProductName, editTextQuantity, editTextPrice, editSpinner, editTextGST;
    private AppCompatEditText editTextDiscount;
    private AppCompatTextView textAmount;
    private RelativeLayout spinnerLayout;

    View view;
    private Unbinder unbinder;
    private ProductListClickListener productListClickListener;
    /**
     * Cache index of the product confirmed for deletion, read by deleteProductResponse. It is -1
     * until the first confirmation.
     */
    private int deleteProdeuctPosition = -1;
    /**
     * Final price from the last editTextChangeLogin or getProductTotalPrice run. The Add button
     * stores it as the new product's total.
     */
    private double productTotalPrice = 0.00;
    private String language = "";
    private DashBoardActivity dashBoardActivity;
    /**
     * Scratch copy of the stored selected-product count, used by the selection toggle.
     */
    int i = 0;
    private TextView textViewDiscountInRuppes, textViewGSTInRuppes;
    TextView textViewDiscountInRuppesCurrencySymbol, textViewTaxInRuppesCurrencySymbol;
    /**
     * Discount and tax amounts in currency. They are recomputed on every price-field edit and
     * reset to 0 when the add dialog opens.
     */
    double discountInRuppes = 0, gstInRuppe = 0;
    /**
     * Built in onCreateView with US symbols, so amounts always print with a dot and two decimals;
     * for example, 212.4 prints as 212.40.
     */
    DecimalFormat precision;
    String currencySymbolOfCurrency;
    private boolean firstTimeMigrate = true;

    public ProductListFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a DashBoardActivity; any other host fails the cast. The same activity
        // object also serves as the adapter's click listener.
        productListClickListener = dashBoardActivity = ((DashBoardActivity) context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance and its non-view fields survive activity recreation, while
        // onCreateView still runs again to rebuild the views.
        setRetainInstance(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isViewShown becomes true only when a visible hint arrives after the view exists. Any
        // hint before the view exists resets it to false, and a hidden hint with a view leaves it
        // unchanged.
        if (this.getView() != null) {
            if (isVisibleToUser) {
                isViewShown = true;
            }
        } else {
            isViewShown = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding fragmentProductlistBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_productlist, container, false);
        view = fragmentProductlistBinding.getRoot();
        // Binding and injection must both happen before initView, which immediately uses the bound
        // views and the injected preferences.
        unbinder = ButterKnife.bind(this, view);
        ((QuotationMaker) getActivity().getApplication()).getComponent().inject(this);
        precision = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        // The currency code defaults to INR when none is stored. onStart reads it again so that a
        // value changed elsewhere is picked up.
        currencySymbolOfCurrency = sharedPreferences.getString("currency_key", "INR");
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter gets this view before any data request whose answer comes back through
        // setProductData.
        presenter.setView(this);
        currencySymbolOfCurrency = sharedPreferences.getString("currency_key", "INR");
        // Only a null cache triggers a database load. Once an earlier load has filled the cache,
        // returning to this screen just redisplays it.
        if (QuotationMaker.productList == null) {
            presenter.getProductData();
        } else {
            setProductData(QuotationMaker.productList);
        }
        // Registered here and unregistered in onStop, so the select-item alert can only open while
        // the fragment is started.
        IntentFilter intentFilterProduct = new IntentFilter("com.seldavik.product");
        getActivity().registerReceiver(broadcastReceiver, intentFilterProduct);
    }

    /**
     * Any "com.seldavik.product" broadcast received while started opens the select-item alert.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showAlertDialog();
        }
    };

    @Override
    public void onStop() {
        // This must stay paired with the registration in onStart, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onStop();
    }

    /**
     * Prepares the reusable dialog, applies the saved language, and wires the list, the search
     * view and the add button. It runs on every onCreateView.
     */
    private void initView() {
        dialog = new Dialog(getActivity(), R.style.PauseDialog);
        dialog.setContentView(R.layout.add_product_dialog_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);


        productList = new ArrayList<>();
        preSelectedItemList = DashBoardActivity.selectedProductList;
        language = sharedPreferences.getString("language_key", "");
        // An empty stored language leaves the current locale alone. gujarati maps to gu, hindi to
        // hi, and any other stored value to en.
        if (!language.equals("")) {
            if (language.equals("gujarati"))
                changeLanguage("gu");
            else if (language.equals("hindi"))
                changeLanguage("hi");
            else
                changeLanguage("en");
        }

        // This layout manager is replaced by a plain vertical one in setUpRecycleViewAdapter once
        // data arrives.
        recyclerViewProductList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }

            @Override public boolean canScrollHorizontally() {
                return true;
            }
        });

        multiSearchView.setSearchViewListener(new MultiSearchView.MultiSearchViewListener() {
            @Override
            public void onItemSelected(int index, CharSequence s) {
            }

            @Override
            public void onSearchComplete(int index, CharSequence s) {
            }

            // An empty query restores the full list and hides the keyboard. Otherwise the list is
            // filtered by name on each text change.
            @Override
            public void onTextChanged(int index, CharSequence s) {
                if (s.length() == 0) {
                    searchFilter("");
                    Global.hideKeyboard(getActivity());
                } else {
                    searchFilter(s.toString());
                }
            }

            @Override
            public void onSearchItemRemoved(int index) {
                searchFilter("");
                Global.hideKeyboard(getActivity());
            }
        });

        recyclerViewProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down hides the add button, and so does scrolling up while it is shown.
                // onScrollStateChanged shows it again once the list comes to rest.
                if (dy > 0 || dy < 0 && fabAddProduct.isShown())
                    fabAddProduct.hide();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fabAddProduct.show();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        fabAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the amounts left by a previous dialog before the form is rebuilt.
                gstInRuppe = 0;
                discountInRuppes = 0;
                // The locale is reapplied before the form is inflated, so the dialog's strings
                // come from the chosen language.
                if (!language.equals("")) {
                    if (language.equals("gujarati"))
                        changeLanguage("gu");
                    else if (language.equals("hindi"))
                        changeLanguage("hi");
                    else
                        changeLanguage("en");
                }
                // Resetting the content view inflates a fresh form. Every field below is looked up
                // again and so refers to this dialog's new views, which the shared fields then
                // point to.
                dialog.setContentView(R.layout.add_product_dialog_layout);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                editTextProductName = (EditText) dialog.findViewById(R.id.editTextProductName);
                editTextQuantity = (EditText) dialog.findViewById(R.id.editTextQuantity);
                editTextPrice = (EditText) dialog.findViewById(R.id.editTextPrice);
                editTextDiscount = (AppCompatEditText) dialog.findViewById(R.id.editTextDiscount);
                AppCompatTextView btnAddProduct = (AppCompatTextView) dialog.findViewById(R.id.btnAddProduct);
                AppCompatTextView textHeadingId = (AppCompatTextView) dialog.findViewById(R.id.textHeadingId);
                TextView txtclose = (TextView) dialog.findViewById(R.id.txtclose);
                spinner = (Spinner) dialog.findViewById(R.id.spinner);
                spinnerArrow = (ImageView) dialog.findViewById(R.id.spinnerArrow);
                editSpinner = (EditText) dialog.findViewById(R.id.editSpinner);
                spinnerLayout = (RelativeLayout) dialog.findViewById(R.id.spinnerLayout);
                textAmount = (AppCompatTextView) dialog.findViewById(R.id.textAmount);
                textViewDiscountInRuppes = (TextView) dialog.findViewById(R.id.textViewDiscountInRuppes);
                editTextGST = (EditText) dialog.findViewById(R.id.editTextGST);
                textViewGSTInRuppes = (TextView) dialog.findViewById(R.id.textViewGSTInRuppes);

                textViewDiscountInRuppesCurrencySymbol = (TextView) dialog.findViewById(R.id.textViewDiscountInRuppesCurrencySymbol);
                textViewTaxInRuppesCurrencySymbol = (TextView) dialog.findViewById(R.id.textViewTaxInRuppesCurrencySymbol);

                // Both currency labels show the stored currency code, INR by default.
                textViewDiscountInRuppesCurrencySymbol.setText("" + sharedPreferences.getString("currency_key", "INR"));
                textViewTaxInRuppesCurrencySymbol.setText("" + sharedPreferences.getString("currency_key", "INR"));
                textHeadingId.setText(getResources().getString(R.string.AddProduct));
                btnAddProduct.setText(getResources().getString(R.string.Add));

                btnAddProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The product is built only when validation passes. The dialog stays open
                        // until addProductResponse reports the result.
                        if (validation()) {

                            product = new Product();
                            product.setProductName(editTextProductName.getText().toString().trim());
                            product.setProductQuantity(editTextQuantity.getText().toString().trim());
                            // When the free-text unit field is showing, its text is the unit;
                            // otherwise the chosen spinner entry is used.
                            if (editSpinner.getVisibility() != View.VISIBLE) {
                                product.setProductQuantityType(spinner.getSelectedItem().toString().trim());
                            } else
                                product.setProductQuantityType(editSpinner.getText().toString().trim());

                            product.setProductPrice(editTextPrice.getText().toString().trim());
                            // The discount is stored twice: as a currency amount from the last
                            // calculation, for example "20.0", and as the typed percentage.
                            product.setProductDiscount("" + discountInRuppes);
                            product.setProductDiscountInPercentage(editTextDiscount.getText().toString().trim());
                            // Every price, quantity, discount or tax edit reruns
                            // editTextChangeLogin, which keeps this total current.
                            product.setTotalPrice(String.valueOf(productTotalPrice));

                            product.setProductGST(editTextGST.getText().toString().trim());

                            // Non-blank tax text stores the computed tax amount; blank tax text
                            // stores 0.0.
                            if (!editTextGST.getText().toString().trim().equals("") && !editTextGST.getText().toString().trim().equals("")) {
                                product.setProductGSTINR("" + gstInRuppe);
                            } else {
                                product.setProductGSTINR("0.0");
                            }
                            // The outcome arrives in addProductResponse together with the new row
                            // id.
                            presenter.addProduct(product);
                        }
                    }
                });
                // Closing discards the form without saving anything.
                txtclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // Index 0 is a placeholder that validation rejects. Choosing Other switches to the
                // free-text unit field.
                List<String> categories = new ArrayList<>();
                categories.add("Choose *");
                categories.add("Quantity");
                categories.add("set");
                categories.add("Other");

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_spinner_item, categories);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(dataAdapter);

                // Tapping anywhere on the row opens the spinner's drop-down.
                spinnerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        spinner.performClick();
                    }
                });
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Other hides the spinner row and moves focus and the keyboard to the
                        // free-text unit field. The placeholder only hides the keyboard.
                        if (spinner.getSelectedItem().toString().equals("Other")) {
                            editSpinner.setVisibility(View.VISIBLE);
                            spinnerLayout.setVisibility(View.GONE);
                            editSpinner.setFocusableInTouchMode(true);
                            editSpinner.setFocusable(true);
                            editSpinner.requestFocus();
                            KeyboardUtils.showKeyboard(editSpinner, getActivity());
                        }
                        if (spinner.getSelectedItem().toString().equals("Choose *")) {
                            KeyboardUtils.hideSoftKeyboard(editSpinner, getActivity());
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                editSpinner.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Clearing the free text returns to the spinner at the placeholder, so a
                        // unit must be picked again. Any text keeps the free-text field in view.
                        if (s.toString().trim().length() == 0) {
                            spinner.setSelection(0);
                            spinnerLayout.setVisibility(View.VISIBLE);
                            editSpinner.setVisibility(View.GONE);
                        } else {
                            spinnerLayout.setVisibility(View.GONE);
                            editSpinner.setVisibility(View.VISIBLE);
                        }
                    }
                });

                // Price, quantity, discount and tax each rerun the calculation after every edit,
                // which keeps the amount labels and the stored amounts current.
                editTextPrice.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        editTextChangeLogin();
                    }
                });
                editTextQuantity.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        editTextChangeLogin();
                    }
                });
                editTextDiscount.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        editTextChangeLogin();
                    }
                });
                editTextGST.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        editTextChangeLogin();
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The unbinder throws if it is called a second time.
        unbinder.unbind();
    }

    @Override
    public void setProductData(List<Product> productData) {
        // A null result does nothing. An empty result only shows the no-data label and leaves the
        // cache unchanged, so a still-null cache makes the next onStart ask the presenter again.
        if (productData != null) {
            if (productData.isEmpty()) {
                textViewNoDataAvailable.setVisibility(View.VISIBLE);
            } else {
                // The same list object becomes both the cache and productList, so a change to one
                // shows in the other.
                QuotationMaker.productList = productData;
                productList = productData;
                setUpRecycleViewAdapter(QuotationMaker.productList);
            }
        }
    }

    /**
     * Builds a new adapter over the given list and attaches it. The adapter reports edit and
     * selection taps through the edit listener and long presses through the long-click listener.
     */
    private void setUpRecycleViewAdapter(List<Product> productData) {
        multiSearchView.setVisibility(View.VISIBLE);
        recyclerViewProductList.setVisibility(View.VISIBLE);
        productListAdapter = new ProductListAdapter(sharedPreferences.getString("currency_key", "INR"), productData, context, productListClickListener, new ProductListEditlistener() {
            @Override
            public void onClick(int position, Product product, boolean isEdited) {
                // A true isEdited means the edit control was tapped; otherwise the tap toggles the
                // product's selection.
                if (isEdited) {
                    if (!language.equals("")) {
                        if (language.equals("gujarati"))
                            changeLanguage("gu");
                        else if (language.equals("hindi"))
                            changeLanguage("hi");
                        else
                            changeLanguage("en");
                    }
                    // A new Dialog replaces the field, so the add, delete and alert flows that
                    // follow reuse this one.
                    dialog = new Dialog(getActivity(), R.style.PauseDialog);
                    dialog.setContentView(R.layout.add_product_dialog_layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    editTextProductName = (EditText) dialog.findViewById(R.id.editTextProductName);
                    editTextQuantity = (EditText) dialog.findViewById(R.id.editTextQuantity);
                    editTextPrice = (EditText) dialog.findViewById(R.id.editTextPrice);
                    editTextDiscount = (AppCompatEditText) dialog.findViewById(R.id.editTextDiscount);
                    AppCompatTextView btnAddProduct = (AppCompatTextView) dialog.findViewById(R.id.btnAddProduct);
                    AppCompatTextView textHeadingId = (AppCompatTextView) dialog.findViewById(R.id.textHeadingId);
                    TextView txtclose = (TextView) dialog.findViewById(R.id.txtclose);
                    spinner = (Spinner) dialog.findViewById(R.id.spinner);
                    spinnerArrow = (ImageView) dialog.findViewById(R.id.spinnerArrow);
                    editSpinner = (EditText) dialog.findViewById(R.id.editSpinner);
                    spinnerLayout = (RelativeLayout) dialog.findViewById(R.id.spinnerLayout);
                    textAmount = (AppCompatTextView) dialog.findViewById(R.id.textAmount);
                    textViewDiscountInRuppes = (TextView) dialog.findViewById(R.id.textViewDiscountInRuppes);
                    editTextGST = (EditText) dialog.findViewById(R.id.editTextGST);
                    textViewGSTInRuppes = (TextView) dialog.findViewById(R.id.textViewGSTInRuppes);

                    textViewDiscountInRuppesCurrencySymbol = (TextView) dialog.findViewById(R.id.textViewDiscountInRuppesCurrencySymbol);
                    textViewTaxInRuppesCurrencySymbol = (TextView) dialog.findViewById(R.id.textViewTaxInRuppesCurrencySymbol);
                    // The labels fall back to INR when there are no preferences or no cached
                    // currency code.
                    if (sharedPreferences != null) {
                        if (currencySymbolOfCurrency != null) {
                            textViewDiscountInRuppesCurrencySymbol.setText("" + currencySymbolOfCurrency);
                            textViewTaxInRuppesCurrencySymbol.setText("" + currencySymbolOfCurrency);
                        } else {
                            textViewDiscountInRuppesCurrencySymbol.setText("INR");
                            textViewTaxInRuppesCurrencySymbol.setText("INR");
                        }
                    } else {
                        textViewDiscountInRuppesCurrencySymbol.setText("INR");
                        textViewTaxInRuppesCurrencySymbol.setText("INR");
                    }


                    final List<String> categories = new ArrayList<>();
                    categories.add("Choose *");
                    categories.add("Quantity");
                    categories.add("set");
                    categories.add("Other");

                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                            android.R.layout.simple_spinner_item, categories);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(dataAdapter);

                    // The fields are filled before the text watchers are attached further down, so
                    // filling them does not run a calculation.
                    editTextProductName.setText(product.getProductName());
                    editTextQuantity.setText(product.getProductQuantity());
                    editTextPrice.setText(product.getProductPrice());
                    editTextDiscount.setText(product.getProductDiscountInPercentage());
                    textViewDiscountInRuppes.setText(product.getProductDiscount());

                    editTextGST.setText(product.getProductGST());
                    textViewGSTInRuppes.setText(product.getProductGSTINR());
                    // These strings must hold numbers; the add path stores them from doubles, for
                    // example "20.0", and the update path from the two-decimal labels.
                    gstInRuppe = Double.parseDouble(product.getProductGSTINR());
                    discountInRuppes = Double.parseDouble(product.getProductDiscount());
                    // Gujarati and Hindi use the localized amount label, and any other or empty
                    // language uses the English one. The stored total is shown with two decimals
                    // and the currency code.
                    if (!language.equals("")) {
                        if (language.equals("gujarati"))
                            textAmount.setText(getResources().getString(R.string.Product_Amount)
                                    + precision.format(Double.parseDouble(product.getTotalPrice()))
                                    + " " + sharedPreferences.getString("currency_key", "INR"));

                        else if (language.equals("hindi"))
                            textAmount.setText(getResources().getString(R.string.Product_Amount)
                                    + precision.format(Double.parseDouble(product.getTotalPrice()))
                                    + " " + sharedPreferences.getString("currency_key", "INR"));
                        else
                            textAmount.setText("Amount: "
                                    + precision.format(Double.parseDouble(product.getTotalPrice()))
                                    + " " + sharedPreferences.getString("currency_key", "INR"));

                    } else
                        textAmount.setText("Amount: "
                                + precision.format(Double.parseDouble(product.getTotalPrice()))
                                + " " + sharedPreferences.getString("currency_key", "INR"));

                    // Looks for the stored unit among the spinner entries, ignoring case; for
                    // example, SET matches set at index 2. With no match, the free-text field
                    // shows the stored unit instead.
                    int index = -1;
                    for (int i = 0; i < categories.size(); i++) {
                        if (categories.get(i).equalsIgnoreCase(product.getProductQuantityType())) {
                            index = i;
                            break;
                        }
                    }
                    if (index == -1) {
                        editSpinner.setVisibility(View.VISIBLE);
                        spinnerLayout.setVisibility(View.GONE);
                        editSpinner.setText(product.getProductQuantityType());
                    } else {
                        spinner.setSelection(index);
                    }
                    textHeadingId.setText(getResources().getString(R.string.UpdateProduct));
                    btnAddProduct.setText(getResources().getString(R.string.Update));
                    btnAddProduct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (validation()) {
                                // This changes the Product instance the adapter passed in. The
                                // product's cache slot is then replaced and its row redrawn.
                                product.setProductName(editTextProductName.getText().toString().trim());
                                product.setProductQuantity(editTextQuantity.getText().toString().trim());
                                if (editSpinner.getVisibility() != View.VISIBLE) {
                                    product.setProductQuantityType(spinner.getSelectedItem().toString().trim());
                                } else
                                    product.setProductQuantityType(editSpinner.getText().toString().trim());
                                product.setProductPrice(editTextPrice.getText().toString().trim());
                                // Unlike the add path, the currency amounts are read back from the
                                // labels, which hold two-decimal text.
                                product.setProductDiscount(textViewDiscountInRuppes.getText().toString().trim());
                                product.setProductDiscountInPercentage(editTextDiscount.getText().toString().trim());
                                // Recomputes the total from the current fields, which also
                                // rewrites the amount labels and the stored discount and tax
                                // amounts.
                                product.setTotalPrice(String.valueOf(getProductTotalPrice()));
                                product.setProductGST(editTextGST.getText().toString().trim());
                                product.setProductGSTINR(textViewGSTInRuppes.getText().toString().trim());
                                // The outcome arrives in productUpdateResponse, which closes the
                                // dialog on success.
                                presenter.updateProductItem(product);

                                //Level 1st(reflect changes in main productData list)
                                QuotationMaker.productList.set(QuotationMaker.productList.indexOf(product), product);
                                //Level 2nd(reflect changes in product adapter actual productData list)
                                productListAdapter.notifyItemChanged(position);
                            }
                        }
                    });

                    // Closing keeps the product as it was, since its fields are only changed
                    // inside the update click.
                    txtclose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    spinnerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            spinner.performClick();
                        }
                    });

                    // Units are handled the same way as in the add dialog.
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (spinner.getSelectedItem().toString().equals("Other")) {
                                editSpinner.setVisibility(View.VISIBLE);
                                spinnerLayout.setVisibility(View.GONE);
                                editSpinner.setFocusableInTouchMode(true);
                                editSpinner.setFocusable(true);
                                editSpinner.requestFocus();
                                KeyboardUtils.showKeyboard(editSpinner, getActivity());
                            }
                            if (spinner.getSelectedItem().toString().equals("Choose *")) {
                                KeyboardUtils.hideSoftKeyboard(editSpinner, getActivity());
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                    editSpinner.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s.toString().trim().length() == 0) {
                                spinner.setSelection(0);
                                spinnerLayout.setVisibility(View.VISIBLE);
                                editSpinner.setVisibility(View.GONE);
                            } else {
                                spinnerLayout.setVisibility(View.GONE);
                                editSpinner.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    // These watchers come after the fields are filled, so only later user edits
                    // recompute the amounts.
                    editTextPrice.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            editTextChangeLogin();
                        }
                    });
                    editTextQuantity.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            editTextChangeLogin();
                        }
                    });
                    editTextDiscount.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            editTextChangeLogin();
                        }
                    });
                    editTextGST.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            editTextChangeLogin();
                        }
                    });
                    dialog.show();
                } else {
                    // When isSelected returns 0, the stored selected count drops by one but never
                    // below 0; for example, 3 becomes 2 and 0 stays 0. Any other value adds one,
                    // and the presenter then saves the state.
                    if (product.isSelected() == 0) {
                        Log.i("PRAXSELECTED", "if");
                        i = sharedPreferences.getInt("selectedProduct", 0);
                        Log.i("PRAXSELECTEDIkk", "i: " + sharedPreferences.getInt("selectedProduct", 0));
                        if (i > 0) {
                            sharedPreferences.edit().putInt("selectedProduct", i - 1).apply();
                        } else {
                            sharedPreferences.edit().putInt("selectedProduct", 0).apply();
                        }

                        presenter.updateProductSelectedOrNot(product);
                    } else {
                        Log.i("PRAXSELECTED", "else");
                        i = sharedPreferences.getInt("selectedProduct", 0);
                        sharedPreferences.edit().putInt("selectedProduct", i + 1).apply();
                        Log.i("PRAXSELECTEDI", "i: " + sharedPreferences.getInt("selectedProduct", 0));
                        presenter.updateProductSelectedOrNot(product);
                        Log.i("PRAXSELECTEDI", "i: " + sharedPreferences.getInt("selectedProduct", 0));
                    }
                }
            }
        }, new ProductListLongClickListener() {
            @Override
            public void onClick(int position, Product product) {
                showCustomDialog(position, product);
            }
        });
        // Replaces the layout manager set in initView with a plain vertical one and turns off
        // nested scrolling before attaching the adapter.
        recyclerViewProductList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerViewProductList.setNestedScrollingEnabled(false);
        recyclerViewProductList.setLayoutManager(layoutManager);
        recyclerViewProductList.setAdapter(productListAdapter);
    }

    @Override
    public void addProductResponse(long productId) {
        // A negative id means the insert failed, and the error shows inside the still-open dialog.
        // Otherwise the dialog closes and the saved product receives its id.
        if (productId >= 0) {
            Global.showSnackBar(fabAddProduct, getResources().getString(R.string.ProductList_ProductAddSuccess));
            dialog.dismiss();
            product.setProductId(productId);
            // For the first product the adapter is built now. After that, the product goes to the
            // top of the cache and the adapter is handed the list again.
            if (productList.isEmpty()) {
                textViewNoDataAvailable.setVisibility(View.GONE);
                productList.add(product);
                QuotationMaker.productList = productList;
                setUpRecycleViewAdapter(QuotationMaker.productList);
            } else {
                recyclerViewProductList.scrollToPosition(0);
                QuotationMaker.productList.add(0, product);
                productListAdapter.addProduct(QuotationMaker.productList);
            }
        } else {
            Global.showSnackBar(dialog.findViewById(R.id.dialogRootView), getResources().getString(R.string.ProductList_ProductAddError));
        }
    }

    @Override
    public void productUpdateResponse(boolean isUpdated) {
        // On failure the dialog stays open and shows the error in its own root view.
        if (isUpdated) {
            Global.showSnackBar(fabAddProduct, getResources().getString(R.string.ProductList_ProductUpdateSuccess));
            dialog.dismiss();
        } else {
            Global.showSnackBar(dialog.findViewById(R.id.dialogRootView), getResources().getString(R.string.ProductList_ProductUpdateError));
        }
    }

    /**
     * The result of saving a selection change needs no action on this screen.
     */
    @Override
    public void setUpdateSelectedOrNotProductResponse(boolean isUpdated) {
    }

    @Override
    public void deleteProductResponse(int rowCount) {
        // The confirmation closes whatever the result. A rowCount above 0 means the delete took
        // effect.
        dialog.dismiss();
        if (rowCount > 0) {
            if (!QuotationMaker.selectedProductList.isEmpty())//Remove product from preselected itemList also
                QuotationMaker.selectedProductList.remove(QuotationMaker.productList.get(deleteProdeuctPosition));
            // Removes the cache entry at the index recorded on confirmation, before the adapter
            // receives the shortened list.
            QuotationMaker.productList.remove(deleteProdeuctPosition);
            productListAdapter.addProductAfterDeleteProduct(QuotationMaker.productList);
            // When no rows remain, the selected count resets to 0 and the empty label replaces the
            // list.
            if (productListAdapter.getItemCount() == 0) {
                sharedPreferences.edit().putInt("selectedProduct", 0).apply();
                textViewNoDataAvailable.setVisibility(View.VISIBLE);
                recyclerViewProductList.setVisibility(View.GONE);
            }
            // Separately, an empty selected list also resets the stored selected count to 0.
            if (QuotationMaker.selectedProductList.size() == 0)
                sharedPreferences.edit().putInt("selectedProduct", 0).apply();
            Global.showSnackBar(fabAddProduct, getResources().getString(R.string.ProductList_ProductDeleteSuccess));
        } else {
            Global.showSnackBar(fabAddProduct, getResources().getString(R.string.ProductList_ProductDeleteError));
        }
    }

    /**
     * Prices the product from the dialog fields. It takes price times quantity, takes off the
     * discount percentage, then adds the tax percentage of the discounted amount. For example,
     * price 100, quantity 2, discount 10 and tax 18 give a gross of 200 and a discount of 20,
     * leaving 180. Tax is then 32.4, for a final 212.4 shown as 212.40. It writes both amounts to
     * their labels and fields and the result to productTotalPrice.
     */
    private void editTextChangeLogin() {
        String PRODUCT_PRICE = editTextPrice.getText().toString().trim();
        String PRODUCT_QUANTITY = editTextQuantity.getText().toString().trim();
        String DISCOUNT = editTextDiscount.getText().toString().trim();
        String GST = editTextGST.getText().toString().trim();
        // Only blank text and a lone dot are mapped to 0. Other non-numeric text would make
        // parseDouble throw NumberFormatException.
        if (editTextPrice.getText().toString().trim().equals("") || editTextPrice.getText().toString().trim().equals(".")) {
            PRODUCT_PRICE = "0";
        }
        if (editTextDiscount.getText().toString().trim().equals("") || editTextDiscount.getText().toString().trim().equals(".")) {
            DISCOUNT = "0";
        }
        if (editTextGST.getText().toString().equals("") || editTextGST.getText().toString().equals(".")) {
            GST = "0";
        }

        double productTotalAmount = 0.0;
        // A blank quantity counts as 1, so the gross is just the price.
        if (editTextQuantity.getText().toString().trim().equals("")) {
            productTotalAmount = Double.parseDouble(PRODUCT_PRICE);
            PRODUCT_QUANTITY = "1";
        } else {
            productTotalAmount = Double.parseDouble(PRODUCT_PRICE) * Double.parseDouble(PRODUCT_QUANTITY);
        }

        double discount = 0.00, tempAmount;
        double gstValue;
        tempAmount = (Double.parseDouble(DISCOUNT) * Double.parseDouble(String.valueOf(productTotalAmount))) / 100;
        // Here discount holds the amount after the discount, not the discount itself. The currency
        // discount is the gross minus this value, for example 200 minus 180 gives 20.
        discount = productTotalAmount - tempAmount;
        if (editTextQuantity.getText().toString().trim().equals("")) {
            discountInRuppes = (Double.parseDouble(PRODUCT_PRICE) * Double.parseDouble("1") - discount);
            textViewDiscountInRuppes.setText("" + precision.format(Double.parseDouble(PRODUCT_PRICE) * Double.parseDouble("1") - discount));
        } else {
            discountInRuppes = (Double.parseDouble(PRODUCT_PRICE) * Double.parseDouble(PRODUCT_QUANTITY) - discount);
            textViewDiscountInRuppes.setText("" + precision.format(Double.parseDouble(PRODUCT_PRICE) * Double.parseDouble(PRODUCT_QUANTITY) - discount));
        }
        double showFinalPrice = 0.00;

        // Tax is a percentage of the discounted amount. A blank tax field adds nothing and shows
        // 0.00.
        if (!editTextGST.getText().toString().trim().equals("")) {
            gstInRuppe = (Double.parseDouble(GST) * discount) / 100;
            textViewGSTInRuppes.setText("" + precision.format((Double.parseDouble(GST) * discount) / 100));
            gstValue = (Double.parseDouble(GST) * discount) / 100;
            showFinalPrice = discount + gstValue;
        } else {
            gstValue = (Double.parseDouble("0") * discount) / 100;
            showFinalPrice = discount + gstValue;
            textViewGSTInRuppes.setText("0.00");
        }
        productTotalPrice = showFinalPrice;
        // The label follows the same language rule as the edit dialog: a localized label for
        // Gujarati and Hindi, English otherwise.
        if (!language.equals("")) {
            if (language.equals("gujarati"))
                textAmount.setText(getResources().getString(R.string.Product_Amount)
                        + precision.format(showFinalPrice) + " " + sharedPreferences.getString("currency_key", "INR"));
            else if (language.equals("hindi"))
                textAmount.setText(getResources().getString(R.string.Product_Amount)
                        + precision.format(showFinalPrice) + " " + sharedPreferences.getString("currency_key", "INR"));
            else
                textAmount.setText("Amount: " + precision.format(showFinalPrice) + " " + sharedPreferences.getString("currency_key", "INR"));
        } else
            textAmount.setText("Amount: " + precision.format(showFinalPrice) + " " + sharedPreferences.getString("currency_key", "INR"));
    }

    /**
     * Matches names by case-insensitive substring; for example, "app" matches "Apple". An empty
     * query passes productList itself to the adapter rather than a filtered copy.
     */
    private void searchFilter(String text) {
        newSearchProductList = new ArrayList<>();
        if (text.equals("")) {
            newSearchProductList = productList;
        } else {
            for (Product product : productList) {
                if (product.getProductName().toLowerCase().contains(text.toLowerCase())) {
                    newSearchProductList.add(product);
                }
            }
        }
        // The add button is shown again, since scrolling may have hidden it.
        fabAddProduct.show();
        // The no-data label follows the filter result, so a search with no matches shows it over
        // the list.
        if (newSearchProductList.isEmpty()) {
            textViewNoDataAvailable.setVisibility(View.VISIBLE);
        } else {
            textViewNoDataAvailable.setVisibility(View.GONE);
        }
        productListAdapter.filterClientList(newSearchProductList);
    }

    /**
     * Runs the same calculation as editTextChangeLogin, including its label and amount updates. It
     * also returns the final price for the update path.
     */
    private Double getProductTotalPrice() {
        String PRODUCT_PRICE = editTextPrice.getText().toString().trim();
        String PRODUCT_QUANTITY = editTextQuantity.getText().toString().trim();
        String DISCOUNT = editTextDiscount.getText().toString().trim();
        String GST = editTextGST.getText().toString().trim();
        if (editTextPrice.getText().toString().trim().equals("") || editTextPrice.getText().toString().trim().equals(".")) {
            PRODUCT_PRICE = "0";
        }
        if (editTextDiscount.getText().toString().trim().equals("") || editTextDiscount.getText().toString().trim().equals(".")) {
            DISCOUNT = "0";
        }
        if (editTextGST.getText().toString().equals("") || editTextGST.getText().toString().equals(".")) {
            GST = "0";
        }

        double productTotalAmount = 0.0;
        if (editTextQuantity.getText().toString().trim().equals("")) {
            productTotalAmount = Double.parseDouble(PRODUCT_PRICE);
            PRODUCT_QUANTITY = "1";
        } else {
            productTotalAmount = Double.parseDouble(PRODUCT_PRICE) * Double.parseDouble(PRODUCT_QUANTITY);
        }

        double discount = 0.00, tempAmount;
        double gstValue;
        tempAmount = (Double.parseDouble(DISCOUNT) * Double.parseDouble(String.valueOf(productTotalAmount))) / 100;
        discount = productTotalAmount - tempAmount;
        if (editTextQuantity.getText().toString().trim().equals("")) {
            discountInRuppes = (Double.parseDouble(PRODUCT_PRICE) * Double.parseDouble("1") - discount);
            textViewDiscountInRuppes.setText("" + precision.format(Double.parseDouble(PRODUCT_PRICE) * Double.parseDouble("1") - discount));
        } else {
            discountInRuppes = (Double.parseDouble(PRODUCT_PRICE) * Double.parseDouble(PRODUCT_QUANTITY) - discount);
            textViewDiscountInRuppes.setText("" + precision.format(Double.parseDouble(PRODUCT_PRICE) * Double.parseDouble(PRODUCT_QUANTITY) - discount));
        }
        double showFinalPrice = 0.00;

        if (!editTextGST.getText().toString().trim().equals("")) {
            gstInRuppe = (Double.parseDouble(GST) * discount) / 100;
            textViewGSTInRuppes.setText("" + precision.format((Double.parseDouble(GST) * discount) / 100));
            gstValue = (Double.parseDouble(GST) * discount) / 100;
            showFinalPrice = discount + gstValue;
        } else {
            gstValue = (Double.parseDouble("0") * discount) / 100;
            showFinalPrice = discount + gstValue;
            textViewGSTInRuppes.setText("0.00");
        }
        productTotalPrice = showFinalPrice;
        return showFinalPrice;
    }

    /**
     * Turns the shared dialog into a delete confirmation. It stays open until
     * deleteProductResponse closes it.
     */
    private void showCustomDialog(final int position, final Product product) {
        dialog.setContentView(R.layout.delete_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatTextView okTxt = dialog.findViewById(R.id.okTextView);
        AppCompatTextView noTxt = dialog.findViewById(R.id.cancelTextView);
        TextView txtclose = (TextView) dialog.findViewById(R.id.txtclose);

        txtclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before the delete call, because deleteProductResponse removes the
                // cache entry at this index.
                deleteProdeuctPosition = QuotationMaker.productList.indexOf(product);
                presenter.deleteProduct(product);
            }
        });
        noTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Replaces the shared dialog's content with a one-button notice and makes it non-cancelable,
     * so only its button can close it.
     */
    public void showAlertDialog() {
        dialog.setContentView(R.layout.select_item_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatTextView noTxt = dialog.findViewById(R.id.okTextView);
        TextView textViewAlert = (TextView) dialog.findViewById(R.id.alertTextView);
        textViewAlert.setText(getResources().getString(R.string.Client_Snack_Validate_Select));
        noTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab-switch broadcast is posted for 100 ms later, so it runs after the
                // dismiss below. POSITION 1 is sent with action "com.seldavik.tab".
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent("com.seldavik.tab");
                        i.putExtra("POSITION", 1);
                        getActivity().sendBroadcast(i);
                    }
                }, 100);

                // Cancelable is restored so that later flows reusing this dialog can be closed
                // with back again.
                dialog.setCancelable(true);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Checks the fields in order and stops at the first failure, showing its message inside the
     * dialog and focusing a field. The order is name, quantity, then price (blank or a lone dot
     * fails), then the unit. The unit must not be the placeholder when the spinner shows and must
     * not be blank when free text shows.
     */
    private boolean validation() {
        if (TextUtils.isEmpty(editTextProductName.getText().toString().trim())) {
            Global.showSnackBar(dialog.findViewById(R.id.dialogRootView),
                    getResources().getString(R.string.ProductList_Validation_ProductName));
            editTextProductName.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(editTextQuantity.getText().toString().trim())) {
            Global.showSnackBar(dialog.findViewById(R.id.dialogRootView),
                    getResources().getString(R.string.ProductList_Validation_ProductQuantity));
            editTextQuantity.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(editTextPrice.getText().toString().trim())) {
            Global.showSnackBar(dialog.findViewById(R.id.dialogRootView),
                    getResources().getString(R.string.ProductList_Validation_ProductPrice));
            editTextPrice.requestFocus();
            return false;
        }
        if ((editTextPrice.getText().toString().trim()).equalsIgnoreCase(".")) {
            Global.showSnackBar(dialog.findViewById(R.id.dialogRootView),
                    getResources().getString(R.string.ProductList_Validation_ProductPrice));
            editTextPrice.requestFocus();
            return false;
        }
        // Only the control currently shown is checked, because the spinner row and the free-text
        // field are swapped in and out.
        if (spinnerLayout.getVisibility() == View.VISIBLE) {
            if ((spinner.getSelectedItem().toString().trim()).equals("Choose *")) {
                Global.showSnackBar(dialog.findViewById(R.id.dialogRootView),
                        getResources().getString(R.string.ProductList_Validation_ProductChooseQuantityType));
                spinner.requestFocus();
                return false;
            }
        }
        if (editSpinner.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(editSpinner.getText().toString().trim())) {
                Global.showSnackBar(dialog.findViewById(R.id.dialogRootView),
                        getResources().getString(R.string.ProductList_Validation_ProductAddQuantityType));
                spinner.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Changes the locale on the shared Resources configuration, so strings looked up afterwards
     * through these resources use the new language.
     */
    private void changeLanguage(String code) {
        Locale locale = new Locale(code);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = locale;
        resources.updateConfiguration(conf, dm);
    }
}
