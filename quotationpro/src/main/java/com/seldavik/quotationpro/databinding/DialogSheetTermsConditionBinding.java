/*
 * Gives typed access to the dialog_sheet_terms_condition layout, with no child views exposed.
 * Short overloads add DataBindingUtil's default component and forward to the deprecated forms,
 * which alone pass the layout id to ViewDataBinding.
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
 * Holds the root of the dialog_sheet_terms_condition layout.
 */
public abstract class DialogSheetTermsConditionBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; the Impl passes zero local fields.
   */
  protected DialogSheetTermsConditionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSheetTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set for the process, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here, and the one in the detached overload below, decide the resource for
    // every inflate path.
    return ViewDataBinding.<DialogSheetTermsConditionBinding>inflateInternal(inflater, R.layout.dialog_sheet_terms_condition, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root with no parent layout params applied.
    return ViewDataBinding.<DialogSheetTermsConditionBinding>inflateInternal(inflater, R.layout.dialog_sheet_terms_condition, null, false, component);
  }

  public static DialogSheetTermsConditionBinding bind(@NonNull View view) {
    // Forwards with the default component; the view must come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetTermsConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the found binding, which works only when the view is the root of
    // dialog_sheet_terms_condition.
    return (DialogSheetTermsConditionBinding)bind(component, view, R.layout.dialog_sheet_terms_condition);
  }
}
