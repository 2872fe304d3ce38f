/*
 * Offers factories for the item_subscription_plan_old1 layout. The binding exposes no child views,
 * only the root it wraps. Inflate overloads build a new tree and bind overloads attach to an
 * existing one. All of them go through ViewDataBinding helpers, which return the concrete
 * subclass.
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

public abstract class ItemSubscriptionPlanOld1Binding extends ViewDataBinding {
  /**
   * No view arguments follow _localFieldCount, so the root view passed to the superclass is the
   * only view this binding keeps.
   */
  protected ItemSubscriptionPlanOld1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSubscriptionPlanOld1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPlanOld1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionPlanOld1Binding>inflateInternal(inflater, R.layout.item_subscription_plan_old1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionPlanOld1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds the returned view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPlanOld1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionPlanOld1Binding>inflateInternal(inflater, R.layout.item_subscription_plan_old1, null, false, component);
  }

  @NonNull
  public static ItemSubscriptionPlanOld1Binding bind(@NonNull View view) {
    // The view must be the root of an inflated item_subscription_plan_old1 tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPlanOld1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching the view's tree.
    return (ItemSubscriptionPlanOld1Binding)bind(component, view, R.layout.item_subscription_plan_old1);
  }
}
