/*
 * Binds the item_sales_person layout, exposing its LinearLayout container and the salesperson name
 * TextView. Its inflate and bind entry points end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, using R.layout.item_sales_person.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ItemSalesPersonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelSalespersonName;

  /**
   * container precedes labelSalespersonName in alphabetical order, which the subclass must follow
   * when passing mapped views.
   */
  protected ItemSalesPersonBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView labelSalespersonName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelSalespersonName = labelSalespersonName;
  }

  /**
   * Uses the default component; with attachToRoot false the root comes back unattached but with
   * layout params taken from the parent.
   */
  @NonNull
  public static ItemSalesPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalesPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSalesPersonBinding>inflateInternal(inflater, R.layout.item_sales_person, root, attachToRoot, component);
  }

  /**
   * Parentless form, the same as passing null and false to the four-argument overload.
   */
  @NonNull
  public static ItemSalesPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalesPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSalesPersonBinding>inflateInternal(inflater, R.layout.item_sales_person, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_sales_person, using the default component.
   */
  public static ItemSalesPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSalesPersonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSalesPersonBinding)bind(component, view, R.layout.item_sales_person);
  }
}
