/*
 * Holds a typed reference to the header TextView of the item_subscription_plan_header layout. It
 * gets a binding either by inflating that layout or by binding to a tree that is already inflated.
 * All factories defer to ViewDataBinding helpers, and the overloads without a component use
 * DataBindingUtil's default component.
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

/**
 * The single field is final, so the header view is fixed once the constructor runs.
 */
public abstract class ItemSubscriptionPlanHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelHeader;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the shown
   * implementation passes 0.
   */
  protected ItemSubscriptionPlanHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelHeader = labelHeader;
  }

  @NonNull
  public static ItemSubscriptionPlanHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPlanHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionPlanHeaderBinding>inflateInternal(inflater, R.layout.item_subscription_plan_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionPlanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPlanHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionPlanHeaderBinding>inflateInternal(inflater, R.layout.item_subscription_plan_header, null, false, component);
  }

  @NonNull
  public static ItemSubscriptionPlanHeaderBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_subscription_plan_header tree for the cast
    // below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPlanHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubscriptionPlanHeaderBinding)bind(component, view, R.layout.item_subscription_plan_header);
  }
}
