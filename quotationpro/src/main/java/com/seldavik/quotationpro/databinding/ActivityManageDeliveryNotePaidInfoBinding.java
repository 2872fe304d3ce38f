/*
 * Exposes three views of the activity_manage_delivery_note_paid_info layout as final fields, along
 * with the usual ways to obtain them. inflate builds the view tree from that layout through
 * inflateInternal, while bind wraps an existing root view from it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts. No
 * variable is declared, so the binding serves only for view lookup.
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
 * Paid amounts of a delivery note: their list, the empty label and the add button.
 */
public abstract class ActivityManageDeliveryNotePaidInfoBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fbAddPaidAmount;

  @NonNull
  public final android.widget.TextView labelEmptyList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPaidInfo;

  /**
   * Views are stored as given in declaration order, and the first three arguments go to
   * ViewDataBinding unchanged.
   */
  protected ActivityManageDeliveryNotePaidInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.floatingactionbutton.FloatingActionButton fbAddPaidAmount,
      android.widget.TextView labelEmptyList,
      androidx.recyclerview.widget.RecyclerView rvPaidInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbAddPaidAmount = fbAddPaidAmount;
    this.labelEmptyList = labelEmptyList;
    this.rvPaidInfo = rvPaidInfo;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static ActivityManageDeliveryNotePaidInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageDeliveryNotePaidInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManageDeliveryNotePaidInfoBinding>inflateInternal(inflater, R.layout.activity_manage_delivery_note_paid_info, root, attachToRoot, component);
  }

  /**
   * Parentless form, the same as passing root null and attachToRoot false.
   */
  @NonNull
  public static ActivityManageDeliveryNotePaidInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageDeliveryNotePaidInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManageDeliveryNotePaidInfoBinding>inflateInternal(inflater, R.layout.activity_manage_delivery_note_paid_info, null, false, component);
  }

  public static ActivityManageDeliveryNotePaidInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view having been inflated from activity_manage_delivery_note_paid_info.
   */
  @Deprecated
  public static ActivityManageDeliveryNotePaidInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityManageDeliveryNotePaidInfoBinding)bind(component, view, R.layout.activity_manage_delivery_note_paid_info);
  }
}
