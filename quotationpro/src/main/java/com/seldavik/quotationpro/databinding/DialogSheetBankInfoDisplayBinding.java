/*
 * Holds two text labels, labelYes and labelNo, of the bank info display sheet and lets callers
 * create that view tree. The inflate overloads inflate dialog_sheet_bank_info_display through
 * ViewDataBinding.inflateInternal, while bind attaches to a tree that was inflated earlier. The
 * overloads without a component use DataBindingUtil's default one.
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

public abstract class DialogSheetBankInfoDisplayBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelYes;

  @NonNull
  public final TextView labelNo;

  /**
   * Receives both labels from a subclass that has already found them in the tree; _localFieldCount
   * goes to the base class.
   */
  protected DialogSheetBankInfoDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelYes, TextView labelNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelYes = labelYes;
    this.labelNo = labelNo;
  }

  @NonNull
  public static DialogSheetBankInfoDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetBankInfoDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; a null root gives none.
    return ViewDataBinding.<DialogSheetBankInfoDisplayBinding>inflateInternal(inflater, R.layout.dialog_sheet_bank_info_display, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetBankInfoDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetBankInfoDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return ViewDataBinding.<DialogSheetBankInfoDisplayBinding>inflateInternal(inflater, R.layout.dialog_sheet_bank_info_display, null, false, component);
  }

  @NonNull
  public static DialogSheetBankInfoDisplayBinding bind(@NonNull View view) {
    // Falls back to the default component, which stays null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetBankInfoDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the layout id is what makes the cast valid.
    return (DialogSheetBankInfoDisplayBinding)bind(component, view, R.layout.dialog_sheet_bank_info_display);
  }
}
