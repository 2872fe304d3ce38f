/*
 * Holds typed references to the submit button and category-name field of the other-category sheet
 * layout, and offers static ways to obtain such a holder. The inflate overloads either fill in the
 * default binding component or take one, then inflate dialog_sheet_business_other_category_picker
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already
 * inflated. A concrete subclass supplies the view references through the protected constructor.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetBusinessOtherCategoryPickerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText inputCategoryName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the two views come
   * from its mapped bindings array.
   */
  protected DialogSheetBusinessOtherCategoryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSubmit, EditText inputCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.inputCategoryName = inputCategoryName;
  }

  @NonNull
  public static DialogSheetBusinessOtherCategoryPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetBusinessOtherCategoryPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetBusinessOtherCategoryPickerBinding>inflateInternal(inflater, R.layout.dialog_sheet_business_other_category_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetBusinessOtherCategoryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetBusinessOtherCategoryPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is not added anywhere, and its
    // layout_ attributes are not resolved against a parent.
    return ViewDataBinding.<DialogSheetBusinessOtherCategoryPickerBinding>inflateInternal(inflater, R.layout.dialog_sheet_business_other_category_picker, null, false, component);
  }

  public static DialogSheetBusinessOtherCategoryPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetBusinessOtherCategoryPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this same layout.
    return (DialogSheetBusinessOtherCategoryPickerBinding)bind(component, view, R.layout.dialog_sheet_business_other_category_picker);
  }
}
