/*
 * Typed access to the fragment_productlist layout: a coordinator root, a container, a floating
 * action button, a MultiSearchView, a RecyclerView and a no-data TextView, each a final field
 * fixed at construction. It has the same six views as the customer list binding, but points at
 * R.layout.fragment_productlist. Inflate overloads without a component take
 * DataBindingUtil.getDefaultComponent(), and the component-taking overloads do the work through
 * ViewDataBinding.inflateInternal or bind.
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

public abstract class FragmentProductlistBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutId;

  @NonNull
  public final FloatingActionButton fabSwitcher;

  @NonNull
  public final MultiSearchView multiSearchView;

  /**
   * The field name follows the view id recyelviewid used in the layout.
   */
  @NonNull
  public final RecyclerView recyelviewid;

  @NonNull
  public final TextView textViewNoDataAvailable;

  /**
   * Takes every view already resolved, and passes the component, root and field count on to
   * ViewDataBinding.
   */
  protected FragmentProductlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, CoordinatorLayout coordinatorLayoutId,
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
   * If attachToRoot is true the views are added under root. Otherwise root only lends layout
   * parameters.
   */
  @NonNull
  public static FragmentProductlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every root-aware inflate ends here with the fragment_productlist id.
    return ViewDataBinding.<FragmentProductlistBinding>inflateInternal(inflater, R.layout.fragment_productlist, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static FragmentProductlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Calls inflateInternal with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentProductlistBinding>inflateInternal(inflater, R.layout.fragment_productlist, null, false, bindingComponent);
  }

  /**
   * Binds an existing view from fragment_productlist with the default component.
   */
  public static FragmentProductlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductlistBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the result, relying on the view matching fragment_productlist.
    return (FragmentProductlistBinding)bind(bindingComponent, view, R.layout.fragment_productlist);
  }
}
