/*
 * Holds the view references for the purchase order list layout plus a bindable view model slot. It
 * also gives static ways to inflate the layout or bind an existing view to it. Every overload
 * reaches inflateInternal or bind with layout activity_purchase_order_list, using
 * DataBindingUtil's default component when none is passed. A subclass provides the views through
 * the protected constructor and implements setPurchaseOrderViewModel.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.purchase_order_list.list.PurchaseOrderListViewModel;

public abstract class ActivityPurchaseOrderListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final CardView cardInputSearch;

  @NonNull
  public final FloatingActionButton fbMakePurchaseOrder;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TextView labelEmptyPurchaseOrder;

  @NonNull
  public final RecyclerView rvPurchaseOrder;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Returned as stored by getPurchaseOrderViewModel, so it stays null until a subclass assigns a
   * model.
   */
  @Bindable
  protected PurchaseOrderListViewModel mPurchaseOrderViewModel;

  /**
   * Stores the views the subclass found; the observed-field count goes straight to
   * ViewDataBinding.
   */
  protected ActivityPurchaseOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView, CardView cardInputSearch,
      FloatingActionButton fbMakePurchaseOrder, EditText inputSearch,
      TextView labelEmptyPurchaseOrder, RecyclerView rvPurchaseOrder,
      ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.cardInputSearch = cardInputSearch;
    this.fbMakePurchaseOrder = fbMakePurchaseOrder;
    this.inputSearch = inputSearch;
    this.labelEmptyPurchaseOrder = labelEmptyPurchaseOrder;
    this.rvPurchaseOrder = rvPurchaseOrder;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  /**
   * Abstract here, so what setting a model triggers is decided by the subclass.
   */
  public abstract void setPurchaseOrderViewModel(
      @Nullable PurchaseOrderListViewModel purchaseOrderViewModel);

  @Nullable
  public PurchaseOrderListViewModel getPurchaseOrderViewModel() {
    return mPurchaseOrderViewModel;
  }

  @NonNull
  public static ActivityPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchaseOrderListBinding>inflateInternal(inflater, R.layout.activity_purchase_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, for callers that add the root view themselves.
    return ViewDataBinding.<ActivityPurchaseOrderListBinding>inflateInternal(inflater, R.layout.activity_purchase_order_list, null, false, component);
  }

  public static ActivityPurchaseOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseOrderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_purchase_order_list layout.
    return (ActivityPurchaseOrderListBinding)bind(component, view, R.layout.activity_purchase_order_list);
  }
}
