/*
 * Holds typed references to the yes and no labels of the display-total setting sheet, and offers
 * static ways to obtain such a holder. Each inflate overload adds the default binding component
 * when needed and inflates dialog_sheet_custom_settings_display_total through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated. The
 * protected constructor receives the two labels from a concrete subclass and stores them in final
 * fields.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldavik.quotationpro.R;

public abstract class DialogSheetCustomSettingsDisplayTotalBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelYes;

  @NonNull
  public final TextView labelNo;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the yes label precedes
   * the no label.
   */
  protected DialogSheetCustomSettingsDisplayTotalBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelYes, TextView labelNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelYes = labelYes;
    this.labelNo = labelNo;
  }

  @NonNull
  public static DialogSheetCustomSettingsDisplayTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetCustomSettingsDisplayTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogSheetCustomSettingsDisplayTotalBinding>inflateInternal(inflater, R.layout.dialog_sheet_custom_settings_display_total, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetCustomSettingsDisplayTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetCustomSettingsDisplayTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return an unattached root.
    return ViewDataBinding.<DialogSheetCustomSettingsDisplayTotalBinding>inflateInternal(inflater, R.layout.dialog_sheet_custom_settings_display_total, null, false, component);
  }

  @NonNull
  public static DialogSheetCustomSettingsDisplayTotalBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetCustomSettingsDisplayTotalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of this layout.
    return (DialogSheetCustomSettingsDisplayTotalBinding)bind(component, view, R.layout.dialog_sheet_custom_settings_display_total);
  }
}
