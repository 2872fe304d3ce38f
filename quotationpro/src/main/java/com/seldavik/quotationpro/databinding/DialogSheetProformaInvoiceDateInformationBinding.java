/*
 * Gives typed access to six views of the proforma invoice date information sheet: three inputs, a
 * label, a LinearLayout row container and the update button. Instances come from inflate, which
 * creates the tree from R.layout.dialog_sheet_proforma_invoice_date_information, or from bind,
 * which wraps a tree that already exists. Each path resolves through ViewDataBinding to the
 * concrete subclass for this layout, which locates the views and passes them to the protected
 * constructor. The overloads that have no component argument use DataBindingUtil's default
 * component, and the fields are final once that constructor returns.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

/**
 * Binding for the proforma invoice date information sheet: invoice date, due date, PO number, the other information rows and the update button.
 */
public abstract class DialogSheetProformaInvoiceDateInformationBinding extends ViewDataBinding {

  @NonNull

  public final Button btnUpdateInfo;

  @NonNull

  public final EditText inputDueDate;

  @NonNull

  public final EditText inputInvoiceDate;

  @NonNull

  public final EditText inputPONumber;

  @NonNull

  public final TextView labelOtherInfo;

  @NonNull

  public final LinearLayout llOtherInfo;

  /**
   * Only the concrete subclass calls this, with every view already resolved; the parameters follow
   * field-name order rather than layout slot order.
   */
  protected DialogSheetProformaInvoiceDateInformationBinding(Object _bindingComponent, View _root,
    int _localFieldCount, Button btnUpdateInfo, EditText inputDueDate, EditText inputInvoiceDate, EditText inputPONumber, TextView labelOtherInfo, LinearLayout llOtherInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateInfo = btnUpdateInfo;
    this.inputDueDate = inputDueDate;
    this.inputInvoiceDate = inputInvoiceDate;
    this.inputPONumber = inputPONumber;
    this.labelOtherInfo = labelOtherInfo;
    this.llOtherInfo = llOtherInfo;
  }

  @NonNull
  public static DialogSheetProformaInvoiceDateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so this overload behaves the same as the
    // deprecated one given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProformaInvoiceDateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when it is false, root only lends its
    // layout parameters to the top view.
    return ViewDataBinding.<DialogSheetProformaInvoiceDateInformationBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_proforma_invoice_date_information, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetProformaInvoiceDateInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProformaInvoiceDateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view is not attached to anything, so the caller must place it before it is
    // shown.
    return ViewDataBinding.<DialogSheetProformaInvoiceDateInformationBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_proforma_invoice_date_information, null, false, component);
  }

  @NonNull
  public static DialogSheetProformaInvoiceDateInformationBinding bind(@NonNull View view) {
    // The view must be the root of this layout, so that the layout id matches.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetProformaInvoiceDateInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when ViewDataBinding maps this layout id to this binding type.
    return (DialogSheetProformaInvoiceDateInformationBinding)bind(component, view, R.layout.dialog_sheet_proforma_invoice_date_information);
  }
}
