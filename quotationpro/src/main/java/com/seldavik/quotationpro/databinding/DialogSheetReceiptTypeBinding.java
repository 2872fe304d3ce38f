/*
 * Declares the view handles of the receipt type sheet, a yes label and a no label, and the static
 * ways to obtain them from R.layout.dialog_sheet_receipt_type. Each inflate overload without a
 * component forwards DataBindingUtil's default component to its deprecated twin, which calls
 * ViewDataBinding.inflateInternal. The bind overloads do the same for a view that is already
 * inflated.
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

public abstract class DialogSheetReceiptTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelYes;

  @NonNull
  public final TextView labelNo;

  /**
   * Stores the two labels that a subclass takes out of its bindings array; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected DialogSheetReceiptTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelYes, TextView labelNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelYes = labelYes;
    this.labelNo = labelNo;
  }

  @NonNull
  public static DialogSheetReceiptTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so ordinary callers never have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetReceiptTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through to inflation: the parent supplies layout params, and with
    // attachToRoot true the view is also added to it.
    return ViewDataBinding.<DialogSheetReceiptTypeBinding>inflateInternal(inflater, R.layout.dialog_sheet_receipt_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetReceiptTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetReceiptTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<DialogSheetReceiptTypeBinding>inflateInternal(inflater, R.layout.dialog_sheet_receipt_type, null, false, component);
  }

  @NonNull
  public static DialogSheetReceiptTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetReceiptTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // cast to this type.
    return (DialogSheetReceiptTypeBinding)bind(component, view, R.layout.dialog_sheet_receipt_type);
  }
}
