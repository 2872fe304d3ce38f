/*
 * Declares the five views of one proforma invoice paid-info row: amount, date and note labels plus
 * the update and remove images. Static factories inflate item_proforma_invoice_paid_info_list or
 * bind a view already built from it. The overloads without a component forward with
 * DataBindingUtil's default component to deprecated forms that hand the layout id to
 * ViewDataBinding. The subclass fills the fields through the protected constructor.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

/**
 * Binding for one row of the proforma invoice paid information list: amount, date, note and the edit and remove icons.
 */
public abstract class ItemProformaInvoicePaidInfoListBinding extends ViewDataBinding {

  @NonNull

  public final ImageView imgRemove;

  @NonNull

  public final ImageView imgUpdate;

  @NonNull

  public final TextView labelNote;

  @NonNull

  public final TextView labelPaidAmount;

  @NonNull

  public final TextView labelPaidDate;

  protected ItemProformaInvoicePaidInfoListBinding(Object _bindingComponent, View _root,
    int _localFieldCount, ImageView imgRemove, ImageView imgUpdate, TextView labelNote, TextView labelPaidAmount, TextView labelPaidDate) {
    // The base class stores the component and root first; the subclass passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRemove = imgRemove;
    this.imgUpdate = imgUpdate;
    this.labelNote = labelNote;
    this.labelPaidAmount = labelPaidAmount;
    this.labelPaidDate = labelPaidDate;
  }

  @NonNull
  public static ItemProformaInvoicePaidInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters; with true, the row is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProformaInvoicePaidInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines which binding the library builds; root and attachToRoot act as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ItemProformaInvoicePaidInfoListBinding>inflateInternal(
        inflater, R.layout.item_proforma_invoice_paid_info_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProformaInvoicePaidInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and detached, so the row's layout_* attributes are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProformaInvoicePaidInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ItemProformaInvoicePaidInfoListBinding>inflateInternal(
        inflater, R.layout.item_proforma_invoice_paid_info_list, null, false, component);
  }

  @NonNull
  public static ItemProformaInvoicePaidInfoListBinding bind(@NonNull View view) {
    // Wraps an already inflated row, such as one held by a view holder, without creating views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProformaInvoicePaidInfoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library builds a ViewDataBinding for this layout id; the cast narrows it to the proforma
    // row type.
    return (ItemProformaInvoicePaidInfoListBinding)bind(component, view, R.layout.item_proforma_invoice_paid_info_list);
  }
}
