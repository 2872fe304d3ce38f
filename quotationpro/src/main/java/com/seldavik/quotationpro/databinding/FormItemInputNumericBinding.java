/*
 * Exposes the numeric form field's TextInputLayout and TextInputEditText, along with the static
 * factories that produce a binding for R.layout.form_item_input_numeric. inflate creates a new
 * view tree, and bind wraps one that already exists. Overloads without a component supply
 * DataBindingUtil's default and forward to the deprecated variants, which do the work through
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

/**
 * Holds the id'd views of the form_item_input_numeric layout: a form field for a number.
 */
public abstract class FormItemInputNumericBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout textInputNumeric;

  /**
   * No number parsing happens here; this is only the view reference.
   */
  @NonNull
  public final TextInputEditText inputTextNumeric;

  protected FormItemInputNumericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout textInputNumeric,
      TextInputEditText inputTextNumeric) {
    // The superclass constructor must run first. The two views are then kept final for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.textInputNumeric = textInputNumeric;
    this.inputTextNumeric = inputTextNumeric;
  }

  @NonNull
  public static FormItemInputNumericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormItemInputNumericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FormItemInputNumericBinding>inflateInternal(inflater, R.layout.form_item_input_numeric, root, attachToRoot, component);
  }

  @NonNull
  public static FormItemInputNumericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormItemInputNumericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and has no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<FormItemInputNumericBinding>inflateInternal(inflater, R.layout.form_item_input_numeric, null, false, component);
  }

  public static FormItemInputNumericBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemInputNumericBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (FormItemInputNumericBinding)bind(component, view, R.layout.form_item_input_numeric);
  }
}
