/*
 * Gives typed access to the views of the activity_make_invoice layout, including the views inside
 * its included layouts, for the screen that builds an invoice. A concrete subclass calls the
 * protected constructor with every view already located, and the constructor stores them in final
 * public fields. Callers get an instance from the static inflate overloads, which create a new
 * view hierarchy, or from bind, which wraps an existing one; every path ends in a ViewDataBinding
 * helper keyed by the same layout id. After that, setViewModel stores a MakeInvoiceViewModel in
 * mViewModel, and getViewModel returns it.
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
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel;

/**
 * Holds a typed reference to each view in activity_make_invoice that has an id, plus nested
 * bindings for included layouts. The subclass supplies the view-model wiring.
 */
public abstract class ActivityMakeInvoiceBinding extends ViewDataBinding {
    /**
     * Like every field below, it is final and set only by the constructor, so it keeps the same
     * view for the binding's whole life.
     */
    @NonNull
    public final RelativeLayout adContainerView;
    /**
     * A field typed as another binding class stands for an included layout; the views inside that
     * layout are reached through that binding's own fields, not directly through this class.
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
     * This field and includeReorderTermsButton share the type ViewButtonReorderBinding, yet each
     * must refer to its own included instance, so the constructor's argument order is the only
     * thing keeping them apart.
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
     * Declared as a Button, although the other fields with the ll prefix are LinearLayouts, so
     * code that uses it must go by this declared type rather than by the prefix.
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
     * It is assigned from its own constructor argument, separately from the _root handed to the
     * superclass, so this class does not itself make the two the same view.
     */
    @NonNull
    public final CoordinatorLayout rootView;
    /**
     * This field and rvInvoiceTerms are both RecyclerViews, so like the other same-typed pairs
     * they can only be told apart by their position in the constructor call.
     */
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
    /**
     * Holds whatever setViewModel last stored. It may be null.
     */
    @Bindable
    protected MakeInvoiceViewModel mViewModel;

    /**
     * The subclass passes views in exactly this positional order. Swapping two arguments of the
     * same type, such as two TextViews, still compiles but attaches the wrong view to a field.
     */
    protected ActivityMakeInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout adContainerView, ItemCustomerInfoBinding cardInvoiceCustomerDetail,
        LayoutInvoiceDiscountBinding cardInvoiceDiscount,
        LayoutInvoiceOtherChargesBinding cardInvoiceOtherCharges,
        LayoutInvoicePaidInfoBinding cardPaidInfo,
        ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo,
        CheckBox cbRoundOffAmount, ViewButtonReorderBinding includeReorderProductButton,
        ViewButtonReorderBinding includeReorderTermsButton, ImageView ivInvoiceAddCustomer,
        ImageView ivQuotationSelectCurrency, TextView labelAmountDue, TextView labelAmountDueTitle,
        TextView labelBalanceDue, TextView labelOtherInfo, TextView labelTaxOnTotalHeader,
        TextView laneTaxOnTotalValue, LinearLayout llAddPaidInfo, LinearLayout llBalanceDue,
        LinearLayout llInvoiceAddCustomer, LinearLayout llInvoiceAddDiscount,
        LinearLayout llInvoiceAddProduct, LinearLayout llInvoiceAddTerms,
        LinearLayout llInvoiceDate, Button llInvoiceGenerateInvoice,
        LinearLayout llInvoiceOtherCharges, LinearLayout llInvoiceRoundOffAmount,
        LinearLayout llSelectCurrencyAndLanguage, LinearLayout llTotalTax,
        ProgressBar pbGenerateInvoiceButton, CoordinatorLayout rootView,
        RecyclerView rvInvoiceProduct, RecyclerView rvInvoiceTerms, TextView tvInvoiceDate,
        TextView tvInvoiceDueDate, TextView tvInvoiceNo, TextView tvInvoicePONumber) {
        // _localFieldCount sets how many observed child objects the base class tracks. The
        // subclass passes 2, one for each always-present included binding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once in the constructor, or the class will not
        // compile, so a new view id needs a new field, a new parameter and a new assignment
        // together.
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
        // Stores the CoordinatorLayout argument, which is separate from the _root view passed to
        // super.
        this.rootView = rootView;
        this.rvInvoiceProduct = rvInvoiceProduct;
        this.rvInvoiceTerms = rvInvoiceTerms;
        this.tvInvoiceDate = tvInvoiceDate;
        this.tvInvoiceDueDate = tvInvoiceDueDate;
        this.tvInvoiceNo = tvInvoiceNo;
        this.tvInvoicePONumber = tvInvoicePONumber;
    }

    /**
     * Setting the view model alone does not update any view here. The subclass decides what a new
     * value triggers.
     */
    public abstract void setViewModel(@Nullable MakeInvoiceViewModel viewModel);

    /**
     * Returns the stored field directly, so it is null before any setViewModel call and also after
     * setViewModel(null).
     */
    @Nullable
    public MakeInvoiceViewModel getViewModel() {
        // No copy is made, so callers share the same view-model instance held by the binding.
        return mViewModel;
    }

    /**
     * LayoutInflater rules apply: with a non-null root and attachToRoot false, the root only
     * supplies layout params; with attachToRoot true, the new view is also added to root.
     */
    @NonNull
    public static ActivityMakeInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null component is allowed, as the annotation states; the argument is handed on unchanged
     * to inflateInternal along with the fixed layout id.
     */
    @NonNull
    @Deprecated
    public static ActivityMakeInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource is fixed here, so every overload inflates the same layout.
        return ViewDataBinding.<ActivityMakeInvoiceBinding>inflateInternal(inflater, R.layout.activity_make_invoice, root, attachToRoot, component);
    }

    /**
     * No parent is given, so root is null and attachToRoot is false. The layout params on the XML
     * root are not applied until the view is added to a parent.
     */
    @NonNull
    public static ActivityMakeInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload below so that the null parent and the default
        // component are applied in one place.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hard-codes a null parent and false for attaching, so the inflated hierarchy is returned
     * unattached for the caller to place.
     */
    @NonNull
    @Deprecated
    public static ActivityMakeInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMakeInvoiceBinding>inflateInternal(inflater, R.layout.activity_make_invoice, null, false, component);
    }

    /**
     * The view must be the root of a hierarchy inflated from activity_make_invoice, because bind
     * resolves the binding by that layout id.
     */
    public static ActivityMakeInvoiceBinding bind(@NonNull View view) {
        // Passes the default binding component so that callers without a custom component share a
        // single code path.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMakeInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind looks up the binding class for the given layout id, and
        // the cast assumes that lookup yields a subclass of this type, which holds when the view
        // really came from activity_make_invoice.
        return (ActivityMakeInvoiceBinding)bind(component, view, R.layout.activity_make_invoice);
    }
}
