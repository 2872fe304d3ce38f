/*
 * Holds typed references to the ten views of the item_quotation row and offers the static ways to
 * obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_quotation, and every bind overload ends in ViewDataBinding.bind with the same
 * layout id. The concrete subclass the library builds hands its views to the protected
 * constructor. Callers then fill in the row through the public fields.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldavik.quotationpro.R;

/**
 * Row of the quotation list: number, date, customer, amount, status and salesperson.
 */
public abstract class ItemQuotationBinding extends ViewDataBinding {
  /**
   * Like every view field here, this one is final and set once by the constructor; cardStatus is a
   * MaterialCardView, llSalesperson a LinearLayout and the other eight are TextViews.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardStatus;

  @NonNull
  public final android.widget.TextView labelCustomerCompanyName;

  @NonNull
  public final android.widget.TextView labelCustomerName;

  @NonNull
  public final android.widget.TextView labelCustomerPhone;

  @NonNull
  public final android.widget.TextView labelQuotationAmount;

  @NonNull
  public final android.widget.TextView labelQuotationDate;

  @NonNull
  public final android.widget.TextView labelQuotationNo;

  @NonNull
  public final android.widget.TextView labelSalespersonName;

  @NonNull
  public final android.widget.TextView labelStatus;

  @NonNull
  public final android.widget.LinearLayout llSalesperson;

  /**
   * Parameters arrive in alphabetical order of field name, not layout order, so the subclass must
   * route each mapped view to the matching position; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemQuotationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView cardStatus,
      android.widget.TextView labelCustomerCompanyName,
      android.widget.TextView labelCustomerName,
      android.widget.TextView labelCustomerPhone,
      android.widget.TextView labelQuotationAmount,
      android.widget.TextView labelQuotationDate,
      android.widget.TextView labelQuotationNo,
      android.widget.TextView labelSalespersonName,
      android.widget.TextView labelStatus,
      android.widget.LinearLayout llSalesperson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStatus = cardStatus;
    this.labelCustomerCompanyName = labelCustomerCompanyName;
    this.labelCustomerName = labelCustomerName;
    this.labelCustomerPhone = labelCustomerPhone;
    this.labelQuotationAmount = labelQuotationAmount;
    this.labelQuotationDate = labelQuotationDate;
    this.labelQuotationNo = labelQuotationNo;
    this.labelSalespersonName = labelSalespersonName;
    this.labelStatus = labelStatus;
    this.llSalesperson = llSalesperson;
  }

  /**
   * A non-null parent lets LayoutInflater build the root's layout params from it, and attachToRoot
   * false returns the row without adding it to that parent.
   */
  @NonNull
  public static ItemQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a caller-chosen component instead of DataBindingUtil's default, which stays null unless
   * the app registered one.
   */
  @NonNull
  @Deprecated
  public static ItemQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuotationBinding>inflateInternal(inflater, R.layout.item_quotation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ItemQuotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuotationBinding>inflateInternal(inflater, R.layout.item_quotation, null, false, component);
  }

  public static ItemQuotationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding.bind which binding class to create for a view already
   * inflated from item_quotation; the cast narrows the result.
   */
  @Deprecated
  public static ItemQuotationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemQuotationBinding)bind(component, view, R.layout.item_quotation);
  }
}
