/*
 * Declares the paid and unpaid labels of the report status sheet and the static factories for
 * R.layout.dialog_sheet_report_status. Each inflate overload without a component supplies
 * DataBindingUtil's default component to a deprecated overload, which calls
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that has already been inflated.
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

public abstract class DialogSheetReportStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelPaid;

  @NonNull
  public final TextView labelUnpaid;

  /**
   * Stores the two labels taken from a subclass's bindings array; _localFieldCount passes straight
   * to ViewDataBinding.
   */
  protected DialogSheetReportStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelPaid, TextView labelUnpaid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelPaid = labelPaid;
    this.labelUnpaid = labelUnpaid;
  }

  @NonNull
  public static DialogSheetReportStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetReportStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through to inflation, so a parent can supply layout params and,
    // when attachToRoot is true, receive the view.
    return ViewDataBinding.<DialogSheetReportStatusBinding>inflateInternal(inflater, R.layout.dialog_sheet_report_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetReportStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetReportStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so placing the returned root is up to the caller.
    return ViewDataBinding.<DialogSheetReportStatusBinding>inflateInternal(inflater, R.layout.dialog_sheet_report_status, null, false, component);
  }

  @NonNull
  public static DialogSheetReportStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetReportStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the result is cast to this
    // type.
    return (DialogSheetReportStatusBinding)bind(component, view, R.layout.dialog_sheet_report_status);
  }
}
