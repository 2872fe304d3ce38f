/*
 * Abstract data-binding holder for the yes/no selection sheet, exposing its title, subtitle and
 * two option labels as public fields. Every static inflate and bind overload resolves
 * R.layout.dialog_sheet_yes_no_selection through ViewDataBinding. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated ones that
 * take it. A subclass supplies the four views through the constructor.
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

public abstract class DialogSheetYesNoSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelNo;

  @NonNull
  public final TextView labelYes;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  protected DialogSheetYesNoSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelNo, TextView labelYes, TextView subtitle, TextView title) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelNo = labelNo;
    this.labelYes = labelYes;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static DialogSheetYesNoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetYesNoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params for the inflated view; attachToRoot decides
    // whether the view is also added to it.
    return ViewDataBinding.<DialogSheetYesNoSelectionBinding>inflateInternal(inflater, R.layout.dialog_sheet_yes_no_selection, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetYesNoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetYesNoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view gets no layout params from a container and stays detached.
    return ViewDataBinding.<DialogSheetYesNoSelectionBinding>inflateInternal(inflater, R.layout.dialog_sheet_yes_no_selection, null, false, component);
  }

  public static DialogSheetYesNoSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetYesNoSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the sheet's layout id and casts it to this type.
    return (DialogSheetYesNoSelectionBinding)bind(component, view, R.layout.dialog_sheet_yes_no_selection);
  }
}
