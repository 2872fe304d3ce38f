/*
 * Declares the binding type for the free-usage-limit sheet. It exposes the sheet's labels, the
 * watch-video and subscription rows, and the ad-loading progress bar as final fields that the
 * constructor fills once. Every inflate and bind overload routes into ViewDataBinding with the
 * dialog_sheet_free_usage_limit_reached layout. When no component is passed, DataBindingUtil's
 * default component is used.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class DialogSheetFreeUsageLimitReachedBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelSubHeader;

  @NonNull
  public final TextView labelSubscription;

  @NonNull
  public final TextView labelSubscriptionSubtitle;

  @NonNull
  public final TextView labelWaitMoment;

  @NonNull
  public final TextView labelWatchVideoSubtitle;

  @NonNull
  public final LinearLayout llSubscription;

  @NonNull
  public final LinearLayout llWatchVideoAd;

  @NonNull
  public final ProgressBar pbAdLoading;

  /**
   * The views arrive already looked up. _localFieldCount tells the base class how many observable
   * slots a subclass tracks.
   */
  protected DialogSheetFreeUsageLimitReachedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelSubHeader, TextView labelSubscription,
      TextView labelSubscriptionSubtitle, TextView labelWaitMoment, TextView labelWatchVideoSubtitle,
      LinearLayout llSubscription, LinearLayout llWatchVideoAd, ProgressBar pbAdLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelSubHeader = labelSubHeader;
    this.labelSubscription = labelSubscription;
    this.labelSubscriptionSubtitle = labelSubscriptionSubtitle;
    this.labelWaitMoment = labelWaitMoment;
    this.labelWatchVideoSubtitle = labelWatchVideoSubtitle;
    this.llSubscription = llSubscription;
    this.llWatchVideoAd = llWatchVideoAd;
    this.pbAdLoading = pbAdLoading;
  }

  @NonNull
  public static DialogSheetFreeUsageLimitReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component with the same root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetFreeUsageLimitReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout parameters but the view is
    // not added to it.
    return ViewDataBinding.<DialogSheetFreeUsageLimitReachedBinding>inflateInternal(inflater, R.layout.dialog_sheet_free_usage_limit_reached, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetFreeUsageLimitReachedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent while using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetFreeUsageLimitReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root must be added to a container by the caller.
    return ViewDataBinding.<DialogSheetFreeUsageLimitReachedBinding>inflateInternal(inflater, R.layout.dialog_sheet_free_usage_limit_reached, null, false, component);
  }

  public static DialogSheetFreeUsageLimitReachedBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetFreeUsageLimitReachedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from this layout.
    return (DialogSheetFreeUsageLimitReachedBinding)bind(component, view, R.layout.dialog_sheet_free_usage_limit_reached);
  }
}
