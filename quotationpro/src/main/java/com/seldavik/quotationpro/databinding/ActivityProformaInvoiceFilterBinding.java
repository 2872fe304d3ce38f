/*
 * Declares the proforma invoice filter layout's view fields and the static ways to obtain them.
 * Each inflate overload ends in inflateInternal with R.layout.activity_proforma_invoice_filter,
 * and each bind overload resolves an existing view through that same layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * supplies the views through the protected constructor, and they stay final after that.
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

public abstract class ActivityProformaInvoiceFilterBinding extends ViewDataBinding {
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

  /**
   * A TextView, unlike the other input fields, which are EditTexts.
   */
  @NonNull
  public final TextView inputLabelSalesperson;

  @NonNull
  public final EditText inputSalesperson;

  @NonNull
  public final EditText inputStatus;

  @NonNull
  public final EditText inputToDate;

  /**
   * Assigns fields in parameter order. Several parameters share a type, so a subclass that passes
   * views in the wrong order still compiles but binds the wrong widgets.
   */
  protected ActivityProformaInvoiceFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApplyFilter, Button btnClearFilter, EditText inputCompany,
      EditText inputCustomer, EditText inputFromDate, TextView inputLabelSalesperson,
      EditText inputSalesperson, EditText inputStatus, EditText inputToDate) {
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
  public static ActivityProformaInvoiceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityProformaInvoiceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater uses root for layout params and attaches the inflated view to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityProformaInvoiceFilterBinding>inflateInternal(inflater, R.layout.activity_proforma_invoice_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProformaInvoiceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityProformaInvoiceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the view gets no parent layout params and is not attached anywhere.
    return ViewDataBinding.<ActivityProformaInvoiceFilterBinding>inflateInternal(inflater, R.layout.activity_proforma_invoice_filter, null, false, component);
  }

  @NonNull
  public static ActivityProformaInvoiceFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityProformaInvoiceFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_proforma_invoice_filter.
    return (ActivityProformaInvoiceFilterBinding)bind(component, view, R.layout.activity_proforma_invoice_filter);
  }
}
