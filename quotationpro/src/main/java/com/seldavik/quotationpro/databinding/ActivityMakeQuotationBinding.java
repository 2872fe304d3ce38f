/*
 * Gives typed access to every view and nested binding in the quotation-making screen's layout.
 * Callers reach widgets through the public final fields instead of looking them up by id. Callers
 * get an instance through the static inflate or bind methods. Each of these methods passes the
 * activity_make_quotation layout id to ViewDataBinding, and supplies DataBindingUtil's default
 * component when the caller gives none. A concrete subclass fills the fields through the protected
 * constructor and implements setViewModel. getViewModel reads back whatever that subclass stored
 * in mViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel;

/**
 * Abstract so that the view model setter and the binding logic stay in the subclass. This class
 * only declares the shape of the layout and the ways to create it.
 */
public abstract class ActivityMakeQuotationBinding extends ViewDataBinding {

    /**
     * Each field is assigned exactly once, in the constructor, and never reassigned. A reference
     * is therefore valid for the whole life of the binding, but it points into one inflated view
     * tree only.
     */
    @NonNull
    public final RelativeLayout adContainerView;
    /**
     * Nested binding for an included layout, not a plain View. Reach its widgets through its own
     * fields.
     */
    @NonNull
    public final ItemCustomerInfoBinding cardQuotationCustomerDetail;
    @NonNull
    public final LayoutQuotationDiscountBinding cardQuotationDiscount;
    @NonNull
    public final LayoutQuotationOtherChargesBinding cardQuotationOtherCharges;
    @NonNull
    public final LayoutQuotationSubjectBinding cardQuotationSubject;
    @NonNull
    public final ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo;
    @NonNull
    public final CheckBox cbRoundOffAmount;
    @NonNull
    public final CheckBox cbShouldDisplayGrandTotal;
    @NonNull
    public final CheckBox cbShouldDisplayProductPrice;
    @NonNull
    public final CheckBox cbShouldOnlyPriceDisplay;
    @NonNull
    public final CheckBox cbShouldPageBreakBeforeTerms;
    /**
     * This field and includeReorderTermsButton share the ViewButtonReorderBinding type but are two
     * separate instances over two different included views.
     */
    @NonNull
    public final ViewButtonReorderBinding includeReorderProductButton;
    @NonNull
    public final ViewButtonReorderBinding includeReorderTermsButton;
    @NonNull
    public final ImageView ivQuotationAddCustomer;
    @NonNull
    public final ImageView ivQuotationSelectCurrency;
    @NonNull
    public final TextView labelOtherInfo;
    @NonNull
    public final TextView labelTaxOnTotalHeader;
    @NonNull
    public final TextView laneTaxOnTotalValue;
    @NonNull
    public final LinearLayout llAddSubject;
    @NonNull
    public final LinearLayout llQuotationAddCustomer;
    @NonNull
    public final LinearLayout llQuotationAddDiscount;
    @NonNull
    public final LinearLayout llQuotationAddProduct;
    @NonNull
    public final LinearLayout llQuotationAddTerms;
    @NonNull
    public final LinearLayout llQuotationDate;
    /**
     * Declared as a Button, unlike the neighbouring LinearLayout fields. Code that treats it as a
     * container or casts it to LinearLayout would fail.
     */
    @NonNull
    public final Button llQuotationGenerateQuotation;
    @NonNull
    public final LinearLayout llQuotationOtherCharges;
    @NonNull
    public final LinearLayout llQuotationRoundOffAmount;
    @NonNull
    public final LinearLayout llSelectCurrencyAndLanguage;
    @NonNull
    public final LinearLayout llShouldDisplayGrandTotal;
    @NonNull
    public final LinearLayout llShouldDisplayProductPrice;
    @NonNull
    public final LinearLayout llShouldOnlyPriceDisplay;
    @NonNull
    public final LinearLayout llShouldPageBreakBeforeTerms;
    @NonNull
    public final LinearLayout llTotalTax;
    @NonNull
    public final ProgressBar pbGenerateQuotationButton;
    /**
     * A CoordinatorLayout somewhere inside the layout. It is a separate view from the binding's
     * root, which getRoot() returns.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    @NonNull
    public final RecyclerView rvQuotationProduct;
    @NonNull
    public final RecyclerView rvQuotationTerms;
    @NonNull
    public final TextView tvQuotationAmountDue;
    @NonNull
    public final TextView tvQuotationDate;
    @NonNull
    public final TextView tvQuotationNo;
    /**
     * Holds the view model last passed to setViewModel. It is protected so the subclass can write
     * it directly, and it is null until a view model is set.
     */
    @Bindable
    protected MakeQuotationViewModel mViewModel;

    /**
     * Arguments are positional and must line up with the field list in this order. The subclass
     * passes views cast from an array by slot. Swapping two arguments of the same type, such as
     * two CheckBoxes, would compile but wire the wrong widget to the field. _localFieldCount tells
     * ViewDataBinding how many observed local fields to track.
     */
    protected ActivityMakeQuotationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RelativeLayout adContainerView, ItemCustomerInfoBinding cardQuotationCustomerDetail,
                                           LayoutQuotationDiscountBinding cardQuotationDiscount, LayoutQuotationOtherChargesBinding cardQuotationOtherCharges,
                                           LayoutQuotationSubjectBinding cardQuotationSubject,
                                           ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo, CheckBox cbRoundOffAmount,
                                           CheckBox cbShouldDisplayGrandTotal, CheckBox cbShouldDisplayProductPrice,
                                           CheckBox cbShouldOnlyPriceDisplay, CheckBox cbShouldPageBreakBeforeTerms,
                                           ViewButtonReorderBinding includeReorderProductButton, ViewButtonReorderBinding includeReorderTermsButton,
                                           ImageView ivQuotationAddCustomer, ImageView ivQuotationSelectCurrency, TextView labelOtherInfo,
                                           TextView labelTaxOnTotalHeader, TextView laneTaxOnTotalValue, LinearLayout llAddSubject,
                                           LinearLayout llQuotationAddCustomer, LinearLayout llQuotationAddDiscount, LinearLayout llQuotationAddProduct,
                                           LinearLayout llQuotationAddTerms, LinearLayout llQuotationDate,
                                           Button llQuotationGenerateQuotation, LinearLayout llQuotationOtherCharges,
                                           LinearLayout llQuotationRoundOffAmount, LinearLayout llSelectCurrencyAndLanguage,
                                           LinearLayout llShouldDisplayGrandTotal, LinearLayout llShouldDisplayProductPrice,
                                           LinearLayout llShouldOnlyPriceDisplay, LinearLayout llShouldPageBreakBeforeTerms,
                                           LinearLayout llTotalTax, ProgressBar pbGenerateQuotationButton,
                                           androidx.coordinatorlayout.widget.CoordinatorLayout rootView, RecyclerView rvQuotationProduct,
                                           RecyclerView rvQuotationTerms, TextView tvQuotationAmountDue, TextView tvQuotationDate,
                                           TextView tvQuotationNo) {
        // The super call must come first. After it, every argument is copied into its matching
        // field.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainerView = adContainerView;
        this.cardQuotationCustomerDetail = cardQuotationCustomerDetail;
        this.cardQuotationDiscount = cardQuotationDiscount;
        this.cardQuotationOtherCharges = cardQuotationOtherCharges;
        this.cardQuotationSubject = cardQuotationSubject;
        this.cardSelectedCurrencyLanguageInfo = cardSelectedCurrencyLanguageInfo;
        this.cbRoundOffAmount = cbRoundOffAmount;
        this.cbShouldDisplayGrandTotal = cbShouldDisplayGrandTotal;
        this.cbShouldDisplayProductPrice = cbShouldDisplayProductPrice;
        this.cbShouldOnlyPriceDisplay = cbShouldOnlyPriceDisplay;
        this.cbShouldPageBreakBeforeTerms = cbShouldPageBreakBeforeTerms;
        this.includeReorderProductButton = includeReorderProductButton;
        this.includeReorderTermsButton = includeReorderTermsButton;
        this.ivQuotationAddCustomer = ivQuotationAddCustomer;
        this.ivQuotationSelectCurrency = ivQuotationSelectCurrency;
        this.labelOtherInfo = labelOtherInfo;
        this.labelTaxOnTotalHeader = labelTaxOnTotalHeader;
        this.laneTaxOnTotalValue = laneTaxOnTotalValue;
        this.llAddSubject = llAddSubject;
        this.llQuotationAddCustomer = llQuotationAddCustomer;
        this.llQuotationAddDiscount = llQuotationAddDiscount;
        this.llQuotationAddProduct = llQuotationAddProduct;
        this.llQuotationAddTerms = llQuotationAddTerms;
        this.llQuotationDate = llQuotationDate;
        this.llQuotationGenerateQuotation = llQuotationGenerateQuotation;
        this.llQuotationOtherCharges = llQuotationOtherCharges;
        this.llQuotationRoundOffAmount = llQuotationRoundOffAmount;
        this.llSelectCurrencyAndLanguage = llSelectCurrencyAndLanguage;
        this.llShouldDisplayGrandTotal = llShouldDisplayGrandTotal;
        this.llShouldDisplayProductPrice = llShouldDisplayProductPrice;
        this.llShouldOnlyPriceDisplay = llShouldOnlyPriceDisplay;
        this.llShouldPageBreakBeforeTerms = llShouldPageBreakBeforeTerms;
        this.llTotalTax = llTotalTax;
        this.pbGenerateQuotationButton = pbGenerateQuotationButton;
        this.rootView = rootView;
        this.rvQuotationProduct = rvQuotationProduct;
        this.rvQuotationTerms = rvQuotationTerms;
        this.tvQuotationAmountDue = tvQuotationAmountDue;
        this.tvQuotationDate = tvQuotationDate;
        this.tvQuotationNo = tvQuotationNo;
    }

    /**
     * Left to the subclass, which decides whether setting a view model should trigger a rebind.
     */
    public abstract void setViewModel(@Nullable MakeQuotationViewModel viewModel);

    /**
     * Returns the stored reference unchanged, so it is null before any setViewModel call or after
     * a call with null.
     */
    @Nullable
    public MakeQuotationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Shortcut for inflating with no parent. It delegates to the deprecated overload below using
     * the default binding component.
     */
    @NonNull
    public static ActivityMakeQuotationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters for the inflated tree. When attachToRoot is true, the new
     * tree is also added to root. The default binding component is filled in.
     */
    @NonNull
    public static ActivityMakeQuotationBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Single entry point for parented inflation. The layout id is fixed to
     * activity_make_quotation, and the result is cast to this abstract type.
     */
    @Deprecated
    @NonNull
    public static ActivityMakeQuotationBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal picks the binding class by layout id, and the id
        // passed is always this layout's.
        return (ActivityMakeQuotationBinding) ViewDataBinding.inflateInternal(inflater,
                com.seldavik.quotationpro.R.layout.activity_make_quotation, root, attachToRoot,
                component);
    }

    /**
     * Inflates without a parent and never attaches. As with LayoutInflater, layout parameters
     * declared on the layout's top element are not applied until the caller adds the view to a
     * parent.
     */
    @Deprecated
    @NonNull
    public static ActivityMakeQuotationBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Passes null and false for root and attachToRoot. This matches the two-argument call
        // inflate(inflater, null, false), except for the component.
        return (ActivityMakeQuotationBinding) ViewDataBinding.inflateInternal(inflater,
                com.seldavik.quotationpro.R.layout.activity_make_quotation, null, false, component);
    }

    /**
     * Wraps an already inflated view. The view must be the root of a tree inflated from
     * activity_make_quotation, because the layout id passed below is that one.
     */
    @NonNull
    public static ActivityMakeQuotationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMakeQuotationBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the protected static ViewDataBinding.bind with the component, view and layout id,
        // then casts the result the same way inflate does.
        return (ActivityMakeQuotationBinding) bind(component, view, com.seldavik.quotationpro.R.layout.activity_make_quotation);
    }
}
