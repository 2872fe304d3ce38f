/*
 * Provides the binding type and the static factories for the quotation date information sheet.
 * Each inflate overload reaches inflateInternal with
 * R.layout.dialog_sheet_quotation_date_information, and each bind overload reaches
 * ViewDataBinding.bind with that id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers reach only the root through this binding.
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
 * Holds the root of the dialog_sheet_quotation_date_information layout (the quotation date information sheet); nothing in it is looked up or bound.
 */
public abstract class DialogSheetQuotationDateInformationBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count go to the base class; the subclass passes 0.
   */
  protected DialogSheetQuotationDateInformationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSheetQuotationDateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, no parent layout parameters are applied and attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetQuotationDateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the sibling overload below, so the layout id appears in
    // just these two calls.
    return ViewDataBinding.<DialogSheetQuotationDateInformationBinding>inflateInternal(inflater, R.layout.dialog_sheet_quotation_date_information, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetQuotationDateInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetQuotationDateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving attachment to the caller.
    return ViewDataBinding.<DialogSheetQuotationDateInformationBinding>inflateInternal(inflater, R.layout.dialog_sheet_quotation_date_information, null, false, component);
  }

  public static DialogSheetQuotationDateInformationBinding bind(@NonNull View view) {
    // Supplies the default component so callers need not hold one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetQuotationDateInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already tagged on the view or creates one. The view must come from this
    // layout for the cast to hold.
    return (DialogSheetQuotationDateInformationBinding)bind(component, view, R.layout.dialog_sheet_quotation_date_information);
  }
}
