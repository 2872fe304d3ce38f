/*
 * Declares the proforma invoice list layout's view fields, a bindable ProformaInvoiceListViewModel
 * slot, and static ways to obtain the binding. The inflate overloads end in inflateInternal with
 * R.layout.activity_proforma_invoice_list, and the bind overloads resolve an existing view by that
 * id. The overloads without a component pass DataBindingUtil.getDefaultComponent(). Views come in
 * once through the protected constructor. The view model is read through getInvoiceViewModel,
 * while storing it is left to the subclass's setInvoiceViewModel.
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
import com.seldavik.quotationpro.ui.proforma_invoice_list.list.ProformaInvoiceListViewModel;

public abstract class ActivityProformaInvoiceListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final CardView cardInputSearch;

  @NonNull
  public final FloatingActionButton fbMakeInvoice;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TextView labelEmptyInvoice;

  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @Bindable
  protected ProformaInvoiceListViewModel mInvoiceViewModel;

  /**
   * Fields are assigned in parameter order, so a subclass must pass views in exactly this order.
   */
  protected ActivityProformaInvoiceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView, CardView cardInputSearch,
      FloatingActionButton fbMakeInvoice, EditText inputSearch, TextView labelEmptyInvoice,
      RecyclerView rvInvoice, ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.cardInputSearch = cardInputSearch;
    this.fbMakeInvoice = fbMakeInvoice;
    this.inputSearch = inputSearch;
    this.labelEmptyInvoice = labelEmptyInvoice;
    this.rvInvoice = rvInvoice;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @NonNull
  public static ActivityProformaInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityProformaInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params. The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityProformaInvoiceListBinding>inflateInternal(inflater, R.layout.activity_proforma_invoice_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProformaInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityProformaInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: no parent layout params, and the view stays detached.
    return ViewDataBinding.<ActivityProformaInvoiceListBinding>inflateInternal(inflater, R.layout.activity_proforma_invoice_list, null, false, component);
  }

  @NonNull
  public static ActivityProformaInvoiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityProformaInvoiceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_proforma_invoice_list.
    return (ActivityProformaInvoiceListBinding)bind(component, view, R.layout.activity_proforma_invoice_list);
  }

  @Nullable
  public ProformaInvoiceListViewModel getInvoiceViewModel() {
    // Returns whatever was last stored, or null before any set.
    return mInvoiceViewModel;
  }

  /**
   * Abstract: the concrete binding decides how to store the model and what to rebind.
   */
  public abstract void setInvoiceViewModel(@Nullable ProformaInvoiceListViewModel invoiceViewModel);
}
