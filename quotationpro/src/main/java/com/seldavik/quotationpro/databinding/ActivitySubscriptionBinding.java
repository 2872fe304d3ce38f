/*
 * Gives typed references to the six id'd views of activity_subscription: a ShimmerFrameLayout, a
 * RecyclerView, a LinearLayout, a TextView, a Button and a ProgressBar. The static inflate and
 * bind methods hand R.layout.activity_subscription to ViewDataBinding, and the subclass created
 * there passes in the views it finds. No variables are declared, so callers set the state of these
 * views directly.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.seldavik.quotationpro.R;

public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final LinearLayout llErrorContainer;

  @NonNull
  public final TextView labelErrorMessage;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameter order matches slot order in the subclass: shimmerFrameLayout is slot 1, and the
   * slots run through to progressBar at slot 6.
   */
  protected ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ShimmerFrameLayout shimmerFrameLayout, RecyclerView rvPlans, LinearLayout llErrorContainer, TextView labelErrorMessage, Button btnTryAgain, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.rvPlans = rvPlans;
    this.llErrorContainer = llErrorContainer;
    this.labelErrorMessage = labelErrorMessage;
    this.btnTryAgain = btnTryAgain;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes to the deprecated overload with the default component, so both paths inflate the same
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout parameters on the root element take no effect until the
    // view is attached.
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, null, false, component);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Marked @NonNull, so callers that pass a view from activity_subscription may use the result
    // without a null check.
    return (ActivitySubscriptionBinding)bind(component, view, R.layout.activity_subscription);
  }
}
