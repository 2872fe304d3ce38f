/*
 * Holds typed references to the nine views of the item_subscription_plan layout: a container,
 * seven text labels and a subscribe button. Static factories create the binding. The inflate
 * overloads build a new tree from the layout, and bind attaches to a tree that is already
 * inflated. Both paths go through ViewDataBinding helpers, which return the concrete subclass that
 * fills these fields. The overloads without a component argument use DataBindingUtil's default
 * component.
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
import com.google.android.material.button.MaterialButton;
import com.seldavik.quotationpro.R;

/**
 * Every view field is final and set only by the constructor, so a binding keeps the same views for
 * its whole life.
 */
public abstract class ItemSubscriptionPlanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelPlanName;

  @NonNull
  public final TextView labelPlanPrice;

  @NonNull
  public final TextView labelPlanValidity;

  @NonNull
  public final TextView labelPlanType;

  @NonNull
  public final TextView labelPlanDescription;

  @NonNull
  public final TextView labelPlanExpiryDate;

  @NonNull
  public final TextView labelActivePlan;

  @NonNull
  public final MaterialButton btnSubscribe;

  /**
   * The subclass must pass the views in exactly this parameter order. _localFieldCount is the
   * number of observable fields the subclass tracks, and the shown implementation passes 0.
   */
  protected ItemSubscriptionPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView labelPlanName, TextView labelPlanPrice, TextView labelPlanValidity, TextView labelPlanType, TextView labelPlanDescription, TextView labelPlanExpiryDate, TextView labelActivePlan, MaterialButton btnSubscribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelPlanName = labelPlanName;
    this.labelPlanPrice = labelPlanPrice;
    this.labelPlanValidity = labelPlanValidity;
    this.labelPlanType = labelPlanType;
    this.labelPlanDescription = labelPlanDescription;
    this.labelPlanExpiryDate = labelPlanExpiryDate;
    this.labelActivePlan = labelActivePlan;
    this.btnSubscribe = btnSubscribe;
  }

  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root. When it is false, root only
    // supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionPlanBinding>inflateInternal(inflater, R.layout.item_subscription_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionPlanBinding>inflateInternal(inflater, R.layout.item_subscription_plan, null, false, component);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_subscription_plan layout; the cast in the
    // overload below assumes that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubscriptionPlanBinding)bind(component, view, R.layout.item_subscription_plan);
  }
}
