/*
 * Declares the four views of the item_loading layout and the static factories that create its
 * binding. Inflation goes through ViewDataBinding.inflateInternal with R.layout.item_loading, and
 * wrapping an existing view goes through ViewDataBinding.bind with the same id. The overloads
 * without a component supply DataBindingUtil's default one. The subclass assigns the fields
 * through the protected constructor, in the order of its parameters.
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
 * Last row of a paged list: a progress bar while the next page loads, or the error with a retry button.
 */
public abstract class ItemLoadingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout loadmoreErrorlayout;

  @NonNull
  public final android.widget.TextView loadmoreErrortxt;

  @NonNull
  public final android.widget.ProgressBar loadmoreProgress;

  @NonNull
  public final android.widget.Button loadmoreRetry;

  protected ItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout loadmoreErrorlayout,
      android.widget.TextView loadmoreErrortxt,
      android.widget.ProgressBar loadmoreProgress,
      android.widget.Button loadmoreRetry) {
    // The base class takes the component and root before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadmoreErrorlayout = loadmoreErrorlayout;
    this.loadmoreErrortxt = loadmoreErrortxt;
    this.loadmoreProgress = loadmoreProgress;
    this.loadmoreRetry = loadmoreRetry;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the row; it also becomes the row's parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_loading selects the binding the library builds for the inflated tree.
    return ViewDataBinding.<ItemLoadingBinding>inflateInternal(inflater, R.layout.item_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row's layout_* attributes are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLoadingBinding>inflateInternal(inflater, R.layout.item_loading, null, false, component);
  }

  public static ItemLoadingBinding bind(@NonNull View view) {
    // For a view already inflated from item_loading, such as one from a plain LayoutInflater; no
    // views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding for the given layout id, and the cast narrows it to
    // ItemLoadingBinding.
    return (ItemLoadingBinding)bind(component, view, R.layout.item_loading);
  }
}
