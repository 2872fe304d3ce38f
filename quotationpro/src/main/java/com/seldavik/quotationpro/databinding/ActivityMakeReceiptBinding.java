/*
 * Holds typed references to each view and included sub-binding of the receipt editor layout, plus
 * the bindable receipt view model, and supplies static factories that inflate or bind that layout.
 * A concrete subclass locates the views and passes them all, in one fixed order, to the protected
 * constructor, which stores them in final fields that stay fixed for the life of the binding. The
 * factory overloads without a component parameter forward to the deprecated ones with
 * `DataBindingUtil.getDefaultComponent()`. Those overloads hand `R.layout.activity_make_receipt`
 * to the base class's inflate or bind routine. Storing the view model is left to the subclass.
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
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptViewModel;

/**
 * DataBinding class for activity_make_receipt.xml (plus its nested includes).
 *
 * Extends {@link ViewDataBinding} and holds references to the views of
 * the receipt editor.  Notable <include> elements inside the layout:
 *  <ul>
 *    <li>{@link #cardSelectedCurrencyLanguageInfo}</li>
 *    <li>{@link #cardInvoiceCustomerDetail}</li>
 *    <li>{@link #cardInvoicePaymentDetail}</li>
 *   </ul>
 */
public abstract class ActivityMakeReceiptBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final Button btnReorderProduct;

  /**
   * This is the binding object of an included layout, not a view, so the views inside that card
   * are reached through its own fields.
   */
  @NonNull
  public final ItemCustomerInfoBinding cardInvoiceCustomerDetail;

  /**
   * Unlike the three cards named in the class comment, the subclass builds this one by calling
   * `LayoutInvoiceDiscountBinding.bind` on a plain view. It is not taken from the include map.
   */
  @NonNull
  public final LayoutInvoiceDiscountBinding cardInvoiceDiscount;

  @NonNull
  public final LayoutInvoiceOtherChargesBinding cardInvoiceOtherCharges;

  /**
   * This is an included-layout binding, like `cardInvoiceCustomerDetail`. The subclass registers
   * it as a contained binding, so its changes mark this binding dirty.
   */
  @NonNull
  public final ItemReceiptPaymentInfoBinding cardInvoicePaymentDetail;

  /**
   * The subclass builds this with `LayoutInvoicePaidInfoBinding.bind` on a plain view, the same
   * way as `cardInvoiceDiscount`.
   */
  @NonNull
  public final LayoutInvoicePaidInfoBinding cardPaidInfo;

  @NonNull
  public final ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo;

  @NonNull
  public final CheckBox cbRoundOffAmount;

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
  public final TextView labelPaidAmount;

  @NonNull
  public final TextView labelTaxOnTotalHeader;

  @NonNull
  public final TextView laneTaxOnTotalValue;

  @NonNull
  public final LinearLayout llAddPaidInfo;

  @NonNull
  public final LinearLayout llAmountDue;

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
   * This is typed as `Button` even though it carries the same prefix as the `LinearLayout` fields,
   * so callers get the `Button` API here.
   */
  @NonNull
  public final Button llInvoiceGenerateInvoice;

  @NonNull
  public final LinearLayout llInvoiceOtherCharges;

  @NonNull
  public final LinearLayout llInvoiceRoundOffAmount;

  @NonNull
  public final LinearLayout llPaidAmount;

  @NonNull
  public final LinearLayout llSelectCurrencyAndLanguage;

  @NonNull
  public final LinearLayout llTotalTax;

  @NonNull
  public final ProgressBar pbGenerateInvoiceButton;

  /**
   * This is not the binding's root. The subclass's root is a `RelativeLayout` in slot 0, while
   * this field is the `CoordinatorLayout` with id `rootView`, found in slot 9.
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

  /**
   * Stays null until `setViewModel` is called. The subclass only assigns it, so nothing is redrawn
   * when it changes.
   */
  @Bindable
  protected MakeReceiptViewModel mViewModel;

  /**
   * The view arguments are positional and must follow the order of the field list.
   * `_localFieldCount` tells the base class how many observable local fields to track, and the
   * subclass passes 3, one for each included binding it watches.
   */
  protected ActivityMakeReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainerView, Button btnReorderProduct,
      ItemCustomerInfoBinding cardInvoiceCustomerDetail,
      LayoutInvoiceDiscountBinding cardInvoiceDiscount,
      LayoutInvoiceOtherChargesBinding cardInvoiceOtherCharges,
      ItemReceiptPaymentInfoBinding cardInvoicePaymentDetail,
      LayoutInvoicePaidInfoBinding cardPaidInfo,
      ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo,
      CheckBox cbRoundOffAmount, ImageView ivInvoiceAddCustomer, ImageView ivQuotationSelectCurrency,
      TextView labelAmountDue, TextView labelAmountDueTitle, TextView labelBalanceDue,
      TextView labelOtherInfo, TextView labelPaidAmount, TextView labelTaxOnTotalHeader,
      TextView laneTaxOnTotalValue, LinearLayout llAddPaidInfo, LinearLayout llAmountDue,
      LinearLayout llBalanceDue, LinearLayout llInvoiceAddCustomer, LinearLayout llInvoiceAddDiscount,
      LinearLayout llInvoiceAddProduct, LinearLayout llInvoiceAddTerms, LinearLayout llInvoiceDate,
      Button llInvoiceGenerateInvoice, LinearLayout llInvoiceOtherCharges,
      LinearLayout llInvoiceRoundOffAmount, LinearLayout llPaidAmount,
      LinearLayout llSelectCurrencyAndLanguage, LinearLayout llTotalTax,
      ProgressBar pbGenerateInvoiceButton, CoordinatorLayout rootView, RecyclerView rvInvoiceProduct,
      RecyclerView rvInvoiceTerms, TextView tvInvoiceDate, TextView tvInvoiceDueDate,
      TextView tvInvoiceNo, TextView tvInvoicePONumber) {
    // The base class has to record the component, root and field count before any field is
    // assigned, and Java requires this call first anyway.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.btnReorderProduct = btnReorderProduct;
    this.cardInvoiceCustomerDetail = cardInvoiceCustomerDetail;
    this.cardInvoiceDiscount = cardInvoiceDiscount;
    this.cardInvoiceOtherCharges = cardInvoiceOtherCharges;
    this.cardInvoicePaymentDetail = cardInvoicePaymentDetail;
    this.cardPaidInfo = cardPaidInfo;
    this.cardSelectedCurrencyLanguageInfo = cardSelectedCurrencyLanguageInfo;
    this.cbRoundOffAmount = cbRoundOffAmount;
    this.ivInvoiceAddCustomer = ivInvoiceAddCustomer;
    this.ivQuotationSelectCurrency = ivQuotationSelectCurrency;
    this.labelAmountDue = labelAmountDue;
    this.labelAmountDueTitle = labelAmountDueTitle;
    this.labelBalanceDue = labelBalanceDue;
    this.labelOtherInfo = labelOtherInfo;
    this.labelPaidAmount = labelPaidAmount;
    this.labelTaxOnTotalHeader = labelTaxOnTotalHeader;
    this.laneTaxOnTotalValue = laneTaxOnTotalValue;
    this.llAddPaidInfo = llAddPaidInfo;
    this.llAmountDue = llAmountDue;
    this.llBalanceDue = llBalanceDue;
    this.llInvoiceAddCustomer = llInvoiceAddCustomer;
    this.llInvoiceAddDiscount = llInvoiceAddDiscount;
    this.llInvoiceAddProduct = llInvoiceAddProduct;
    this.llInvoiceAddTerms = llInvoiceAddTerms;
    this.llInvoiceDate = llInvoiceDate;
    this.llInvoiceGenerateInvoice = llInvoiceGenerateInvoice;
    this.llInvoiceOtherCharges = llInvoiceOtherCharges;
    this.llInvoiceRoundOffAmount = llInvoiceRoundOffAmount;
    this.llPaidAmount = llPaidAmount;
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
   * The only implementation shown stores the reference. It does not schedule a rebind.
   */
  public abstract void setViewModel(@Nullable MakeReceiptViewModel viewModel);

  @Nullable
  public MakeReceiptViewModel getViewModel() {
    // Returns null when no view model has been set yet.
    return mViewModel;
  }

  @NonNull
  public static ActivityMakeReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so any custom binding adapters registered there
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * android.databinding library to support backwards compatibility
   */
  @NonNull
  @Deprecated
  public static ActivityMakeReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the receipt layout, attaching it to `root` only when
    // `attachToRoot` is true, and returns the binding created for it. The `component` argument is
    // typed `Object` so the older databinding package can call it.
    return ViewDataBinding.<ActivityMakeReceiptBinding>inflateInternal(inflater, R.layout.activity_make_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMakeReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller must add `getRoot()` to the hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * android.databinding library to support backwards compatibility
   */
  @NonNull
  @Deprecated
  public static ActivityMakeReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attach false, so the layout is built detached and no parent layout
    // parameters apply.
    return ViewDataBinding.<ActivityMakeReceiptBinding>inflateInternal(inflater, R.layout.activity_make_receipt, null, false, component);
  }

  @NonNull
  public static ActivityMakeReceiptBinding bind(@NonNull View view) {
    // Use this for a view that was already inflated from this layout. It wraps the existing views
    // instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * android.databinding library to support backwards compatibility
   */
  @NonNull
  @Deprecated
  public static ActivityMakeReceiptBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base `bind` returns a general `ViewDataBinding` for the given layout id, so the result
    // is cast to this type.
    return (ActivityMakeReceiptBinding)bind(component, view, R.layout.activity_make_receipt);
  }
}
