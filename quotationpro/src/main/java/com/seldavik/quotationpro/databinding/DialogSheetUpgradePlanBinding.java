/*
 * Gives typed access to the upgrade sheet's btnUpgrade button and labelMessage text view, held as
 * final fields once a binding is built from dialog_sheet_upgrade_plan. All inflate and bind
 * overloads end in ViewDataBinding calls with that layout id. The short forms supply
 * DataBindingUtil's default component.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

/**
 * Binding for the upgrade plan sheet: the upgrade button and the message line; the plan texts are
 * set by the binding itself.
 */
public abstract class DialogSheetUpgradePlanBinding extends ViewDataBinding {

  /**
   * Set once in the constructor from the view the subclass resolved.
   */
  @NonNull

  public final Button btnUpgrade;

  /**
   * Set once alongside btnUpgrade and never reassigned.
   */
  @NonNull

  public final TextView labelMessage;

  /**
   * Subclasses pass both views already found in the inflated tree.
   */
  protected DialogSheetUpgradePlanBinding(Object _bindingComponent, View _root,
    int _localFieldCount, Button btnUpgrade, TextView labelMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpgrade = btnUpgrade;
    this.labelMessage = labelMessage;
  }

  @NonNull
  public static DialogSheetUpgradePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to the given parent, following LayoutInflater
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetUpgradePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This call and the detached one below are the only places that name
    // dialog_sheet_upgrade_plan.
    return ViewDataBinding.<DialogSheetUpgradePlanBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_upgrade_plan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetUpgradePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetUpgradePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attachToRoot false leaves the root for the caller to add.
    return ViewDataBinding.<DialogSheetUpgradePlanBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_upgrade_plan, null, false, component);
  }

  @NonNull
  public static DialogSheetUpgradePlanBinding bind(@NonNull View view) {
    // Marked NonNull, so callers can use the result without a null check.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetUpgradePlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view is the root of this layout.
    return (DialogSheetUpgradePlanBinding)bind(component, view, R.layout.dialog_sheet_upgrade_plan);
  }
}
