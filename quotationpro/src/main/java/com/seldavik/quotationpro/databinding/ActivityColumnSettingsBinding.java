/*
 * Holds fixed references to the views of the activity_column_settings layout, among them a
 * FlexibleSwitch, and to a bindable SettingsViewModel. It also provides static factories that
 * inflate that layout or bind an existing view of it. The inflate and bind overloads without a
 * component forward to deprecated overloads with DataBindingUtil.getDefaultComponent(), which hand
 * R.layout.activity_column_settings to the ViewDataBinding helpers. The concrete binding supplies
 * setSettingsViewModel, the only outside route into mSettingsViewModel.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.settings.SettingsViewModel;
import com.seldavik.quotationpro.utils.FlexibleSwitch;

/**
 * Abstract because setSettingsViewModel has no body here. The view fields are final and set once
 * in the constructor.
 */
public abstract class ActivityColumnSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText inputOtherChargesLabel;

  @NonNull
  public final EditText inputProductHsnLabel;

  @NonNull
  public final EditText inputQty2LabelValue;

  @NonNull
  public final EditText inputTaxLabel;

  @NonNull
  public final ImageView ivQty2Info;

  @NonNull
  public final LinearLayout llOtherChargesLabel;

  @NonNull
  public final LinearLayout llProductHsnLabel;

  @NonNull
  public final LinearLayout llQty2InputContainer;

  @NonNull
  public final LinearLayout llTaxLabel;

  @NonNull
  public final FlexibleSwitch switchQty2Column;

  /**
   * Read through getSettingsViewModel and written by the subclass's setter. It stays null until a
   * settings view model is set.
   */
  @Bindable
  protected SettingsViewModel mSettingsViewModel;

  /**
   * _localFieldCount is handed to the base class to size its observed-field slots. Each view
   * argument is stored unchanged in its same-named field, so the order of arguments must match the
   * declaration.
   */
  protected ActivityColumnSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditText inputOtherChargesLabel, EditText inputProductHsnLabel,
      EditText inputQty2LabelValue, EditText inputTaxLabel, ImageView ivQty2Info,
      LinearLayout llOtherChargesLabel, LinearLayout llProductHsnLabel,
      LinearLayout llQty2InputContainer, LinearLayout llTaxLabel,
      FlexibleSwitch switchQty2Column) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.inputOtherChargesLabel = inputOtherChargesLabel;
    this.inputProductHsnLabel = inputProductHsnLabel;
    this.inputQty2LabelValue = inputQty2LabelValue;
    this.inputTaxLabel = inputTaxLabel;
    this.ivQty2Info = ivQty2Info;
    this.llOtherChargesLabel = llOtherChargesLabel;
    this.llProductHsnLabel = llProductHsnLabel;
    this.llQty2InputContainer = llQty2InputContainer;
    this.llTaxLabel = llTaxLabel;
    this.switchQty2Column = switchQty2Column;
  }

  public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

  @Nullable
  public SettingsViewModel getSettingsViewModel() {
    return mSettingsViewModel;
  }

  /**
   * root and attachToRoot keep their LayoutInflater meaning: true attaches the inflated layout
   * under root.
   */
  @NonNull
  public static ActivityColumnSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityColumnSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityColumnSettingsBinding>inflateInternal(inflater, R.layout.activity_column_settings, root, attachToRoot, component);
  }

  /**
   * Produces an unattached binding with no parent, through the deprecated overload and the default
   * component.
   */
  @NonNull
  public static ActivityColumnSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityColumnSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityColumnSettingsBinding>inflateInternal(inflater, R.layout.activity_column_settings, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_column_settings.
   */
  public static ActivityColumnSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityColumnSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by R.layout.activity_column_settings, and its result is cast to
    // this type.
    return (ActivityColumnSettingsBinding)bind(component, view, R.layout.activity_column_settings);
  }
}
