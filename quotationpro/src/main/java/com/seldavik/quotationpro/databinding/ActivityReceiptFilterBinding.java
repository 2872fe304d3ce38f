/*
 * Holds typed references to the receipt filter form: two buttons, six EditTexts and one TextView.
 * The references come from the same inflate and bind routes into ViewDataBinding that every
 * binding here uses, keyed by R.layout.activity_receipt_filter. They are set once by the protected
 * constructor and never change, and the class declares no layout variables.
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
 * Receipt filter: date range, status, salesperson, customer and company fields, with apply and clear buttons.
 */
public abstract class ActivityReceiptFilterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnApplyFilter;

  @NonNull
  public final android.widget.Button btnClearFilter;

  @NonNull
  public final android.widget.EditText inputCompany;

  @NonNull
  public final android.widget.EditText inputCustomer;

  @NonNull
  public final android.widget.EditText inputFromDate;

  /**
   * Unlike the input EditTexts, this is a TextView, and the binding writes nothing to it.
   */
  @NonNull
  public final android.widget.TextView inputLabelSalesperson;

  @NonNull
  public final android.widget.EditText inputSalesperson;

  @NonNull
  public final android.widget.EditText inputStatus;

  @NonNull
  public final android.widget.EditText inputToDate;

  /**
   * The parameters are in alphabetical order of field name. Seven of the nine are EditText or
   * Button, so a wrong order in a subclass would still compile but would bind the wrong view.
   */
  protected ActivityReceiptFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnApplyFilter,
      android.widget.Button btnClearFilter,
      android.widget.EditText inputCompany,
      android.widget.EditText inputCustomer,
      android.widget.EditText inputFromDate,
      android.widget.TextView inputLabelSalesperson,
      android.widget.EditText inputSalesperson,
      android.widget.EditText inputStatus,
      android.widget.EditText inputToDate) {
    // _localFieldCount is the number of observable fields tracked for change notification.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyFilter = btnApplyFilter;
    this.btnClearFilter = btnClearFilter;
    this.inputCompany = inputCompany;
    this.inputCustomer = inputCustomer;
    this.inputFromDate = inputFromDate;
    this.inputLabelSalesperson = inputLabelSalesperson;
    this.inputSalesperson = inputSalesperson;
    this.inputStatus = inputStatus;
    this.inputToDate = inputToDate;
  }

  @NonNull
  public static ActivityReceiptFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default DataBindingComponent. With attachToRoot false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiptFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is the DataBindingComponent for binding adapters, and null is accepted.
    return ViewDataBinding.<ActivityReceiptFilterBinding>inflateInternal(inflater, R.layout.activity_receipt_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiptFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and without attaching, so the caller places the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiptFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiptFilterBinding>inflateInternal(inflater, R.layout.activity_receipt_filter, null, false, component);
  }

  public static ActivityReceiptFilterBinding bind(@NonNull View view) {
    // This binds a view already inflated from activity_receipt_filter instead of creating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiptFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being of this type.
    return (ActivityReceiptFilterBinding)bind(component, view, R.layout.activity_receipt_filter);
  }
}
