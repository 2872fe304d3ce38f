/*
 * Gives typed access to a binding for form_item_empty_state_view, which exposes no child views,
 * only the root. Callers get a binding either by inflating the layout through one of the inflate
 * overloads or by wrapping an existing view with bind. The short overloads add DataBindingUtil's
 * default component and forward to the deprecated ones. Those pass
 * R.layout.form_item_empty_state_view to inflateInternal or to the superclass bind.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldavik.quotationpro.R;

/**
 * Holds the id'd views of the form_item_empty_state_view layout: a form field for nothing (the form has no fields).
 */
public abstract class FormItemEmptyStateViewBinding extends ViewDataBinding {
  protected FormItemEmptyStateViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count is passed through as given. The subclass passes 0, so no observable
    // fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FormItemEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormItemEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FormItemEmptyStateViewBinding>inflateInternal(inflater, R.layout.form_item_empty_state_view, root, attachToRoot, component);
  }

  @NonNull
  public static FormItemEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormItemEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root gets no parent layout parameters.
    return ViewDataBinding.<FormItemEmptyStateViewBinding>inflateInternal(inflater, R.layout.form_item_empty_state_view, null, false, component);
  }

  public static FormItemEmptyStateViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormItemEmptyStateViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FormItemEmptyStateViewBinding)bind(component, view, R.layout.form_item_empty_state_view);
  }
}
