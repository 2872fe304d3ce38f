/*
 * Provides the entry points for the forced-update sheet layout: each inflate overload ends in
 * inflateInternal and each bind overload in the library's bind, both with
 * dialog_sheet_force_update, and the result is cast back to this type.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldavik.quotationpro.R;

/**
 * Holds the root of the dialog_sheet_force_update layout (the forced-update sheet); nothing in it is looked up or bound.
 */
public abstract class DialogSheetForceUpdateBinding extends ViewDataBinding {
  /**
   * Takes no view arguments since the layout exposes none; _localFieldCount goes straight to the
   * superclass.
   */
  protected DialogSheetForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSheetForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogSheetForceUpdateBinding>inflateInternal(inflater, R.layout.dialog_sheet_force_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached.
    return ViewDataBinding.<DialogSheetForceUpdateBinding>inflateInternal(inflater, R.layout.dialog_sheet_force_update, null, false, component);
  }

  public static DialogSheetForceUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetForceUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a root that was already inflated from this layout.
    return (DialogSheetForceUpdateBinding)bind(component, view, R.layout.dialog_sheet_force_update);
  }
}
