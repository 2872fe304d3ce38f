/*
 * Declares the binding type for the activity_invoice_filter layout: two buttons, six edit texts
 * and one label held as final references set once by the constructor. Every static factory ends in
 * inflateInternal or the library's bind with that layout id, the shorter overloads filling in
 * DataBindingUtil's default component. A concrete subclass is what the library actually creates.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ActivityInvoiceFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnClearFilter;

  @NonNull
  public final EditText inputCompany;

  @NonNull
  public final EditText inputCustomer;

  @NonNull
  public final EditText inputFromDate;

  @NonNull
  public final TextView inputLabelSalesperson;

  @NonNull
  public final EditText inputSalesperson;

  @NonNull
  public final EditText inputStatus;

  @NonNull
  public final EditText inputToDate;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks; the view references are
   * final, so a binding never swaps its views after construction.
   */
  protected ActivityInvoiceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApplyFilter, Button btnClearFilter, EditText inputCompany, EditText inputCustomer,
      EditText inputFromDate, TextView inputLabelSalesperson, EditText inputSalesperson,
      EditText inputStatus, EditText inputToDate) {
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
  public static ActivityInvoiceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and falls through to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceFilterBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached, and its
    // layout params are not resolved against any parent.
    return ViewDataBinding.<ActivityInvoiceFilterBinding>inflateInternal(inflater, R.layout.activity_invoice_filter, null, false, component);
  }

  @NonNull
  public static ActivityInvoiceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated view is also added to root.
    return ViewDataBinding.<ActivityInvoiceFilterBinding>inflateInternal(inflater, R.layout.activity_invoice_filter, root, attachToRoot, component);
  }

  public static ActivityInvoiceFilterBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; binds it with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceFilterBinding bind(@NonNull View view, Object component) {
    // The layout id tells the library which binding to build for the view; the cast assumes the
    // view came from activity_invoice_filter.
    return (ActivityInvoiceFilterBinding)bind(component, view, R.layout.activity_invoice_filter);
  }
}
