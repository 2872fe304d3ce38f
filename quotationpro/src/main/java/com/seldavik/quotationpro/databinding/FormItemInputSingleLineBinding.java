/*
 * Exposes the single-line form field's TextInputLayout and TextInputEditText and the static routes
 * to a binding for R.layout.form_item_input_single_line. The inflate overloads create the view
 * tree, and bind attaches to one already inflated. Each short overload fills in DataBindingUtil's
 * default component and forwards, so every route ends in inflateInternal or the superclass bind.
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
 * Holds the id'd views of the form_item_input_single_line layout: a form field for one line of text.
 */
public abstract class FormItemInputSingleLineBinding extends ViewDataBinding {
  /**
   * Outer Material wrapper; the field the user types into is inputText.
   */
  @NonNull
  public final TextInputLayout textInput;

  @NonNull
  public final TextInputEditText inputText;

  protected FormItemInputSingleLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout textInput,
      TextInputEditText inputText) {
    // Runs the superclass setup before the view fields are set. The subclass passes 0 here, so no
    // observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.textInput = textInput;
    this.inputText = inputText;
  }

  @NonNull
  public static FormItemInputSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormItemInputSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<FormItemInputSingleLineBinding>inflateInternal(inflater, R.layout.form_item_input_single_line, root, attachToRoot, component);
  }

  @NonNull
  public static FormItemInputSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormItemInputSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FormItemInputSingleLineBinding>inflateInternal(inflater, R.layout.form_item_input_single_line, null, false, component);
  }

  public static FormItemInputSingleLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemInputSingleLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating; the cast relies on that view coming from this
    // layout.
    return (FormItemInputSingleLineBinding)bind(component, view, R.layout.form_item_input_single_line);
  }
}
