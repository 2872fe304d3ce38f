/*
 * Declares a data-binding holder for the item_purchase_order_list layout that exposes twelve views
 * as public final fields: a status card, ten text labels and a plain divider-style View. The
 * protected constructor sets each field once from views supplied by a concrete subclass. Every
 * static inflate and bind overload passes this layout id to ViewDataBinding, using
 * DataBindingUtil's default component when none is given, so callers obtain the binding only
 * through these factories.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.seldavik.quotationpro.R;

public abstract class ItemPurchaseOrderListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardQuotationStatus;

  @NonNull
  public final TextView labelCustomerCompanyName;

  @NonNull
  public final TextView labelCustomerName;

  @NonNull
  public final TextView labelCustomerPhone;

  @NonNull
  public final TextView labelFollowupDate;

  @NonNull
  public final TextView labelFollowupDateValue;

  @NonNull
  public final TextView labelInvoiceStatus;

  @NonNull
  public final TextView labelQuotationAmount;

  @NonNull
  public final TextView labelQuotationDate;

  @NonNull
  public final TextView labelQuotationNo;

  @NonNull
  public final TextView labelSalespersonName;

  @NonNull
  public final View viewLine;

  /**
   * Views are positional, so a subclass must pass them in this order. The ten TextView parameters
   * are especially easy to swap unnoticed, because they share one type.
   */
  protected ItemPurchaseOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardQuotationStatus,
      TextView labelCustomerCompanyName, TextView labelCustomerName, TextView labelCustomerPhone,
      TextView labelFollowupDate, TextView labelFollowupDateValue, TextView labelInvoiceStatus,
      TextView labelQuotationAmount, TextView labelQuotationDate, TextView labelQuotationNo,
      TextView labelSalespersonName, View viewLine) {
    // _localFieldCount sizes the base class's tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardQuotationStatus = cardQuotationStatus;
    this.labelCustomerCompanyName = labelCustomerCompanyName;
    this.labelCustomerName = labelCustomerName;
    this.labelCustomerPhone = labelCustomerPhone;
    this.labelFollowupDate = labelFollowupDate;
    this.labelFollowupDateValue = labelFollowupDateValue;
    this.labelInvoiceStatus = labelInvoiceStatus;
    this.labelQuotationAmount = labelQuotationAmount;
    this.labelQuotationDate = labelQuotationDate;
    this.labelQuotationNo = labelQuotationNo;
    this.labelSalespersonName = labelSalespersonName;
    this.viewLine = viewLine;
  }

  /**
   * Uses the default component; when attachToRoot is true, the inflated row is added to root.
   */
  @NonNull
  public static ItemPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_purchase_order_list and returns the binding the library
    // creates for that layout id.
    return ViewDataBinding.<ItemPurchaseOrderListBinding>inflateInternal(inflater, R.layout.item_purchase_order_list, root, attachToRoot, component);
  }

  /**
   * Inflates a detached row with no parent, through the component-taking overload below.
   */
  @NonNull
  public static ItemPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the row unattached and without parent layout parameters.
    return ViewDataBinding.<ItemPurchaseOrderListBinding>inflateInternal(inflater, R.layout.item_purchase_order_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_purchase_order_list, using the default component.
   */
  public static ItemPurchaseOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPurchaseOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding in the library, and the cast narrows its ViewDataBinding
    // result to this type.
    return (ItemPurchaseOrderListBinding)bind(component, view, R.layout.item_purchase_order_list);
  }
}
