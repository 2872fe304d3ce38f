/*
 * Abstract data-binding holder for an invoice list item, exposing a status card, eight text
 * labels, and two linear layouts for the invoice number and salesperson rows. The constructor only
 * stores the views it is handed, in a fixed parameter order a subclass must follow. Inflate and
 * bind overloads resolve R.layout.item_invoice through ViewDataBinding, with the component-less
 * forms forwarding DataBindingUtil.getDefaultComponent() to the deprecated forms.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.seldavik.quotationpro.R;

public abstract class ItemInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardInvoiceStatus;

  @NonNull
  public final TextView labelCustomerCompanyName;

  @NonNull
  public final TextView labelCustomerName;

  @NonNull
  public final TextView labelCustomerPhone;

  @NonNull
  public final TextView labelInvoiceAmount;

  @NonNull
  public final TextView labelInvoiceDate;

  @NonNull
  public final TextView labelInvoiceNo;

  @NonNull
  public final TextView labelInvoiceStatus;

  @NonNull
  public final TextView labelSalespersonName;

  @NonNull
  public final LinearLayout llInvoiceNumber;

  @NonNull
  public final LinearLayout llSalesperson;

  /**
   * A subclass must pass the arguments in this order; eight of them are TextView, so a swap still
   * compiles but puts views in the wrong fields.
   */
  protected ItemInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardInvoiceStatus, TextView labelCustomerCompanyName,
      TextView labelCustomerName, TextView labelCustomerPhone, TextView labelInvoiceAmount,
      TextView labelInvoiceDate, TextView labelInvoiceNo, TextView labelInvoiceStatus,
      TextView labelSalespersonName, LinearLayout llInvoiceNumber, LinearLayout llSalesperson) {
    // _localFieldCount tells the base class how many observable fields a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInvoiceStatus = cardInvoiceStatus;
    this.labelCustomerCompanyName = labelCustomerCompanyName;
    this.labelCustomerName = labelCustomerName;
    this.labelCustomerPhone = labelCustomerPhone;
    this.labelInvoiceAmount = labelInvoiceAmount;
    this.labelInvoiceDate = labelInvoiceDate;
    this.labelInvoiceNo = labelInvoiceNo;
    this.labelInvoiceStatus = labelInvoiceStatus;
    this.labelSalespersonName = labelSalespersonName;
    this.llInvoiceNumber = llInvoiceNumber;
    this.llSalesperson = llSalesperson;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not use the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params; attachToRoot decides whether the item is also
    // added to it.
    return ViewDataBinding.<ItemInvoiceBinding>inflateInternal(inflater, R.layout.item_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left detached, for callers that place the view themselves.
    return ViewDataBinding.<ItemInvoiceBinding>inflateInternal(inflater, R.layout.item_invoice, null, false, component);
  }

  public static ItemInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for this view under R.layout.item_invoice and casts it to this type.
    return (ItemInvoiceBinding)bind(component, view, R.layout.item_invoice);
  }
}
