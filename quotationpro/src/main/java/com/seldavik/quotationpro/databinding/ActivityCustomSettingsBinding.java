/*
 * Declares the binding for the activity_custom_settings layout. It exposes public fields for the
 * save button, the total-type label and its container, plus a bindable CustomSettingsViewModel
 * that a subclass sets through setViewModel. The static inflate and bind methods all resolve to
 * that one layout and return the binding built for it.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.settings.custom.CustomSettingsViewModel;

public abstract class ActivityCustomSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView labelSelectedDisplayTotalType;

  @NonNull
  public final LinearLayout llDisplayTotalType;

  /**
   * Holds the last view model passed to setViewModel; it is null until one is set, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected CustomSettingsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected ActivityCustomSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, TextView labelSelectedDisplayTotalType, LinearLayout llDisplayTotalType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.labelSelectedDisplayTotalType = labelSelectedDisplayTotalType;
    this.llDisplayTotalType = llDisplayTotalType;
  }

  public abstract void setViewModel(@Nullable CustomSettingsViewModel viewModel);

  @Nullable
  public CustomSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCustomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers the inflation to the four-argument
    // variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomSettingsBinding>inflateInternal(inflater, R.layout.activity_custom_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ActivityCustomSettingsBinding>inflateInternal(inflater, R.layout.activity_custom_settings, null, false, component);
  }

  public static ActivityCustomSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view, and the result is cast to
    // this type.
    return (ActivityCustomSettingsBinding)bind(component, view, R.layout.activity_custom_settings);
  }
}
