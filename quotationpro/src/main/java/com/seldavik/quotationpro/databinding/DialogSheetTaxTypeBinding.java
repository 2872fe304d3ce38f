/*
 * Gives typed access to the three labels of the tax type sheet, labelNoTax, labelPerItemTax and
 * labelOnTotalTax, held as final fields. Static inflate and bind overloads all reach
 * ViewDataBinding with the dialog_sheet_tax_type layout id. The short forms use DataBindingUtil's
 * default component.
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

/**
 * Instances come only from the static factories; callers read the three labels from its fields.
 */
public abstract class DialogSheetTaxTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelNoTax;

  @NonNull
  public final TextView labelPerItemTax;

  @NonNull
  public final TextView labelOnTotalTax;

  /**
   * The labels are resolved by the subclass before this runs, so they are fixed for the binding's
   * lifetime.
   */
  protected DialogSheetTaxTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelNoTax, TextView labelPerItemTax, TextView labelOnTotalTax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelNoTax = labelNoTax;
    this.labelPerItemTax = labelPerItemTax;
    this.labelOnTotalTax = labelOnTotalTax;
  }

  @NonNull
  public static DialogSheetTaxTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same rules as LayoutInflater: attachToRoot true adds the root to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetTaxTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This overload and the detached one below are the only ones that name dialog_sheet_tax_type.
    return ViewDataBinding.<DialogSheetTaxTypeBinding>inflateInternal(inflater, R.layout.dialog_sheet_tax_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetTaxTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetTaxTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Leaves the root unattached; the caller must add it to a container.
    return ViewDataBinding.<DialogSheetTaxTypeBinding>inflateInternal(inflater, R.layout.dialog_sheet_tax_type, null, false, component);
  }

  @NonNull
  public static DialogSheetTaxTypeBinding bind(@NonNull View view) {
    // Unlike the other sheets' bind, this one is marked NonNull, so callers need not check the
    // result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetTaxTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's inflated root for the cast to hold.
    return (DialogSheetTaxTypeBinding)bind(component, view, R.layout.dialog_sheet_tax_type);
  }
}
