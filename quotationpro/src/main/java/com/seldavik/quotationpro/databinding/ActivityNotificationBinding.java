/*
 * Declares the notification screen's binding: public references to the empty-state label, the
 * notification list and the shimmer loading layout, plus a bindable NotificationViewModel slot.
 * The static inflate and bind factories build it from R.layout.activity_notification. A concrete
 * subclass supplies the located views and implements the setter.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.notification.NotificationViewModel;

public abstract class ActivityNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelEmptyNotification;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Written only by the subclass's setNotificationViewModel and read back by
   * getNotificationViewModel.
   */
  @Bindable
  protected NotificationViewModel mNotificationViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass tracks. The three views arrive
   * already located in the inflated hierarchy.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelEmptyNotification, RecyclerView rvNotification,
      ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelEmptyNotification = labelEmptyNotification;
    this.rvNotification = rvNotification;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  public abstract void setNotificationViewModel(@Nullable NotificationViewModel notificationViewModel);

  @Nullable
  public NotificationViewModel getNotificationViewModel() {
    return mNotificationViewModel;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the app's default DataBindingComponent. When
    // attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  public static ActivityNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_notification layout for the cast to this
    // type to hold.
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
