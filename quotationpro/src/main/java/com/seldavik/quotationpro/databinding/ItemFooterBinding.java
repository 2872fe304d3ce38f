/*
 * Declares the typed handle for the list footer layout, whose one exposed view is a ProgressBar
 * held in the field named container. Inflate overloads without a component supply the default
 * component and delegate to inflateInternal with item_footer. bind wraps a view already inflated
 * from that layout.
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
 * Footer row of a paged list; its container shows while more pages are expected.
 */
public abstract class ItemFooterBinding extends ViewDataBinding {
  /**
   * This field holds a ProgressBar, not a layout, whatever its name suggests.
   */
  @NonNull
  public final android.widget.ProgressBar container;

  /**
   * Stores the ProgressBar located by the subclass and passes the field count to the base class.
   */
  protected ItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is attached to root right away only when attachToRoot is true.
    return ViewDataBinding.<ItemFooterBinding>inflateInternal(inflater, R.layout.item_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFooterBinding>inflateInternal(inflater, R.layout.item_footer, null, false, component);
  }

  public static ItemFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFooterBinding)bind(component, view, R.layout.item_footer);
  }
}
