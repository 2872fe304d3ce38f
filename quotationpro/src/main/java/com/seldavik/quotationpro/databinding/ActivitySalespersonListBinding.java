/*
 * Declares typed references to the five id'd views of activity_salesperson_list: a
 * FloatingActionButton, an EditText, a TextView, a RecyclerView and a ShimmerFrameLayout. The
 * static inflate and bind methods hand R.layout.activity_salesperson_list to ViewDataBinding, and
 * the concrete subclass created there supplies the views through the protected constructor. No
 * bindable variable is declared, so callers set the state of these views directly.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.seldavik.quotationpro.R;

/**
 * The class is abstract because the binding life-cycle methods are implemented in the subclass.
 * The fields are final and marked non-null once construction ends.
 */
public abstract class ActivitySalespersonListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fbAddSalesperson;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TextView labelEmptySalesperson;

  @NonNull
  public final RecyclerView rvSalesperson;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * The subclass fixes this parameter order. Its super call passes fbAddSalesperson first, even
   * though that view sits in array slot 5.
   */
  protected ActivitySalespersonListBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fbAddSalesperson, EditText inputSearch, TextView labelEmptySalesperson, RecyclerView rvSalesperson, ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbAddSalesperson = fbAddSalesperson;
    this.inputSearch = inputSearch;
    this.labelEmptySalesperson = labelEmptySalesperson;
    this.rvSalesperson = rvSalesperson;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @NonNull
  public static ActivitySalespersonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalespersonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Each call inflates a fresh view tree and returns a new binding for it.
    return ViewDataBinding.<ActivitySalespersonListBinding>inflateInternal(inflater, R.layout.activity_salesperson_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySalespersonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalespersonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySalespersonListBinding>inflateInternal(inflater, R.layout.activity_salesperson_list, null, false, component);
  }

  public static ActivitySalespersonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySalespersonListBinding bind(@NonNull View view, @Nullable Object component) {
    // Turns an existing view into this binding type, using the given component or, through the
    // one-argument overload, the default one.
    return (ActivitySalespersonListBinding)bind(component, view, R.layout.activity_salesperson_list);
  }
}
