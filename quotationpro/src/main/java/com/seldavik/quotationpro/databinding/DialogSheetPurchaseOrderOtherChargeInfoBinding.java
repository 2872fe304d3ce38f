/*
 * Exposes the views of the purchase order other charge sheet, covering the charge label, amount
 * and tax inputs, the taxable checkbox and its container, the header and the save button, plus a
 * bindable MakeInvoiceViewModel reference. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads build the
 * binding from the dialog_sheet_purchase_order_other_charge_info layout. A concrete subclass finds
 * the views, hands them to the protected constructor and implements setViewModel; getViewModel
 * returns the stored reference.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel;

public abstract class DialogSheetPurchaseOrderOtherChargeInfoBinding extends ViewDataBinding {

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

  public final TextView labelHeader;

  @NonNull

  public final LinearLayout llIsTaxable;

  @NonNull

  public final TextInputLayout textInputOtherChargeTax;

  /**
   * The view model type here is MakeInvoiceViewModel; setViewModel in the subclass writes it and
   * getViewModel reads it, and it is null until set.
   */
  @Bindable
  protected MakeInvoiceViewModel mViewModel;

  /**
   * Argument order matters: the three EditTexts share a type, so swapping two of them would
   * compile but bind the amount, label and tax fields to the wrong inputs.
   */
  protected DialogSheetPurchaseOrderOtherChargeInfoBinding(Object _bindingComponent, View _root,
    int _localFieldCount, Button btnSave, CheckBox cbIsTaxable, EditText inputOtherChargeAmount,
    EditText inputOtherChargeLabel, EditText inputOtherChargeTax, TextView labelHeader,
    LinearLayout llIsTaxable, TextInputLayout textInputOtherChargeTax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.cbIsTaxable = cbIsTaxable;
    this.inputOtherChargeAmount = inputOtherChargeAmount;
    this.inputOtherChargeLabel = inputOtherChargeLabel;
    this.inputOtherChargeTax = inputOtherChargeTax;
    this.labelHeader = labelHeader;
    this.llIsTaxable = llIsTaxable;
    this.textInputOtherChargeTax = textInputOtherChargeTax;
  }

  @NonNull
  public static DialogSheetPurchaseOrderOtherChargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPurchaseOrderOtherChargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetPurchaseOrderOtherChargeInfoBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_purchase_order_other_charge_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetPurchaseOrderOtherChargeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPurchaseOrderOtherChargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view to a
    // container.
    return ViewDataBinding.<DialogSheetPurchaseOrderOtherChargeInfoBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_purchase_order_other_charge_info, null, false, component);
  }

  @NonNull
  public static DialogSheetPurchaseOrderOtherChargeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetPurchaseOrderOtherChargeInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the existing view; the result
    // is cast to this type.
    return (DialogSheetPurchaseOrderOtherChargeInfoBinding)bind(component, view, R.layout.dialog_sheet_purchase_order_other_charge_info);
  }

  @Nullable
  public MakeInvoiceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass stores the value; setVariable calls this when given the view model's variable id.
   */
  public abstract void setViewModel(@Nullable MakeInvoiceViewModel viewModel);
}
