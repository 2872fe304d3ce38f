/*
 * Gives typed access to the views and nested layout bindings of the
 * R.layout.activity_make_proforma_invoice screen, with one final field per view. The constructor
 * assigns each field once. The static inflate and bind factories hand the layout resource to the
 * ViewDataBinding machinery, which builds the concrete subclass and fills these fields. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The single bindable
 * variable, mViewModel, is read through getViewModel and written through the abstract
 * setViewModel, so callers get an instance from a factory first and then attach a view model.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceViewModel;

/**
 * Abstract because the concrete subclass supplies setViewModel and the dirty-flag and rebind
 * logic, while this class only declares the view references and the factories.
 */
public abstract class ActivityMakeProformaInvoiceBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adContainerView;
    /**
     * A nested binding for an included layout rather than a plain view, so the views inside the
     * customer card are reached through this object's own fields.
     */
    @NonNull
    public final ItemCustomerInfoBinding cardInvoiceCustomerDetail;
    @NonNull
    public final LayoutInvoiceDiscountBinding cardInvoiceDiscount;
    @NonNull
    public final LayoutInvoiceOtherChargesBinding cardInvoiceOtherCharges;
    @NonNull
    public final LayoutInvoicePaidInfoBinding cardPaidInfo;
    @NonNull
    public final ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo;
    @NonNull
    public final CheckBox cbRoundOffAmount;
    /**
     * This field and includeReorderTermsButton share the ViewButtonReorderBinding type but are
     * separate instances, one for the product list and one for the terms list.
     */
    @NonNull
    public final ViewButtonReorderBinding includeReorderProductButton;
    @NonNull
    public final ViewButtonReorderBinding includeReorderTermsButton;
    @NonNull
    public final ImageView ivInvoiceAddCustomer;
    @NonNull
    public final ImageView ivQuotationSelectCurrency;
    @NonNull
    public final TextView labelAmountDue;
    @NonNull
    public final TextView labelAmountDueTitle;
    @NonNull
    public final TextView labelBalanceDue;
    @NonNull
    public final TextView labelOtherInfo;
    @NonNull
    public final TextView labelTaxOnTotalHeader;
    @NonNull
    public final TextView laneTaxOnTotalValue;
    @NonNull
    public final LinearLayout llAddPaidInfo;
    @NonNull
    public final LinearLayout llBalanceDue;
    @NonNull
    public final LinearLayout llInvoiceAddCustomer;
    @NonNull
    public final LinearLayout llInvoiceAddDiscount;
    @NonNull
    public final LinearLayout llInvoiceAddProduct;
    @NonNull
    public final LinearLayout llInvoiceAddTerms;
    @NonNull
    public final LinearLayout llInvoiceDate;
    /**
     * Declared as a Button even though it shares the ll prefix that the LinearLayout fields use,
     * so it should not be cast or handled as a layout container.
     */
    @NonNull
    public final Button llInvoiceGenerateInvoice;
    @NonNull
    public final LinearLayout llInvoiceOtherCharges;
    @NonNull
    public final LinearLayout llInvoiceRoundOffAmount;
    @NonNull
    public final LinearLayout llSelectCurrencyAndLanguage;
    @NonNull
    public final LinearLayout llTotalTax;
    @NonNull
    public final ProgressBar pbGenerateInvoiceButton;
    /**
     * This is not the binding's root view: in the subclass the top view is the RelativeLayout at
     * slot 0 of the bindings array, while this CoordinatorLayout comes from slot 12.
     */
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final RecyclerView rvInvoiceProduct;
    @NonNull
    public final RecyclerView rvInvoiceTerms;
    @NonNull
    public final TextView tvInvoiceDate;
    @NonNull
    public final TextView tvInvoiceDueDate;
    @NonNull
    public final TextView tvInvoiceNo;
    @NonNull
    public final TextView tvInvoicePONumber;
    @Bindable
    protected MakeProformaInvoiceViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable local fields it tracks; the
     * subclass passes 2, one for each contained binding it watches. Many parameters share a type
     * (LinearLayout, TextView), so the caller's argument order must match this list position by
     * position, because a swapped pair would still compile and bind the wrong view.
     */
    protected ActivityMakeProformaInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 RelativeLayout adContainerView, ItemCustomerInfoBinding cardInvoiceCustomerDetail,
                                                 LayoutInvoiceDiscountBinding cardInvoiceDiscount,
                                                 LayoutInvoiceOtherChargesBinding cardInvoiceOtherCharges,
                                                 LayoutInvoicePaidInfoBinding cardPaidInfo,
                                                 ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo, CheckBox cbRoundOffAmount,
                                                 ViewButtonReorderBinding includeReorderProductButton, ViewButtonReorderBinding includeReorderTermsButton, ImageView ivInvoiceAddCustomer,
                                                 ImageView ivQuotationSelectCurrency, TextView labelAmountDue, TextView labelAmountDueTitle, TextView labelBalanceDue,
                                                 TextView labelOtherInfo, TextView labelTaxOnTotalHeader, TextView laneTaxOnTotalValue, LinearLayout llAddPaidInfo,
                                                 LinearLayout llBalanceDue, LinearLayout llInvoiceAddCustomer, LinearLayout llInvoiceAddDiscount,
                                                 LinearLayout llInvoiceAddProduct, LinearLayout llInvoiceAddTerms, LinearLayout llInvoiceDate, Button llInvoiceGenerateInvoice, LinearLayout llInvoiceOtherCharges,
                                                 LinearLayout llInvoiceRoundOffAmount, LinearLayout llSelectCurrencyAndLanguage, LinearLayout llTotalTax,
                                                 ProgressBar pbGenerateInvoiceButton, CoordinatorLayout rootView,
                                                 RecyclerView rvInvoiceProduct, RecyclerView rvInvoiceTerms, TextView tvInvoiceDate,
                                                 TextView tvInvoiceDueDate, TextView tvInvoiceNo, TextView tvInvoicePONumber) {
        // The base constructor must run before any field is set; it stores the component and root
        // view that later binding calls rely on.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainerView = adContainerView;
        this.cardInvoiceCustomerDetail = cardInvoiceCustomerDetail;
        this.cardInvoiceDiscount = cardInvoiceDiscount;
        this.cardInvoiceOtherCharges = cardInvoiceOtherCharges;
        this.cardPaidInfo = cardPaidInfo;
        this.cardSelectedCurrencyLanguageInfo = cardSelectedCurrencyLanguageInfo;
        this.cbRoundOffAmount = cbRoundOffAmount;
        this.includeReorderProductButton = includeReorderProductButton;
        this.includeReorderTermsButton = includeReorderTermsButton;
        this.ivInvoiceAddCustomer = ivInvoiceAddCustomer;
        this.ivQuotationSelectCurrency = ivQuotationSelectCurrency;
        this.labelAmountDue = labelAmountDue;
        this.labelAmountDueTitle = labelAmountDueTitle;
        this.labelBalanceDue = labelBalanceDue;
        this.labelOtherInfo = labelOtherInfo;
        this.labelTaxOnTotalHeader = labelTaxOnTotalHeader;
        this.laneTaxOnTotalValue = laneTaxOnTotalValue;
        this.llAddPaidInfo = llAddPaidInfo;
        this.llBalanceDue = llBalanceDue;
        this.llInvoiceAddCustomer = llInvoiceAddCustomer;
        this.llInvoiceAddDiscount = llInvoiceAddDiscount;
        this.llInvoiceAddProduct = llInvoiceAddProduct;
        this.llInvoiceAddTerms = llInvoiceAddTerms;
        this.llInvoiceDate = llInvoiceDate;
        this.llInvoiceGenerateInvoice = llInvoiceGenerateInvoice;
        this.llInvoiceOtherCharges = llInvoiceOtherCharges;
        this.llInvoiceRoundOffAmount = llInvoiceRoundOffAmount;
        this.llSelectCurrencyAndLanguage = llSelectCurrencyAndLanguage;
        this.llTotalTax = llTotalTax;
        this.pbGenerateInvoiceButton = pbGenerateInvoiceButton;
        this.rootView = rootView;
        this.rvInvoiceProduct = rvInvoiceProduct;
        this.rvInvoiceTerms = rvInvoiceTerms;
        this.tvInvoiceDate = tvInvoiceDate;
        this.tvInvoiceDueDate = tvInvoiceDueDate;
        this.tvInvoiceNo = tvInvoiceNo;
        this.tvInvoicePONumber = tvInvoicePONumber;
    }

    /**
     * root supplies the layout parameters for the inflated tree, and attachToRoot decides whether
     * the tree is also added to root.
     */
    @NonNull
    public static ActivityMakeProformaInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload using the process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMakeProformaInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout resource and returns the binding type
        // registered for it, so the layout and this class must stay paired.
        return ViewDataBinding.<ActivityMakeProformaInvoiceBinding>inflateInternal(inflater, R.layout.activity_make_proforma_invoice, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMakeProformaInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, which suits setContentView, where the
        // activity attaches the tree itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMakeProformaInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent together with false means the inflated root gets no parent layout
        // parameters.
        return ViewDataBinding.<ActivityMakeProformaInvoiceBinding>inflateInternal(inflater, R.layout.activity_make_proforma_invoice, null, false, component);
    }

    /**
     * Binds a view tree that was already inflated from this layout, without inflating again.
     */
    public static ActivityMakeProformaInvoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMakeProformaInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_make_proforma_invoice, because the lookup
        // is keyed by that layout id.
        return (ActivityMakeProformaInvoiceBinding) bind(component, view, R.layout.activity_make_proforma_invoice);
    }

    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public MakeProformaInvoiceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the subclass, which stores the reference into mViewModel.
     */
    public abstract void setViewModel(@Nullable MakeProformaInvoiceViewModel viewModel);

}
