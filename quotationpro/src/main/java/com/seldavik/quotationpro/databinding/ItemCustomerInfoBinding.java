/*
 * Declares the typed handle for the customer row layout and exposes a container, edit and remove
 * icons, and labels for company, contact number and customer name. Inflate overloads without a
 * component pass the default one through to inflateInternal with the item_customer_info layout.
 * bind wraps an existing view from that layout and casts the result.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ItemCustomerInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgEditIcon;

  @NonNull
  public final ImageView imgRemoveCustomer;

  @NonNull
  public final TextView labelCompanyName;

  @NonNull
  public final TextView labelContactNumber;

  @NonNull
  public final TextView labelCustomerName;

  /**
   * The six views come in alphabetical field order, which differs from the order their slots are
   * numbered in the subclass.
   */
  protected ItemCustomerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView imgEditIcon, ImageView imgRemoveCustomer, TextView labelCompanyName, TextView labelContactNumber, TextView labelCustomerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgEditIcon = imgEditIcon;
    this.imgRemoveCustomer = imgRemoveCustomer;
    this.labelCompanyName = labelCompanyName;
    this.labelContactNumber = labelContactNumber;
    this.labelCustomerName = labelCustomerName;
  }

  @NonNull
  public static ItemCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root immediately, while false returns it unattached with
    // root's layout params applied.
    return ViewDataBinding.<ItemCustomerInfoBinding>inflateInternal(inflater, R.layout.item_customer_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the row root's layout_ attributes are not turned into layout params.
    return ViewDataBinding.<ItemCustomerInfoBinding>inflateInternal(inflater, R.layout.item_customer_info, null, false, component);
  }

  public static ItemCustomerInfoBinding bind(@NonNull View view) {
    // Shortcut that passes the default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCustomerInfoBinding)bind(component, view, R.layout.item_customer_info);
  }
}
