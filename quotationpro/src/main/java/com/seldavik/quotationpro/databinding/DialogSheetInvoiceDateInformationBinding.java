/*
 * Declares the typed handle for the invoice date sheet: ten view references fixed in the protected
 * constructor, a bindable view-model field, and static inflate and bind entry points for the
 * dialog_sheet_invoice_date_information layout. Callers inflate or bind, then hand a
 * MakeInvoiceViewModel to setViewModel, which the concrete subclass implements. getViewModel reads
 * back whatever was last stored, or null before any call. The non-deprecated overloads only fill
 * in the default binding component and forward to deprecated ones.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel;

/**
 * Binding for the invoice date information sheet: invoice date, due date, PO number, the other information rows and the update button.
 */
public abstract class DialogSheetInvoiceDateInformationBinding extends ViewDataBinding {

  @NonNull

  public final Button btnUpdateInfo;

  @NonNull

  public final EditText inputDueDate;

  @NonNull

  public final EditText inputInvoiceDate;

  @NonNull

  public final EditText inputPONumber;

  @NonNull

  public final TextView labelHeader;

  @NonNull

  public final TextView labelOtherInfo;

  @NonNull

  public final LinearLayout llOtherInfo;

  /**
   * The Material TextInputLayout containers are exposed separately from the EditText fields; in
   * that library, error and hint text are set on the container.
   */
  @NonNull

  public final TextInputLayout textInputDueDate;

  @NonNull

  public final TextInputLayout textInputInvoiceDate;

  @NonNull

  public final TextInputLayout textInputPONumber;

  @Bindable
  protected MakeInvoiceViewModel mViewModel;

  protected DialogSheetInvoiceDateInformationBinding(Object _bindingComponent, View _root,
    int _localFieldCount, Button btnUpdateInfo, EditText inputDueDate, EditText inputInvoiceDate, EditText inputPONumber, TextView labelHeader, TextView labelOtherInfo, LinearLayout llOtherInfo,
    TextInputLayout textInputDueDate, TextInputLayout textInputInvoiceDate, TextInputLayout textInputPONumber) {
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
  public static DialogSheetInvoiceDateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetInvoiceDateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with root supplying layout params and attaches only when attachToRoot is true.
    return ViewDataBinding.<DialogSheetInvoiceDateInformationBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_invoice_date_information, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetInvoiceDateInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetInvoiceDateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSheetInvoiceDateInformationBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_invoice_date_information, null, false, component);
  }

  @NonNull
  public static DialogSheetInvoiceDateInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetInvoiceDateInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is applied to the view.
    return (DialogSheetInvoiceDateInformationBinding)bind(component, view, R.layout.dialog_sheet_invoice_date_information);
  }

  /**
   * Returns the stored field directly, which is null until setViewModel is given a non-null value.
   */
  @Nullable
  public MakeInvoiceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the concrete binding, which decides whether setting the model also triggers a
   * rebind.
   */
  public abstract void setViewModel(@Nullable MakeInvoiceViewModel viewModel);
}
