/*
 * Declares the typed handle for the invoice discount sheet: four view references fixed in the
 * protected constructor, and static inflate and bind entry points for the
 * dialog_sheet_invoice_discount layout. The non-deprecated overloads add the library's default
 * binding component and forward to deprecated ones. Those inflate through the base class or attach
 * to an existing view. The concrete subclass gathers the views and calls the constructor.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

/**
 * Binding for the invoice discount sheet: its header, the discount type spinner, the discount input and the add button.
 */
public abstract class DialogSheetInvoiceDiscountBinding extends ViewDataBinding {

  @NonNull

  public final Button btnAddDiscount;

  @NonNull

  public final EditText inputDiscount;

  @NonNull

  public final TextView labelHeader;

  /**
   * The spinner's entries and selection are not set here; this binding only exposes the widget.
   */
  @NonNull

  public final Spinner spinnerDiscountType;

  protected DialogSheetInvoiceDiscountBinding(Object _bindingComponent, View _root,
    int _localFieldCount, Button btnAddDiscount, EditText inputDiscount, TextView labelHeader, Spinner spinnerDiscountType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDiscount = btnAddDiscount;
    this.inputDiscount = inputDiscount;
    this.labelHeader = labelHeader;
    this.spinnerDiscountType = spinnerDiscountType;
  }

  @NonNull
  public static DialogSheetInvoiceDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetInvoiceDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with root supplying layout params and attaches only when attachToRoot is true.
    return ViewDataBinding.<DialogSheetInvoiceDiscountBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_invoice_discount, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetInvoiceDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetInvoiceDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a parentless view with no container layout params.
    return ViewDataBinding.<DialogSheetInvoiceDiscountBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_invoice_discount, null, false, component);
  }

  @NonNull
  public static DialogSheetInvoiceDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetInvoiceDiscountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses the binding class, and the result is cast to this type.
    return (DialogSheetInvoiceDiscountBinding)bind(component, view, R.layout.dialog_sheet_invoice_discount);
  }
}
