/*
 * Exposes the three views of the dropdown form field and the static factories that yield a binding
 * for R.layout.form_item_spinner_dropdown. The views are a TextInputLayout, the TextInputEditText
 * inside it, and a CustomSpinner. inflate builds a new tree, and bind wraps an inflated one.
 * Overloads without a component add DataBindingUtil's default and forward, so each call ends in
 * inflateInternal or the superclass bind.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.CustomSpinner;

/**
 * Holds the id'd views of the form_item_spinner_dropdown layout: a form field for a choice from a list.
 */
public abstract class FormItemSpinnerDropdownBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout textInput;

  @NonNull
  public final TextInputEditText inputText;

  /**
   * The selection view itself; this class only holds the reference and attaches no adapter or
   * listener.
   */
  @NonNull
  public final CustomSpinner spinner;

  protected FormItemSpinnerDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout textInput,
      TextInputEditText inputText,
      CustomSpinner spinner) {
    // The superclass is initialized before the three view fields are set. The order of the
    // parameters matches slots 1 to 3 in the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.textInput = textInput;
    this.inputText = inputText;
    this.spinner = spinner;
  }

  @NonNull
  public static FormItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FormItemSpinnerDropdownBinding>inflateInternal(inflater, R.layout.form_item_spinner_dropdown, root, attachToRoot, component);
  }

  @NonNull
  public static FormItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached and has no parent layout parameters.
    return ViewDataBinding.<FormItemSpinnerDropdownBinding>inflateInternal(inflater, R.layout.form_item_spinner_dropdown, null, false, component);
  }

  public static FormItemSpinnerDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemSpinnerDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (FormItemSpinnerDropdownBinding)bind(component, view, R.layout.form_item_spinner_dropdown);
  }
}
