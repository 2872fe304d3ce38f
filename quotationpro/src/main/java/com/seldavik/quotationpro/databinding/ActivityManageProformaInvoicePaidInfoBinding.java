/*
 * Declares typed fields for the three views of the proforma invoice payment layout, plus static
 * factories that inflate that layout or attach to an existing view of it. Each overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component. The
 * twin then hands the layout id to ViewDataBinding.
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

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationpro.R;

/**
 * Binding for the proforma invoice paid information screen: the list of payments, its empty label and the add button.
 */
public abstract class ActivityManageProformaInvoicePaidInfoBinding extends ViewDataBinding {

  /**
   * Set once by the constructor from the subclass's mapped views, and marked non-null.
   */
  @NonNull

  public final FloatingActionButton fbAddPaidAmount;

  @NonNull

  public final TextView labelEmptyList;

  @NonNull

  public final RecyclerView rvPaidInfo;

  /**
   * The local field count is passed through unchanged. It tells ViewDataBinding how many observed
   * values the subclass tracks.
   */
  protected ActivityManageProformaInvoicePaidInfoBinding(Object _bindingComponent, View _root,
    int _localFieldCount, FloatingActionButton fbAddPaidAmount, TextView labelEmptyList, RecyclerView rvPaidInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbAddPaidAmount = fbAddPaidAmount;
    this.labelEmptyList = labelEmptyList;
    this.rvPaidInfo = rvPaidInfo;
  }

  @NonNull
  public static ActivityManageProformaInvoicePaidInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageProformaInvoicePaidInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManageProformaInvoicePaidInfoBinding>inflateInternal(
        inflater, R.layout.activity_manage_proforma_invoice_paid_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageProformaInvoicePaidInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageProformaInvoicePaidInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityManageProformaInvoicePaidInfoBinding>inflateInternal(
        inflater, R.layout.activity_manage_proforma_invoice_paid_info, null, false, component);
  }

  @NonNull
  public static ActivityManageProformaInvoicePaidInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageProformaInvoicePaidInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of activity_manage_proforma_invoice_paid_info, because
    // the layout id is fixed here and the result is cast to this type.
    return (ActivityManageProformaInvoicePaidInfoBinding)bind(component, view, R.layout.activity_manage_proforma_invoice_paid_info);
  }
}
