/*
 * Declares the binding type for the activity_invoice_list layout. It holds seven final view
 * references, among them the search input, the invoice RecyclerView and a shimmer placeholder,
 * plus a bindable InvoiceListViewModel slot. The static factories inflate or bind that layout, and
 * the shorter overloads pass DataBindingUtil's default component to the longer ones. Storing the
 * view model is left to the abstract setter, while the getter only reads the field.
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
import com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListViewModel;

public abstract class ActivityInvoiceListBinding extends ViewDataBinding {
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
  protected InvoiceListViewModel mInvoiceViewModel;

  /**
   * Views are passed in the alphabetical order of the fields; a subclass must match this order,
   * since same-typed arguments would not be caught if swapped.
   */
  protected ActivityInvoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainerView, CardView cardInputSearch, FloatingActionButton fbMakeInvoice,
      EditText inputSearch, TextView labelEmptyInvoice, RecyclerView rvInvoice,
      ShimmerFrameLayout shimmerFrameLayout) {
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
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends in the unparented, unattached inflation below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned without being added
    // anywhere.
    return ViewDataBinding.<ActivityInvoiceListBinding>inflateInternal(inflater, R.layout.activity_invoice_list, null, false, component);
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated view is also added to root.
    return ViewDataBinding.<ActivityInvoiceListBinding>inflateInternal(inflater, R.layout.activity_invoice_list, root, attachToRoot, component);
  }

  public static ActivityInvoiceListBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceListBinding bind(@NonNull View view, Object component) {
    // The layout id selects the binding built for the view; the cast assumes the view came from
    // activity_invoice_list.
    return (ActivityInvoiceListBinding)bind(component, view, R.layout.activity_invoice_list);
  }

  /**
   * Left abstract so the concrete binding can store the model and schedule a rebind for views that
   * use it.
   */
  public abstract void setInvoiceViewModel(@Nullable InvoiceListViewModel invoiceViewModel);

  @Nullable
  public InvoiceListViewModel getInvoiceViewModel() {
    // Returns whatever the setter last stored, or null if it was never called.
    return mInvoiceViewModel;
  }
}
