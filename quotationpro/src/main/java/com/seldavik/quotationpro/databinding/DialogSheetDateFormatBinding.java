/*
 * Holds typed references to nine date-format labels in the date-format sheet layout, and offers
 * static ways to obtain such a holder. The inflate overloads fill in the default binding component
 * when none is given, then inflate dialog_sheet_date_format through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated. A
 * concrete subclass supplies all nine labels to the protected constructor, which keeps them in
 * final fields.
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

public abstract class DialogSheetDateFormatBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelDateFormat1;

  @NonNull
  public final TextView labelDateFormat2;

  @NonNull
  public final TextView labelDateFormat3;

  @NonNull
  public final TextView labelDateFormat4;

  @NonNull
  public final TextView labelDateFormat5;

  @NonNull
  public final TextView labelDateFormat6;

  @NonNull
  public final TextView labelDateFormat7;

  @NonNull
  public final TextView labelDateFormat8;

  @NonNull
  public final TextView labelDateFormat9;

  /**
   * The nine labels arrive in number order, 1 through 9; _localFieldCount is the count of observed
   * fields in the subclass. Adding a label means a new parameter here and a new argument in every
   * subclass call.
   */
  protected DialogSheetDateFormatBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelDateFormat1, TextView labelDateFormat2, TextView labelDateFormat3, TextView labelDateFormat4, TextView labelDateFormat5, TextView labelDateFormat6, TextView labelDateFormat7, TextView labelDateFormat8, TextView labelDateFormat9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelDateFormat1 = labelDateFormat1;
    this.labelDateFormat2 = labelDateFormat2;
    this.labelDateFormat3 = labelDateFormat3;
    this.labelDateFormat4 = labelDateFormat4;
    this.labelDateFormat5 = labelDateFormat5;
    this.labelDateFormat6 = labelDateFormat6;
    this.labelDateFormat7 = labelDateFormat7;
    this.labelDateFormat8 = labelDateFormat8;
    this.labelDateFormat9 = labelDateFormat9;
  }

  @NonNull
  public static DialogSheetDateFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetDateFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so the view joins root only when attachToRoot
    // is true.
    return ViewDataBinding.<DialogSheetDateFormatBinding>inflateInternal(inflater, R.layout.dialog_sheet_date_format, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetDateFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetDateFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is detached and its layout_
    // attributes are not resolved against a parent.
    return ViewDataBinding.<DialogSheetDateFormatBinding>inflateInternal(inflater, R.layout.dialog_sheet_date_format, null, false, component);
  }

  @NonNull
  public static DialogSheetDateFormatBinding bind(@NonNull View view) {
    // Adds the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetDateFormatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of dialog_sheet_date_format.
    return (DialogSheetDateFormatBinding)bind(component, view, R.layout.dialog_sheet_date_format);
  }
}
