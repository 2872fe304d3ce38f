/*
 * Exposes the two views of the multi-line form field, the TextInputLayout wrapper and the
 * TextInputEditText inside it, together with the static ways to obtain them. inflate builds a
 * fresh view tree for R.layout.form_item_input_multiline, and bind wraps a view that is already
 * inflated. Overloads without a component add DataBindingUtil's default one and forward the call,
 * so each path ends in inflateInternal or the superclass bind.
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
 * Holds the id'd views of the form_item_input_multiline layout: a form field for several lines of text.
 */
public abstract class FormItemInputMultilineBinding extends ViewDataBinding {
  /**
   * The outer Material container; the editable text sits in inputMultilineText.
   */
  @NonNull
  public final TextInputLayout textMultilineInput;

  @NonNull
  public final TextInputEditText inputMultilineText;

  protected FormItemInputMultilineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout textMultilineInput,
      TextInputEditText inputMultilineText) {
    // The views are assigned after the superclass constructor runs. The subclass takes both from
    // mapped slots 1 and 2 before calling here.
    super(_bindingComponent, _root, _localFieldCount);
    this.textMultilineInput = textMultilineInput;
    this.inputMultilineText = inputMultilineText;
  }

  @NonNull
  public static FormItemInputMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormItemInputMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FormItemInputMultilineBinding>inflateInternal(inflater, R.layout.form_item_input_multiline, root, attachToRoot, component);
  }

  @NonNull
  public static FormItemInputMultilineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormItemInputMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FormItemInputMultilineBinding>inflateInternal(inflater, R.layout.form_item_input_multiline, null, false, component);
  }

  public static FormItemInputMultilineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemInputMultilineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FormItemInputMultilineBinding)bind(component, view, R.layout.form_item_input_multiline);
  }
}
