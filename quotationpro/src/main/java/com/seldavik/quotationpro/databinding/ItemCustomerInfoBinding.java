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
 * Card of a document's chosen customer: name, company and contact number, with a remove button.
 */
public abstract class ItemCustomerInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.ImageView imgRemoveCustomer;

  @NonNull
  public final android.widget.TextView labelCompanyName;

  @NonNull
  public final android.widget.TextView labelContactNumber;

  @NonNull
  public final android.widget.TextView labelCustomerName;

  protected ItemCustomerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container,
      android.widget.ImageView imgRemoveCustomer,
      android.widget.TextView labelCompanyName,
      android.widget.TextView labelContactNumber,
      android.widget.TextView labelCustomerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgRemoveCustomer = imgRemoveCustomer;
    this.labelCompanyName = labelCompanyName;
    this.labelContactNumber = labelContactNumber;
    this.labelCustomerName = labelCustomerName;
  }

  @NonNull
  public static ItemCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCustomerInfoBinding>inflateInternal(inflater, R.layout.item_customer_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCustomerInfoBinding>inflateInternal(inflater, R.layout.item_customer_info, null, false, component);
  }

  public static ItemCustomerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCustomerInfoBinding)bind(component, view, R.layout.item_customer_info);
  }
}
