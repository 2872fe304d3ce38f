/*
 * Holds typed references to the item_subscription_plan_description layout's LinearLayout and its
 * description TextView. It builds the binding either by inflating that layout or by binding to a
 * tree that is already inflated. Each factory hands off to ViewDataBinding helpers, which return
 * the concrete subclass. Overloads without a component use DataBindingUtil's default component.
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

/**
 * Both fields are final and set once by the constructor, so they always refer to the views from
 * the first mapping.
 */
public abstract class ItemSubscriptionPlanDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final TextView labelDescription;

  /**
   * The arguments must come in the order llDescription, then labelDescription. _localFieldCount
   * counts the observable fields a subclass watches.
   */
  protected ItemSubscriptionPlanDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llDescription, TextView labelDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDescription = llDescription;
    this.labelDescription = labelDescription;
  }

  @NonNull
  public static ItemSubscriptionPlanDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null only when attachToRoot is false; in that case the new tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPlanDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionPlanDescriptionBinding>inflateInternal(inflater, R.layout.item_subscription_plan_description, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionPlanDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPlanDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so layout parameters from the layout's root element are not applied
    // against any container.
    return ViewDataBinding.<ItemSubscriptionPlanDescriptionBinding>inflateInternal(inflater, R.layout.item_subscription_plan_description, null, false, component);
  }

  @NonNull
  public static ItemSubscriptionPlanDescriptionBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_subscription_plan_description tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPlanDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubscriptionPlanDescriptionBinding)bind(component, view, R.layout.item_subscription_plan_description);
  }
}
