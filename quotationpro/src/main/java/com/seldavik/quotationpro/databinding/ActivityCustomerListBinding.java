/*
 * Declares the binding for the activity_customer_list layout. It holds ten public view fields,
 * among them the search input, the customer RecyclerView, a shimmer layout and the add-customer
 * button, plus a bindable CustomerListViewModel. A subclass supplies setCustomerViewModel. The
 * static inflate and bind methods all resolve to activity_customer_list and differ only in parent,
 * attachment and binding component.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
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
import com.seldavik.quotationpro.ui.customer.list.CustomerListViewModel;

public abstract class ActivityCustomerListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final CardView cardFloatingButtonLoader;

  @NonNull
  public final CardView cardInputSearch;

  @NonNull
  public final FloatingActionButton fbAddCustomer;

  @NonNull
  public final FrameLayout fbRootContainer;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TextView labelEmptyCustomer;

  @NonNull
  public final ProgressBar pbFloatingButton;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * The last value handed to setCustomerViewModel, read back by getCustomerViewModel; it is null
   * until set.
   */
  @Bindable
  protected CustomerListViewModel mCustomerViewModel;

  /**
   * The base constructor receives the root and the number of observable fields, and the view
   * arguments are stored as given, matched by parameter order.
   */
  protected ActivityCustomerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainerView, CardView cardFloatingButtonLoader, CardView cardInputSearch,
      FloatingActionButton fbAddCustomer, FrameLayout fbRootContainer, EditText inputSearch,
      TextView labelEmptyCustomer, ProgressBar pbFloatingButton, RecyclerView rvCustomer,
      ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.cardFloatingButtonLoader = cardFloatingButtonLoader;
    this.cardInputSearch = cardInputSearch;
    this.fbAddCustomer = fbAddCustomer;
    this.fbRootContainer = fbRootContainer;
    this.inputSearch = inputSearch;
    this.labelEmptyCustomer = labelEmptyCustomer;
    this.pbFloatingButton = pbFloatingButton;
    this.rvCustomer = rvCustomer;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  public abstract void setCustomerViewModel(@Nullable CustomerListViewModel customerViewModel);

  @Nullable
  public CustomerListViewModel getCustomerViewModel() {
    return mCustomerViewModel;
  }

  @NonNull
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCustomerListBinding>inflateInternal(inflater, R.layout.activity_customer_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is detached and must be added by the
    // caller.
    return ViewDataBinding.<ActivityCustomerListBinding>inflateInternal(inflater, R.layout.activity_customer_list, null, false, component);
  }

  public static ActivityCustomerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerListBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of view under the activity_customer_list layout id and
    // casts it to this type.
    return (ActivityCustomerListBinding)bind(component, view, R.layout.activity_customer_list);
  }
}
