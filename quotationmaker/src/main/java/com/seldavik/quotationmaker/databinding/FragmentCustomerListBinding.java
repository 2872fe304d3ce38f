/*
 * Typed access to the views of the fragment_customer_list layout: a coordinator root, a container,
 * a floating action button, a MultiSearchView, a RecyclerView and a no-data TextView. Each view is
 * a final field set once in the constructor. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_customer_list, and the shorter
 * overloads fill in DataBindingUtil.getDefaultComponent(). FragmentCustomerListBindingImpl fills
 * these fields from the views it maps.
 */
package com.seldavik.quotationmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.iammert.library.ui.multisearchviewlib.MultiSearchView;
import com.seldavik.quotationmaker.R;

public abstract class FragmentCustomerListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutId;

  @NonNull
  public final FloatingActionButton fabSwitcher;

  @NonNull
  public final MultiSearchView multiSearchView;

  /**
   * Named recyelviewid because the field takes its name from the view id in the layout.
   */
  @NonNull
  public final RecyclerView recyelviewid;

  @NonNull
  public final TextView textViewNoDataAvailable;

  /**
   * _localFieldCount is how many observable fields the binding watches.
   * FragmentCustomerListBindingImpl passes 0.
   */
  protected FragmentCustomerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, CoordinatorLayout coordinatorLayoutId,
      FloatingActionButton fabSwitcher, MultiSearchView multiSearchView, RecyclerView recyelviewid,
      TextView textViewNoDataAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.coordinatorLayoutId = coordinatorLayoutId;
    this.fabSwitcher = fabSwitcher;
    this.multiSearchView = multiSearchView;
    this.recyelviewid = recyelviewid;
    this.textViewNoDataAvailable = textViewNoDataAvailable;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Resolves to the four-argument path that every inflate overload reaches, passing this
    // layout's id.
    return ViewDataBinding.<FragmentCustomerListBinding>inflateInternal(inflater, R.layout.fragment_customer_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same call as the other path, except the parent is fixed to null and attachToRoot to false.
    return ViewDataBinding.<FragmentCustomerListBinding>inflateInternal(inflater, R.layout.fragment_customer_list, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from fragment_customer_list instead of inflating a new one.
   */
  public static FragmentCustomerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view belonging to fragment_customer_list, since that layout id is
    // passed with it.
    return (FragmentCustomerListBinding)bind(bindingComponent, view, R.layout.fragment_customer_list);
  }
}
