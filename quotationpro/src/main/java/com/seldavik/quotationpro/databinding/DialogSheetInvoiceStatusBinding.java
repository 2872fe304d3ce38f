/*
 * Gives typed access to the four status labels of the invoice status sheet. Callers get an
 * instance through the static inflate and bind methods, which all resolve to the
 * dialog_sheet_invoice_status layout and hand the work to ViewDataBinding. ViewDataBinding builds
 * the concrete subclass, which fills the final view fields once through the protected constructor.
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

import com.seldavik.quotationpro.R;

/**
 * Binding for the invoice status sheet: one row for each status the invoice can be given.
 */
public abstract class DialogSheetInvoiceStatusBinding extends ViewDataBinding {

  @NonNull

  public final TextView labelCancelled;

  @NonNull

  public final TextView labelPaid;

  @NonNull

  public final TextView labelPartiallyPaid;

  @NonNull

  public final TextView labelUnpaid;

  /**
   * Each view reference is stored once, so these fields never change for the life of the binding.
   * The local field count goes unchanged to ViewDataBinding.
   */
  protected DialogSheetInvoiceStatusBinding(Object _bindingComponent, View _root,
    int _localFieldCount, TextView labelCancelled, TextView labelPaid, TextView labelPartiallyPaid, TextView labelUnpaid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelCancelled = labelCancelled;
    this.labelPaid = labelPaid;
    this.labelPartiallyPaid = labelPartiallyPaid;
    this.labelUnpaid = labelUnpaid;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only supplies layout
   * parameters and the caller attaches the root itself.
   */
  @NonNull
  public static DialogSheetInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetInvoiceStatusBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_invoice_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching, so the returned root has no layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSheetInvoiceStatusBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_invoice_status, null, false, component);
  }

  @NonNull
  public static DialogSheetInvoiceStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetInvoiceStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells data binding which binding class to create for a view that is already
    // inflated from this layout.
    return (DialogSheetInvoiceStatusBinding)bind(component, view, R.layout.dialog_sheet_invoice_status);
  }
}
