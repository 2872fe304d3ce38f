/*
 * Abstract base for the password-reset-success screen binding, holding the screen's single button.
 * Every static factory ends in one of two base-class calls, inflateInternal or bind, with
 * R.layout.activity_password_reset_success. The overloads without a component pass
 * DataBindingUtil's default component. The object returned is whatever concrete subclass the base
 * class builds for that layout, cast to this type.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldavik.quotationpro.R;

/**
 * Holds the id'd views of the activity_password_reset_success layout.
 */
public abstract class ActivityPasswordResetSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangePassword;

  /**
   * _localFieldCount is handed to the base class, which reserves that many observable slots.
   * btnChangePassword is stored once and never reassigned.
   */
  protected ActivityPasswordResetSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChangePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePassword = btnChangePassword;
  }

  @NonNull
  public static ActivityPasswordResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource under root. The view is attached to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityPasswordResetSuccessBinding>inflateInternal(inflater, R.layout.activity_password_reset_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordResetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form above, but with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached, so the caller must add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<ActivityPasswordResetSuccessBinding>inflateInternal(inflater, R.layout.activity_password_reset_success, null, false, component);
  }

  public static ActivityPasswordResetSuccessBinding bind(@NonNull View view) {
    // Used for a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordResetSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id. The cast relies on the view coming
    // from activity_password_reset_success.
    return (ActivityPasswordResetSuccessBinding)bind(component, view, R.layout.activity_password_reset_success);
  }
}
