/*
 * Exposes the two selection rows, their value labels and the save button of the
 * activity_date_currency_settings layout, along with a bindable settings view-model slot. The
 * concrete subclass implements setSettingsViewModel, and getSettingsViewModel returns what that
 * setter stored, or null until it is called. Inflate and bind overloads add DataBindingUtil's
 * default component when none is given. They pass the layout id to ViewDataBinding, which builds
 * the subclass and feeds it the located views.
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
import com.seldavik.quotationpro.ui.settings.SettingsViewModel;

public abstract class ActivityDateCurrencySettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDateFormat;

  @NonNull
  public final TextView labelSelectedDateFormat;

  @NonNull
  public final LinearLayout llCurrency;

  @NonNull
  public final TextView labelSelectedCurrency;

  @NonNull
  public final Button btnSave;

  /**
   * Protected so that the subclass setter can assign it; it starts as null.
   */
  @Bindable
  protected SettingsViewModel mSettingsViewModel;

  /**
   * Parameters follow layout order rather than name order, so the subclass passes slots 1 to 5
   * straight through.
   */
  protected ActivityDateCurrencySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llDateFormat, TextView labelSelectedDateFormat, LinearLayout llCurrency, TextView labelSelectedCurrency, Button btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDateFormat = llDateFormat;
    this.labelSelectedDateFormat = labelSelectedDateFormat;
    this.llCurrency = llCurrency;
    this.labelSelectedCurrency = labelSelectedCurrency;
    this.btnSave = btnSave;
  }

  /**
   * Implemented by the subclass, which stores the reference in the field above.
   */
  public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

  @Nullable
  public SettingsViewModel getSettingsViewModel() {
    return mSettingsViewModel;
  }

  @NonNull
  public static ActivityDateCurrencySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDateCurrencySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<ActivityDateCurrencySettingsBinding>inflateInternal(inflater, R.layout.activity_date_currency_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDateCurrencySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the next overload inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDateCurrencySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDateCurrencySettingsBinding>inflateInternal(inflater, R.layout.activity_date_currency_settings, null, false, component);
  }

  @NonNull
  public static ActivityDateCurrencySettingsBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDateCurrencySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for this layout id to this class.
    return (ActivityDateCurrencySettingsBinding)bind(component, view, R.layout.activity_date_currency_settings);
  }
}
