/*
 * Declares the typed view holder for the delivery-note screen. It has one final field for each
 * view or included sub-layout that the screen code needs, plus a slot for a
 * MakeDeliveryNoteViewModel. Callers get an instance from the static inflate overloads, which
 * build the view tree from R.layout.activity_make_delivery_note, or from bind, which wraps a view
 * tree that already exists. Every path ends in ViewDataBinding, which picks the concrete subclass
 * for this layout. That subclass fills the fields through the protected constructor and supplies
 * setViewModel.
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
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteViewModel;

/**
 * The class is abstract because setViewModel is left to a subclass. The fields are final, so each
 * one points at the same view or binding object for as long as this binding lives.
 */
public abstract class ActivityMakeDeliveryNoteBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  /**
   * Card fields typed as a Binding hold bindings of included layouts, not views. Their inner views
   * are reached through that object's own fields.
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

  @NonNull
  public final ImageView imgAddProduct;

  @NonNull
  public final ImageView imgAddTerms;

  /**
   * This field and includeReorderTermsButton are two separate instances of one included layout
   * type, and they share no views.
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
   * Despite the ll prefix, this field is declared as a Button, so calls that exist only on
   * LinearLayout will not compile against it.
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
   * This is one view inside the layout and is distinct from the View returned by getRoot(). The
   * subclass fills it from slot 12, while the root comes from slot 0.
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
   * getViewModel returns this reference. It stays null until setViewModel or setVariable stores a
   * model.
   */
  @Bindable
  protected MakeDeliveryNoteViewModel mViewModel;

  /**
   * Stores each passed reference as it is. _localFieldCount tells the base class how many observed
   * sources the subclass tracks, and the subclass passes 2.
   */
  protected ActivityMakeDeliveryNoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView,
      ItemCustomerInfoBinding cardInvoiceCustomerDetail,
      LayoutInvoiceDiscountBinding cardInvoiceDiscount,
      LayoutInvoiceOtherChargesBinding cardInvoiceOtherCharges,
      LayoutInvoicePaidInfoBinding cardPaidInfo,
      ItemSelectedCurrencyLanguageInfoBinding cardSelectedCurrencyLanguageInfo,
      CheckBox cbRoundOffAmount, ImageView imgAddProduct, ImageView imgAddTerms,
      ViewButtonReorderBinding includeReorderProductButton,
      ViewButtonReorderBinding includeReorderTermsButton, ImageView ivInvoiceAddCustomer,
      ImageView ivQuotationSelectCurrency, TextView labelAmountDue, TextView labelAmountDueTitle,
      TextView labelBalanceDue, TextView labelOtherInfo, TextView labelTaxOnTotalHeader,
      TextView laneTaxOnTotalValue, LinearLayout llAddPaidInfo, LinearLayout llAmountDue,
      LinearLayout llBalanceDue, LinearLayout llInvoiceAddCustomer,
      LinearLayout llInvoiceAddDiscount, LinearLayout llInvoiceAddProduct,
      LinearLayout llInvoiceAddTerms, LinearLayout llInvoiceDate, Button llInvoiceGenerateInvoice,
      LinearLayout llInvoiceOtherCharges, LinearLayout llInvoiceRoundOffAmount,
      LinearLayout llSelectCurrencyAndLanguage, LinearLayout llTotalTax,
      ProgressBar pbGenerateInvoiceButton, CoordinatorLayout rootView,
      RecyclerView rvInvoiceProduct, RecyclerView rvInvoiceTerms, TextView tvInvoiceDate,
      TextView tvInvoiceDueDate, TextView tvInvoiceNo, TextView tvInvoicePONumber) {
    // The base class receives the root view and the tracked-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.cardInvoiceCustomerDetail = cardInvoiceCustomerDetail;
    this.cardInvoiceDiscount = cardInvoiceDiscount;
    this.cardInvoiceOtherCharges = cardInvoiceOtherCharges;
    this.cardPaidInfo = cardPaidInfo;
    this.cardSelectedCurrencyLanguageInfo = cardSelectedCurrencyLanguageInfo;
    this.cbRoundOffAmount = cbRoundOffAmount;
    this.imgAddProduct = imgAddProduct;
    this.imgAddTerms = imgAddTerms;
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
   * Left abstract, so the implementing subclass decides whether storing a model also triggers a
   * rebind.
   */
  public abstract void setViewModel(@Nullable MakeDeliveryNoteViewModel viewModel);

  /**
   * Returns whatever was stored last, which may be null.
   */
  @Nullable
  public MakeDeliveryNoteViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, so callers without a custom DataBindingComponent can use this
   * overload. With attachToRoot true, the inflated tree is added to root, as with
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityMakeDeliveryNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. It passes the fixed layout id
   * R.layout.activity_make_delivery_note so the library creates the matching concrete binding.
   */
  @NonNull
  @Deprecated
  public static ActivityMakeDeliveryNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMakeDeliveryNoteBinding>inflateInternal(inflater, R.layout.activity_make_delivery_note, root, attachToRoot, component);
  }

  /**
   * The tree is built without a parent and is not attached anywhere, so the caller has to place
   * getRoot() into a window or parent itself.
   */
  @NonNull
  public static ActivityMakeDeliveryNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakeDeliveryNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout params are not resolved against any container.
    return ViewDataBinding.<ActivityMakeDeliveryNoteBinding>inflateInternal(inflater, R.layout.activity_make_delivery_note, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating one. The layout id passed along
   * below is what the library uses to pick the binding class for that view.
   */
  public static ActivityMakeDeliveryNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMakeDeliveryNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returned a binding built for activity_make_delivery_note.
    return (ActivityMakeDeliveryNoteBinding)bind(component, view, R.layout.activity_make_delivery_note);
  }
}
