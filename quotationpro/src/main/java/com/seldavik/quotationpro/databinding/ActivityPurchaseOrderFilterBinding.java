/*
 * Declares the view references for the purchase order filter layout and the static ways to get a
 * binding for it, either by inflating the layout or by attaching to an already inflated view.
 * Every inflate and bind overload ends in the ViewDataBinding helpers with layout
 * activity_purchase_order_filter. Overloads without a component argument pass DataBindingUtil's
 * default component. A subclass supplies the views and the observed-field count through the
 * protected constructor.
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

public abstract class ActivityPurchaseOrderFilterBinding extends ViewDataBinding {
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
   * A TextView among the inputs rather than an EditText; the subclass finds it by its view id.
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
   * Only stores the references. _localFieldCount tells the base class how many observable fields
   * the subclass tracks.
   */
  protected ActivityPurchaseOrderFilterBinding(Object _bindingComponent, View _root,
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
  public static ActivityPurchaseOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the result is added to root depends on attachToRoot; root is passed as the parent
    // that supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchaseOrderFilterBinding>inflateInternal(inflater, R.layout.activity_purchase_order_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityPurchaseOrderFilterBinding>inflateInternal(inflater, R.layout.activity_purchase_order_filter, null, false, component);
  }

  public static ActivityPurchaseOrderFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseOrderFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of an inflated activity_purchase_order_filter layout; the bound
    // result is cast to this type.
    return (ActivityPurchaseOrderFilterBinding)bind(component, view, R.layout.activity_purchase_order_filter);
  }
}
