/*
 * Gives typed access to the seven views of the proforma invoice other charge sheet: three text
 * inputs, a checkbox with its LinearLayout, a Material TextInputLayout and the save button.
 * inflate builds the tree from R.layout.dialog_sheet_proforma_invoice_other_charge_info, and bind
 * wraps a tree that is already inflated. Both resolve through ViewDataBinding to the concrete
 * subclass for this layout, and that subclass fills the final fields through the protected
 * constructor. The overloads without a component pass DataBindingUtil's default one on to the
 * deprecated overloads.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;

/**
 * Binding for the proforma invoice other charge sheet: label, amount and tax inputs, the taxable checkbox and its row, and the save button.
 */
public abstract class DialogSheetProformaInvoiceOtherChargeInfoBinding extends ViewDataBinding {

  @NonNull

  public final Button btnSave;

  @NonNull

  public final CheckBox cbIsTaxable;

  @NonNull

  public final EditText inputOtherChargeAmount;

  @NonNull

  public final EditText inputOtherChargeLabel;

  @NonNull

  public final EditText inputOtherChargeTax;

  @NonNull

  public final LinearLayout llIsTaxable;

  /**
   * Declared as the Material TextInputLayout type, so the concrete subclass casts its slot to that
   * class and not to a platform widget.
   */
  @NonNull

  public final TextInputLayout textInputOtherChargeTax;

  /**
   * Only the concrete subclass calls this; the seven views arrive in field-name order and must
   * already be resolved.
   */
  protected DialogSheetProformaInvoiceOtherChargeInfoBinding(Object _bindingComponent, View _root,
    int _localFieldCount, Button btnSave, CheckBox cbIsTaxable, EditText inputOtherChargeAmount, EditText inputOtherChargeLabel, EditText inputOtherChargeTax, LinearLayout llIsTaxable, TextInputLayout textInputOtherChargeTax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.cbIsTaxable = cbIsTaxable;
    this.inputOtherChargeAmount = inputOtherChargeAmount;
    this.inputOtherChargeLabel = inputOtherChargeLabel;
    this.inputOtherChargeTax = inputOtherChargeTax;
    this.llIsTaxable = llIsTaxable;
    this.textInputOtherChargeTax = textInputOtherChargeTax;
  }

  @NonNull
  public static DialogSheetProformaInvoiceOtherChargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the call with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProformaInvoiceOtherChargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only lets root supply layout parameters for
    // the top view.
    return ViewDataBinding.<DialogSheetProformaInvoiceOtherChargeInfoBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_proforma_invoice_other_charge_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetProformaInvoiceOtherChargeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProformaInvoiceOtherChargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must insert the returned root view itself.
    return ViewDataBinding.<DialogSheetProformaInvoiceOtherChargeInfoBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_proforma_invoice_other_charge_info, null, false, component);
  }

  @NonNull
  public static DialogSheetProformaInvoiceOtherChargeInfoBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetProformaInvoiceOtherChargeInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if ViewDataBinding maps this layout id to this binding type.
    return (DialogSheetProformaInvoiceOtherChargeInfoBinding)bind(component, view, R.layout.dialog_sheet_proforma_invoice_other_charge_info);
  }
}
