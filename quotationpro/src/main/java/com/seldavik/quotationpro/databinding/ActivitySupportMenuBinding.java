/*
 * Gives typed access to the views of the activity_support_menu layout: a text label and three
 * linear layouts, each held in a final field. Callers get an instance by inflating the layout
 * through one of the inflate overloads, or by attaching to a view already inflated from it with
 * bind. The overloads without a component argument fetch DataBindingUtil's default component and
 * forward to the deprecated overloads that take it explicitly. The constructor only receives views
 * that a subclass has already located, so the fields are set once and never change.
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

public abstract class ActivitySupportMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelSupportPin;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llRateUs;

  @NonNull
  public final LinearLayout llShareApp;

  /**
   * Receives views already found in the inflated tree; _localFieldCount goes to the base class,
   * which uses it to size its observer slots.
   */
  protected ActivitySupportMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelSupportPin, LinearLayout llContactUs, LinearLayout llRateUs, LinearLayout llShareApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelSupportPin = labelSupportPin;
    this.llContactUs = llContactUs;
    this.llRateUs = llRateUs;
    this.llShareApp = llShareApp;
  }

  @NonNull
  public static ActivitySupportMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding that DataBindingUtil
    // creates for its root; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivitySupportMenuBinding>inflateInternal(inflater, R.layout.activity_support_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupportMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivitySupportMenuBinding>inflateInternal(inflater, R.layout.activity_support_menu, null, false, component);
  }

  @NonNull
  public static ActivitySupportMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_support_menu; the cast holds because the
    // layout id selects this binding type.
    return (ActivitySupportMenuBinding)bind(component, view, R.layout.activity_support_menu);
  }
}
