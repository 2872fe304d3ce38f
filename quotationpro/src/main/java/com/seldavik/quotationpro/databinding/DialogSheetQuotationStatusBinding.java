/*
 * Holds the quotation status sheet's three labels (in progress, approved and rejected) and the
 * static factories for dialog_sheet_quotation_status. Each inflate overload ends in
 * inflateInternal and each bind overload in ViewDataBinding.bind with that layout id. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). A subclass finds the labels and
 * passes them to the protected constructor.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldavik.quotationpro.R;

public abstract class DialogSheetQuotationStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelInProgress;

  @NonNull
  public final TextView labelApproved;

  @NonNull
  public final TextView labelRejected;

  /**
   * All three parameters are TextView, so the compiler cannot catch a swapped order. They must
   * arrive as labelInProgress, labelApproved, labelRejected.
   */
  protected DialogSheetQuotationStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelInProgress, TextView labelApproved, TextView labelRejected) {
    // Base setup comes before the single assignment of each final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelInProgress = labelInProgress;
    this.labelApproved = labelApproved;
    this.labelRejected = labelRejected;
  }

  @NonNull
  public static DialogSheetQuotationStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is null, attachToRoot is ignored and no parent layout parameters are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetQuotationStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id for every inflate path that takes a component.
    return ViewDataBinding.<DialogSheetQuotationStatusBinding>inflateInternal(inflater, R.layout.dialog_sheet_quotation_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetQuotationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component for callers that have none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetQuotationStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and false, so the view is returned unattached.
    return ViewDataBinding.<DialogSheetQuotationStatusBinding>inflateInternal(inflater, R.layout.dialog_sheet_quotation_status, null, false, component);
  }

  @NonNull
  public static DialogSheetQuotationStatusBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetQuotationStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an inflated view. The cast holds only for views from this
    // layout.
    return (DialogSheetQuotationStatusBinding)bind(component, view, R.layout.dialog_sheet_quotation_status);
  }
}
