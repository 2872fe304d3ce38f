/*
 * Exposes the four status label views of the proforma invoice status sheet, and the static entry
 * points that create a binding for that layout. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one. Those overloads then
 * build the binding from the dialog_sheet_proforma_invoice_status layout, through inflateInternal
 * or the base bind call. A concrete subclass finds the views and hands them to the protected
 * constructor.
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

public abstract class DialogSheetProformaInvoiceStatusBinding extends ViewDataBinding {

  @NonNull

  public final TextView labelCancelled;

  @NonNull

  public final TextView labelPaid;

  @NonNull

  public final TextView labelPartiallyPaid;

  @NonNull

  public final TextView labelUnpaid;

  /**
   * Subclasses pass in the views they found in the inflated layout; _localFieldCount is the number
   * of observable fields the base class tracks for this binding.
   */
  protected DialogSheetProformaInvoiceStatusBinding(Object _bindingComponent, View _root,
    int _localFieldCount, TextView labelCancelled, TextView labelPaid, TextView labelPartiallyPaid,
    TextView labelUnpaid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelCancelled = labelCancelled;
    this.labelPaid = labelPaid;
    this.labelPartiallyPaid = labelPartiallyPaid;
    this.labelUnpaid = labelUnpaid;
  }

  @NonNull
  public static DialogSheetProformaInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root must not be null here; with attachToRoot false, root only supplies layout parameters
    // and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProformaInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetProformaInvoiceStatusBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_proforma_invoice_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetProformaInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProformaInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<DialogSheetProformaInvoiceStatusBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_proforma_invoice_status, null, false, component);
  }

  @NonNull
  public static DialogSheetProformaInvoiceStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetProformaInvoiceStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the result is then
    // cast to this type.
    return (DialogSheetProformaInvoiceStatusBinding)bind(component, view, R.layout.dialog_sheet_proforma_invoice_status);
  }
}
