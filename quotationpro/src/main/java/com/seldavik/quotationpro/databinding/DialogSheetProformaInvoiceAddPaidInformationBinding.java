/*
 * Exposes the four views of the paid information sheet as final fields and offers static factories
 * that produce the binding. inflate builds a new tree from
 * R.layout.dialog_sheet_proforma_invoice_add_paid_information, and bind wraps a tree that is
 * already inflated. Both routes go through ViewDataBinding, which returns the concrete subclass
 * registered for that layout. The overloads without a component argument fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads that accept one.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

/**
 * Binding for the sheet that adds or edits one payment of a proforma invoice: date, amount, note and the save button.
 */
public abstract class DialogSheetProformaInvoiceAddPaidInformationBinding extends ViewDataBinding {

  @NonNull

  public final Button btnSave;

  @NonNull

  public final EditText inputNote;

  @NonNull

  public final EditText inputPaidDate;

  @NonNull

  public final EditText inputPaidInfoAmount;

  /**
   * Only the concrete subclass calls this, passing views already found by id; the arguments follow
   * field-name order, not the slot order the subclass uses.
   */
  protected DialogSheetProformaInvoiceAddPaidInformationBinding(Object _bindingComponent, View _root,
    int _localFieldCount, Button btnSave, EditText inputNote, EditText inputPaidDate, EditText inputPaidInfoAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.inputNote = inputNote;
    this.inputPaidDate = inputPaidDate;
    this.inputPaidInfoAmount = inputPaidInfoAmount;
  }

  @NonNull
  public static DialogSheetProformaInvoiceAddPaidInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reuses the four-argument overload with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProformaInvoiceAddPaidInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree becomes a child of root; with false, root only supplies
    // the layout parameters for the new top view.
    return ViewDataBinding.<DialogSheetProformaInvoiceAddPaidInformationBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_proforma_invoice_add_paid_information, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetProformaInvoiceAddPaidInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProformaInvoiceAddPaidInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and does not attach, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<DialogSheetProformaInvoiceAddPaidInformationBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_proforma_invoice_add_paid_information, null, false, component);
  }

  @NonNull
  public static DialogSheetProformaInvoiceAddPaidInformationBinding bind(@NonNull View view) {
    // The view passed here must be the root of this layout, not one of its child views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetProformaInvoiceAddPaidInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding type mapped to this layout id.
    return (DialogSheetProformaInvoiceAddPaidInformationBinding)bind(component, view, R.layout.dialog_sheet_proforma_invoice_add_paid_information);
  }
}
