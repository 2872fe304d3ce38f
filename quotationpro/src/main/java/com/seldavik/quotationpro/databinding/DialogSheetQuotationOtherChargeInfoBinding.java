/*
 * Exposes the other-charge sheet's views: header, label and amount inputs, taxable row with its
 * checkbox, tax input with its Material TextInputLayout, and save button. It also provides the
 * factories that create or attach a binding for dialog_sheet_quotation_other_charge_info. All
 * inflate overloads end in inflateInternal with that layout id, and all bind overloads end in
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * A subclass finds the eight views and hands them to the protected constructor, which stores each
 * in a public final field.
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

public abstract class DialogSheetQuotationOtherChargeInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSave;

  @NonNull
  public final android.widget.CheckBox cbIsTaxable;

  @NonNull
  public final android.widget.EditText inputOtherChargeAmount;

  @NonNull
  public final android.widget.EditText inputOtherChargeLabel;

  @NonNull
  public final android.widget.EditText inputOtherChargeTax;

  @NonNull
  public final android.widget.TextView labelHeader;

  @NonNull
  public final android.widget.LinearLayout llIsTaxable;

  /**
   * Kept separate from inputOtherChargeTax, so the TextInputLayout and the EditText can each be
   * reached on their own.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputOtherChargeTax;

  /**
   * The eight views arrive in name order. The three EditText parameters share a type, so passing
   * inputOtherChargeAmount and inputOtherChargeLabel in swapped positions would still compile;
   * only this order keeps them apart.
   */
  protected DialogSheetQuotationOtherChargeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSave,
      android.widget.CheckBox cbIsTaxable,
      android.widget.EditText inputOtherChargeAmount,
      android.widget.EditText inputOtherChargeLabel,
      android.widget.EditText inputOtherChargeTax,
      android.widget.TextView labelHeader,
      android.widget.LinearLayout llIsTaxable,
      com.google.android.material.textfield.TextInputLayout textInputOtherChargeTax) {
    // The base class is initialised first; each final field below is then assigned exactly once.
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
  public static DialogSheetQuotationOtherChargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, attachToRoot has no effect and no parent layout parameters are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetQuotationOtherChargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields this sheet's view tree.
    return ViewDataBinding.<DialogSheetQuotationOtherChargeInfoBinding>inflateInternal(inflater, R.layout.dialog_sheet_quotation_other_charge_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetQuotationOtherChargeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Substitutes the default component for callers that have none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetQuotationOtherChargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and false.
    return ViewDataBinding.<DialogSheetQuotationOtherChargeInfoBinding>inflateInternal(inflater, R.layout.dialog_sheet_quotation_other_charge_info, null, false, component);
  }

  public static DialogSheetQuotationOtherChargeInfoBinding bind(@NonNull View view) {
    // Goes through the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetQuotationOtherChargeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tagged on the view or makes one. The cast assumes the view was
    // inflated from this layout.
    return (DialogSheetQuotationOtherChargeInfoBinding)bind(component, view, R.layout.dialog_sheet_quotation_other_charge_info);
  }
}
