/*
 * Exposes the three option labels of the discount-type sheet (no discount, per-item, on total) as
 * final fields filled once by the constructor. Every inflate and bind overload ends in the library
 * with dialog_sheet_discount_type, so the returned binding belongs to that layout.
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

public abstract class DialogSheetDiscountTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelNoDiscount;

  @NonNull
  public final TextView labelPerItemDiscount;

  @NonNull
  public final TextView labelOnTotalDiscount;

  /**
   * The three labels arrive already found by id; the fields are final and keep them for the
   * binding's lifetime.
   */
  protected DialogSheetDiscountTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelNoDiscount, TextView labelPerItemDiscount, TextView labelOnTotalDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelNoDiscount = labelNoDiscount;
    this.labelPerItemDiscount = labelPerItemDiscount;
    this.labelOnTotalDiscount = labelOnTotalDiscount;
  }

  @NonNull
  public static DialogSheetDiscountTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetDiscountTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetDiscountTypeBinding>inflateInternal(inflater, R.layout.dialog_sheet_discount_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetDiscountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetDiscountTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the root is returned detached.
    return ViewDataBinding.<DialogSheetDiscountTypeBinding>inflateInternal(inflater, R.layout.dialog_sheet_discount_type, null, false, component);
  }

  @NonNull
  public static DialogSheetDiscountTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetDiscountTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing root of this layout rather than inflating one; the cast matches the layout
    // id passed.
    return (DialogSheetDiscountTypeBinding)bind(component, view, R.layout.dialog_sheet_discount_type);
  }
}
