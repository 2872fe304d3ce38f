/*
 * Gives two ways to get the binding for the item_term_and_condition_drag_drop layout. The inflate
 * overloads inflate it through ViewDataBinding.inflateInternal, and the bind overloads wrap an
 * already inflated view through ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it, so every path uses
 * the same layout ID.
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
 * Holds the root of the item_term_and_condition_drag_drop layout (a draggable terms row); nothing in it is looked up or bound.
 */
public abstract class ItemTermAndConditionDragDropBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass tracks. The Impl passes 0.
   */
  protected ItemTermAndConditionDragDropBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTermAndConditionDragDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTermAndConditionDragDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTermAndConditionDragDropBinding>inflateInternal(inflater, R.layout.item_term_and_condition_drag_drop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTermAndConditionDragDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTermAndConditionDragDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<ItemTermAndConditionDragDropBinding>inflateInternal(inflater, R.layout.item_term_and_condition_drag_drop, null, false, component);
  }

  public static ItemTermAndConditionDragDropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTermAndConditionDragDropBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets the base class pick the binding that matches this view.
    return (ItemTermAndConditionDragDropBinding)bind(component, view, R.layout.item_term_and_condition_drag_drop);
  }
}
