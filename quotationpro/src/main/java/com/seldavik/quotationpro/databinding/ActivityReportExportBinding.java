/*
 * Abstract binding for the activity_report_export layout. It holds typed references to that
 * layout's buttons, text inputs, section labels, button container and two CustomSpinner views,
 * plus the bindable ReportExportViewModel. The static inflate and bind methods inflate
 * R.layout.activity_report_export or attach to an existing view through ViewDataBinding, using
 * DataBindingUtil's default component unless one is passed, and cast the result to this type. The
 * concrete binding they return must implement setViewModel.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.settings.report.ReportExportViewModel;
import com.seldavik.quotationpro.utils.CustomSpinner;

/**
 * View fields are public and final and are assigned once in the constructor, so callers reach
 * views directly instead of looking them up by id.
 */
public abstract class ActivityReportExportBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClearFilter;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final EditText inputCustomer;

  @NonNull
  public final EditText inputEndDate;

  @NonNull
  public final TextView inputLabelReportFormat;

  @NonNull
  public final EditText inputReportStatus;

  @NonNull
  public final EditText inputSalesperson;

  @NonNull
  public final EditText inputStartDate;

  @NonNull
  public final TextView labelSectionCustomer;

  @NonNull
  public final TextView labelSectionReportStatus;

  @NonNull
  public final TextView labelSectionSalesperson;

  @NonNull
  public final TextView labelSectionStartDate;

  @NonNull
  public final TextView labelSectionStartEnd;

  @NonNull
  public final RelativeLayout rlButtonUpdate;

  @NonNull
  public final CustomSpinner spinnerReportFormat;

  @NonNull
  public final CustomSpinner spinnerReportType;

  @Bindable
  protected ReportExportViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields; the views arrive in the same order as the fields they fill.
   */
  protected ActivityReportExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClearFilter, Button btnExport, EditText inputCustomer, EditText inputEndDate,
      TextView inputLabelReportFormat, EditText inputReportStatus, EditText inputSalesperson,
      EditText inputStartDate, TextView labelSectionCustomer, TextView labelSectionReportStatus,
      TextView labelSectionSalesperson, TextView labelSectionStartDate,
      TextView labelSectionStartEnd, RelativeLayout rlButtonUpdate,
      CustomSpinner spinnerReportFormat, CustomSpinner spinnerReportType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearFilter = btnClearFilter;
    this.btnExport = btnExport;
    this.inputCustomer = inputCustomer;
    this.inputEndDate = inputEndDate;
    this.inputLabelReportFormat = inputLabelReportFormat;
    this.inputReportStatus = inputReportStatus;
    this.inputSalesperson = inputSalesperson;
    this.inputStartDate = inputStartDate;
    this.labelSectionCustomer = labelSectionCustomer;
    this.labelSectionReportStatus = labelSectionReportStatus;
    this.labelSectionSalesperson = labelSectionSalesperson;
    this.labelSectionStartDate = labelSectionStartDate;
    this.labelSectionStartEnd = labelSectionStartEnd;
    this.rlButtonUpdate = rlButtonUpdate;
    this.spinnerReportFormat = spinnerReportFormat;
    this.spinnerReportType = spinnerReportType;
  }

  /**
   * Inflates with no parent, so the root view gets layout params only once a container adds it.
   */
  @NonNull
  public static ActivityReportExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false for attachToRoot leaves the inflated hierarchy detached; the
    // component argument is handed through to the binding.
    return ViewDataBinding.<ActivityReportExportBinding>inflateInternal(inflater, R.layout.activity_report_export, null, false, component);
  }

  /**
   * With a root, the inflated views take layout params from it, and when attachToRoot is true they
   * are also added to it at once.
   */
  @NonNull
  public static ActivityReportExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportExportBinding>inflateInternal(inflater, R.layout.activity_report_export, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from activity_report_export rather than inflating a new
   * one.
   */
  @NonNull
  public static ActivityReportExportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportExportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for the view, and the
    // cast assumes the view comes from this layout.
    return (ActivityReportExportBinding)bind(component, view, R.layout.activity_report_export);
  }

  /**
   * Returns mViewModel as stored, so it can be null.
   */
  @Nullable
  public ReportExportViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left abstract so the concrete binding decides how a new view model is stored and applied to
   * the views.
   */
  public abstract void setViewModel(@Nullable ReportExportViewModel viewModel);
}
