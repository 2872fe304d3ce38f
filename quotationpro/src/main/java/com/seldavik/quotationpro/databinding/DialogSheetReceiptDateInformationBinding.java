/*
 * Gives typed access to the ten views of the receipt date sheet and the static factories for
 * dialog_sheet_receipt_date_information. Every inflate overload ends in inflateInternal with that
 * id, and every bind overload ends in ViewDataBinding.bind with it. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). A subclass finds the views and passes them through
 * the protected constructor, which fills the public final fields once.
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
 * Receipt date sheet: receipt date, due date and PO number inputs, the other info fields and the update button.
 */
public abstract class DialogSheetReceiptDateInformationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnUpdateInfo;

  @NonNull
  public final android.widget.EditText inputDueDate;

  @NonNull
  public final android.widget.EditText inputInvoiceDate;

  @NonNull
  public final android.widget.EditText inputPONumber;

  @NonNull
  public final android.widget.TextView labelHeader;

  @NonNull
  public final android.widget.TextView labelOtherInfo;

  @NonNull
  public final android.widget.LinearLayout llOtherInfo;

  /**
   * Each of the three TextInputLayout fields sits alongside its EditText, for example
   * textInputDueDate next to inputDueDate, so callers can reach the layout and the text field
   * separately.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputDueDate;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputInvoiceDate;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputPONumber;

  /**
   * The ten views come in name order. The three EditText, two TextView and three TextInputLayout
   * parameters each share a type, so swapping inputDueDate and inputInvoiceDate, for example,
   * would compile; only this position keeps them straight.
   */
  protected DialogSheetReceiptDateInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnUpdateInfo,
      android.widget.EditText inputDueDate,
      android.widget.EditText inputInvoiceDate,
      android.widget.EditText inputPONumber,
      android.widget.TextView labelHeader,
      android.widget.TextView labelOtherInfo,
      android.widget.LinearLayout llOtherInfo,
      com.google.android.material.textfield.TextInputLayout textInputDueDate,
      com.google.android.material.textfield.TextInputLayout textInputInvoiceDate,
      com.google.android.material.textfield.TextInputLayout textInputPONumber) {
    // The base class is initialised before the ten final fields get their only assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateInfo = btnUpdateInfo;
    this.inputDueDate = inputDueDate;
    this.inputInvoiceDate = inputInvoiceDate;
    this.inputPONumber = inputPONumber;
    this.labelHeader = labelHeader;
    this.labelOtherInfo = labelOtherInfo;
    this.llOtherInfo = llOtherInfo;
    this.textInputDueDate = textInputDueDate;
    this.textInputInvoiceDate = textInputInvoiceDate;
    this.textInputPONumber = textInputPONumber;
  }

  @NonNull
  public static DialogSheetReceiptDateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, attachToRoot is ignored and no parent layout parameters are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetReceiptDateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All component-taking inflate paths fix this layout id here or in the detached overload.
    return ViewDataBinding.<DialogSheetReceiptDateInformationBinding>inflateInternal(inflater, R.layout.dialog_sheet_receipt_date_information, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetReceiptDateInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component for callers without one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetReceiptDateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned view is not attached anywhere.
    return ViewDataBinding.<DialogSheetReceiptDateInformationBinding>inflateInternal(inflater, R.layout.dialog_sheet_receipt_date_information, null, false, component);
  }

  public static DialogSheetReceiptDateInformationBinding bind(@NonNull View view) {
    // Passes the default component on to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetReceiptDateInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the binding tagged on the view or creates one. The cast holds only when the view was
    // inflated from this layout.
    return (DialogSheetReceiptDateInformationBinding)bind(component, view, R.layout.dialog_sheet_receipt_date_information);
  }
}
