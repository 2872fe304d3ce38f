/*
 * Gives typed access to the views of the purchase-order screen layout, plus one bindable view
 * model, through fields that the protected constructor sets once and never reassigns. The static
 * inflate and bind factories all resolve to R.layout.activity_make_purchase_order: the
 * two-argument inflate and both bind variants forward to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the shorter overloads first supply
 * DataBindingUtil.getDefaultComponent(). Those library calls produce a concrete subclass, because
 * this class is abstract. That subclass also decides what setViewModel does, while getViewModel
 * only reads the protected field it writes.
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
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel;

/**
 * Subclasses must supply the view references through the constructor and implement setViewModel;
 * the views themselves are found by the subclass, not here.
 */
public abstract class ActivityMakePurchaseOrderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  /**
   * Nested binding for an included layout, so its own views are reached through this object rather
   * than directly.
   */
  @NonNull
  public final LayoutPurchaseOrderAdditionFieldsBinding cardAdditionFields;

  /**
   * Nested binding for the customer-info block; unlike most nested bindings here, the subclass
   * registers this one as a contained binding.
   */
  @NonNull
  public final ItemCustomerInfoBinding cardPurchaseOrderCustomerDetail;

  @NonNull
  public final LayoutPurchaseOrderDiscountBinding cardPurchaseOrderDiscount;

  @NonNull
  public final LayoutPurchaseOrderOtherChargesBinding cardPurchaseOrderOtherCharges;

  @NonNull
  public final LayoutPurchaseOrderSubjectBinding cardPurchaseOrderSubject;

  /**
   * Nested binding for the currency and language block, also registered as a contained binding by
   * the subclass.
   */
  @NonNull
  public final ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo;

  @NonNull
  public final CheckBox cbRoundOffAmount;

  /**
   * Both reorder fields share the ViewButtonReorderBinding type; they are told apart only by which
   * included view each was bound from.
   */
  @NonNull
  public final ViewButtonReorderBinding includeReorderProductButton;

  @NonNull
  public final ViewButtonReorderBinding includeReorderTermsButton;

  @NonNull
  public final ImageView ivPurchaseOrderAddCustomer;

  @NonNull
  public final ImageView ivQuotationSelectCurrency;

  @NonNull
  public final TextView labelOtherInfo;

  @NonNull
  public final TextView labelTaxOnTotalHeader;

  @NonNull
  public final TextView laneTaxOnTotalValue;

  @NonNull
  public final LinearLayout llAddAdditionFields;

  @NonNull
  public final LinearLayout llAddSubject;

  @NonNull
  public final LinearLayout llPurchaseOrderAddCustomer;

  @NonNull
  public final LinearLayout llPurchaseOrderAddDiscount;

  @NonNull
  public final LinearLayout llPurchaseOrderAddProduct;

  @NonNull
  public final LinearLayout llPurchaseOrderAddTerms;

  @NonNull
  public final LinearLayout llPurchaseOrderDate;

  @NonNull
  public final Button llPurchaseOrderGeneratePurchaseOrder;

  @NonNull
  public final LinearLayout llPurchaseOrderOtherCharges;

  @NonNull
  public final LinearLayout llPurchaseOrderRoundOffAmount;

  @NonNull
  public final LinearLayout llSelectCurrencyAndLanguage;

  @NonNull
  public final LinearLayout llTotalTax;

  @NonNull
  public final ProgressBar pbGeneratePurchaseOrderButton;

  /**
   * CoordinatorLayout held by id, separate from the binding's root view, which the subclass keeps
   * on its own.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvPurchaseOrderProduct;

  @NonNull
  public final RecyclerView rvPurchaseOrderTerms;

  @NonNull
  public final TextView tvPurchaseOrderAmountDue;

  @NonNull
  public final TextView tvPurchaseOrderDate;

  @NonNull
  public final TextView tvPurchaseOrderNo;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected MakePurchaseOrderViewModel mViewModel;

  /**
   * Stores each view reference exactly as passed; no lookup or null check happens here, so any
   * field's value depends on what the subclass constructor hands in.
   */
  protected ActivityMakePurchaseOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView,
      LayoutPurchaseOrderAdditionFieldsBinding cardAdditionFields,
      ItemCustomerInfoBinding cardPurchaseOrderCustomerDetail,
      LayoutPurchaseOrderDiscountBinding cardPurchaseOrderDiscount,
      LayoutPurchaseOrderOtherChargesBinding cardPurchaseOrderOtherCharges,
      LayoutPurchaseOrderSubjectBinding cardPurchaseOrderSubject,
      ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo,
      CheckBox cbRoundOffAmount, ViewButtonReorderBinding includeReorderProductButton,
      ViewButtonReorderBinding includeReorderTermsButton, ImageView ivPurchaseOrderAddCustomer,
      ImageView ivQuotationSelectCurrency, TextView labelOtherInfo, TextView labelTaxOnTotalHeader,
      TextView laneTaxOnTotalValue, LinearLayout llAddAdditionFields, LinearLayout llAddSubject,
      LinearLayout llPurchaseOrderAddCustomer, LinearLayout llPurchaseOrderAddDiscount,
      LinearLayout llPurchaseOrderAddProduct, LinearLayout llPurchaseOrderAddTerms,
      LinearLayout llPurchaseOrderDate, Button llPurchaseOrderGeneratePurchaseOrder,
      LinearLayout llPurchaseOrderOtherCharges, LinearLayout llPurchaseOrderRoundOffAmount,
      LinearLayout llSelectCurrencyAndLanguage, LinearLayout llTotalTax,
      ProgressBar pbGeneratePurchaseOrderButton, CoordinatorLayout rootView,
      RecyclerView rvPurchaseOrderProduct, RecyclerView rvPurchaseOrderTerms,
      TextView tvPurchaseOrderAmountDue, TextView tvPurchaseOrderDate, TextView tvPurchaseOrderNo) {
    // Java requires the super call first; it hands the component, root view and the count of
    // observed local fields to ViewDataBinding before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.cardAdditionFields = cardAdditionFields;
    this.cardPurchaseOrderCustomerDetail = cardPurchaseOrderCustomerDetail;
    this.cardPurchaseOrderDiscount = cardPurchaseOrderDiscount;
    this.cardPurchaseOrderOtherCharges = cardPurchaseOrderOtherCharges;
    this.cardPurchaseOrderSubject = cardPurchaseOrderSubject;
    this.cardSelectedCurrencyLanguageInfo = cardSelectedCurrencyLanguageInfo;
    this.cbRoundOffAmount = cbRoundOffAmount;
    this.includeReorderProductButton = includeReorderProductButton;
    this.includeReorderTermsButton = includeReorderTermsButton;
    this.ivPurchaseOrderAddCustomer = ivPurchaseOrderAddCustomer;
    this.ivQuotationSelectCurrency = ivQuotationSelectCurrency;
    this.labelOtherInfo = labelOtherInfo;
    this.labelTaxOnTotalHeader = labelTaxOnTotalHeader;
    this.laneTaxOnTotalValue = laneTaxOnTotalValue;
    this.llAddAdditionFields = llAddAdditionFields;
    this.llAddSubject = llAddSubject;
    this.llPurchaseOrderAddCustomer = llPurchaseOrderAddCustomer;
    this.llPurchaseOrderAddDiscount = llPurchaseOrderAddDiscount;
    this.llPurchaseOrderAddProduct = llPurchaseOrderAddProduct;
    this.llPurchaseOrderAddTerms = llPurchaseOrderAddTerms;
    this.llPurchaseOrderDate = llPurchaseOrderDate;
    this.llPurchaseOrderGeneratePurchaseOrder = llPurchaseOrderGeneratePurchaseOrder;
    this.llPurchaseOrderOtherCharges = llPurchaseOrderOtherCharges;
    this.llPurchaseOrderRoundOffAmount = llPurchaseOrderRoundOffAmount;
    this.llSelectCurrencyAndLanguage = llSelectCurrencyAndLanguage;
    this.llTotalTax = llTotalTax;
    this.pbGeneratePurchaseOrderButton = pbGeneratePurchaseOrderButton;
    this.rootView = rootView;
    this.rvPurchaseOrderProduct = rvPurchaseOrderProduct;
    this.rvPurchaseOrderTerms = rvPurchaseOrderTerms;
    this.tvPurchaseOrderAmountDue = tvPurchaseOrderAmountDue;
    this.tvPurchaseOrderDate = tvPurchaseOrderDate;
    this.tvPurchaseOrderNo = tvPurchaseOrderNo;
  }

  /**
   * Abstract so the concrete binding decides whether storing a model also triggers a rebind.
   */
  public abstract void setViewModel(@Nullable MakePurchaseOrderViewModel viewModel);

  /**
   * Returns whatever was last stored in mViewModel, which is null if setViewModel was never called
   * or was called with null.
   */
  @Nullable
  public MakePurchaseOrderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Shortcut for the component overload using the default component, so the result has no parent
   * and is not attached.
   */
  @NonNull
  public static ActivityMakePurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with an explicit data binding component, passed as an Object.
   *
   * @param inflater The LayoutInflater used to inflate the binding.
   * @param component The data binding component used for the binding.
   * @return The binding.
   */
  @Deprecated
  @NonNull
  public static ActivityMakePurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false yields a detached view tree, and
    // LayoutInflater then cannot apply parent-based layout params to the layout's root element.
    return ViewDataBinding.<ActivityMakePurchaseOrderBinding>inflateInternal(inflater, R.layout.activity_make_purchase_order, null, false, component);
  }

  /**
   * Public entry point for inflating into a parent; supplies the default component and leaves root
   * and attachToRoot as given.
   */
  @NonNull
  public static ActivityMakePurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with an explicit data binding component, passed as an Object.
   *
   * @param inflater The LayoutInflater used to inflate the binding.
   * @param root The parent view group of the inflated layout.
   * @param attachToRoot Whether or not the returned binding should be attached to the specified view group.
   * @param component The data binding component used for the binding.
   * @return The binding.
   */
  @Deprecated
  @NonNull
  public static ActivityMakePurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout id as the detached overload; root and attachToRoot pass through unchanged, so a
    // true attachToRoot with a non-null root adds the tree to that parent during inflation.
    return ViewDataBinding.<ActivityMakePurchaseOrderBinding>inflateInternal(inflater, R.layout.activity_make_purchase_order, root, attachToRoot, component);
  }

  /**
   * For a view tree that already exists, such as one set as content elsewhere; uses the default
   * component.
   */
  @NonNull
  public static ActivityMakePurchaseOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an inflated view with an explicit data binding component, passed as an Object.
   *
   * @param view The root view of the inflated layout.
   * @param component The data binding component used for the binding.
   * @return The binding.
   */
  @Deprecated
  @NonNull
  public static ActivityMakePurchaseOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library bind call is keyed on this layout id, and its result is cast to this type so
    // callers get the typed fields.
    return (ActivityMakePurchaseOrderBinding)bind(component, view, R.layout.activity_make_purchase_order);
  }
}
