/*
 * Exposes the empty_item layout's labelEmptyData TextView and offers the ways to get a binding for
 * it: the inflate overloads build a new view tree, and bind wraps one that already exists. Each
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * the call. Every path therefore ends in inflateInternal or the superclass bind with
 * R.layout.empty_item.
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

public abstract class EmptyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelEmptyData;

  protected EmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelEmptyData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelEmptyData = labelEmptyData;
  }

  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot keeps LayoutInflater's meaning: true adds the new tree to root, while false
    // only uses root to supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyItemBinding>inflateInternal(inflater, R.layout.empty_item, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is inflated detached and without any parent layout parameters.
    return ViewDataBinding.<EmptyItemBinding>inflateInternal(inflater, R.layout.empty_item, null, false, component);
  }

  public static EmptyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyItemBinding)bind(component, view, R.layout.empty_item);
  }
}
