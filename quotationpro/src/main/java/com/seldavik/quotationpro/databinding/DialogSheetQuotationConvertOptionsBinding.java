/*
 * Exposes three row layouts of the quotation convert-options sheet and the static entry points
 * that create a binding for that layout or attach one to it. Every inflate overload ends in
 * inflateInternal with R.layout.dialog_sheet_quotation_convert_options. Both bind overloads end in
 * ViewDataBinding.bind with the same id. The variants that take no component fill it in from
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the three views and passes
 * them through the protected constructor.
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

public abstract class DialogSheetQuotationConvertOptionsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llCancel;

  @NonNull
  public final android.widget.LinearLayout llConvertToInvoice;

  @NonNull
  public final android.widget.LinearLayout llConvertToProformaInvoice;

  /**
   * Takes the views the subclass has already found. The fields are final, so this is their only
   * assignment and they never change afterwards.
   */
  protected DialogSheetQuotationConvertOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llCancel,
      android.widget.LinearLayout llConvertToInvoice,
      android.widget.LinearLayout llConvertToProformaInvoice) {
    // Lets the base class take the root and local field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCancel = llCancel;
    this.llConvertToInvoice = llConvertToInvoice;
    this.llConvertToProformaInvoice = llConvertToProformaInvoice;
  }

  @NonNull
  public static DialogSheetQuotationConvertOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, LayoutInflater ignores attachToRoot and gives the returned view no layout
    // parameters from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetQuotationConvertOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetQuotationConvertOptionsBinding>inflateInternal(inflater, R.layout.dialog_sheet_quotation_convert_options, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetQuotationConvertOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetQuotationConvertOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and the caller decides where
    // it goes.
    return ViewDataBinding.<DialogSheetQuotationConvertOptionsBinding>inflateInternal(inflater, R.layout.dialog_sheet_quotation_convert_options, null, false, component);
  }

  public static DialogSheetQuotationConvertOptionsBinding bind(@NonNull View view) {
    // Goes through the default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetQuotationConvertOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout. The cast holds
    // only if the view really comes from this layout id.
    return (DialogSheetQuotationConvertOptionsBinding)bind(component, view, R.layout.dialog_sheet_quotation_convert_options);
  }
}
