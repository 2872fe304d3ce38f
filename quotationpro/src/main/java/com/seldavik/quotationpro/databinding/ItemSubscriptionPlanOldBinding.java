/*
 * Holds typed references to the six views of the item_subscription_plan_old layout: a container,
 * four text labels and a RecyclerView for description rows. The binding comes either from
 * inflating that layout or from binding to an inflated tree. Each factory delegates to
 * ViewDataBinding helpers, which return the concrete subclass that fills the fields. Overloads
 * without a component use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;
import com.seldavik.quotationpro.R;

/**
 * Every view field is final and set once by the constructor, so the references stay fixed for the
 * binding's life.
 */
public abstract class ItemSubscriptionPlanOldBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelPlanName;

  @NonNull
  public final TextView labelPlanPrice;

  @NonNull
  public final TextView labelPlanExpiryDate;

  @NonNull
  public final TextView labelActivePlan;

  /**
   * The RecyclerView is exposed as is. Its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView rvDescription;

  /**
   * Subclasses must pass the views in this exact order. _localFieldCount counts observable fields
   * and is 0 in the shown implementation.
   */
  protected ItemSubscriptionPlanOldBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView labelPlanName, TextView labelPlanPrice, TextView labelPlanExpiryDate, TextView labelActivePlan, RecyclerView rvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelPlanName = labelPlanName;
    this.labelPlanPrice = labelPlanPrice;
    this.labelPlanExpiryDate = labelPlanExpiryDate;
    this.labelActivePlan = labelActivePlan;
    this.rvDescription = rvDescription;
  }

  @NonNull
  public static ItemSubscriptionPlanOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, the tree is added to root. If it is false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPlanOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionPlanOldBinding>inflateInternal(inflater, R.layout.item_subscription_plan_old, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionPlanOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPlanOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionPlanOldBinding>inflateInternal(inflater, R.layout.item_subscription_plan_old, null, false, component);
  }

  @NonNull
  public static ItemSubscriptionPlanOldBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_subscription_plan_old tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPlanOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id matching the bound view's tree.
    return (ItemSubscriptionPlanOldBinding)bind(component, view, R.layout.item_subscription_plan_old);
  }
}
