/*
 * Typed access to the fragment_previous_quotation layout: a coordinator root, a container, a
 * MultiSearchView, a RecyclerView named recycleView and a no-data TextView, each a final field
 * assigned once in the constructor. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and every path reaches ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_previous_quotation. Unlike the customer and product list bindings,
 * it has no floating action button field. FragmentPreviousQuotationBindingImpl maps the layout's
 * views into these fields.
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

import com.iammert.library.ui.multisearchviewlib.MultiSearchView;
import com.seldavik.quotationmaker.R;

public abstract class FragmentPreviousQuotationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutId;

  @NonNull
  public final MultiSearchView multiSearchView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView textViewNoDataAvailable;

  /**
   * The subclass passes 0 for _localFieldCount, as this layout watches no observable fields.
   */
  protected FragmentPreviousQuotationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, CoordinatorLayout coordinatorLayoutId,
      MultiSearchView multiSearchView, RecyclerView recycleView, TextView textViewNoDataAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.coordinatorLayoutId = coordinatorLayoutId;
    this.multiSearchView = multiSearchView;
    this.recycleView = recycleView;
    this.textViewNoDataAvailable = textViewNoDataAvailable;
  }

  /**
   * attachToRoot decides whether the new views join root or only take its layout parameters.
   */
  @NonNull
  public static FragmentPreviousQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviousQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Final inflate step for the root-aware overloads, passing this layout's id.
    return ViewDataBinding.<FragmentPreviousQuotationBinding>inflateInternal(inflater, R.layout.fragment_previous_quotation, root, attachToRoot, bindingComponent);
  }

  /**
   * The parent is null and attachToRoot is false, so the caller places the returned root view.
   */
  @NonNull
  public static FragmentPreviousQuotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviousQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same inflateInternal call with the parent fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<FragmentPreviousQuotationBinding>inflateInternal(inflater, R.layout.fragment_previous_quotation, null, false, bindingComponent);
  }

  /**
   * Used when the view tree already exists, for example one inflated from
   * fragment_previous_quotation elsewhere.
   */
  public static FragmentPreviousQuotationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviousQuotationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast to this type, so the view must come from fragment_previous_quotation.
    return (FragmentPreviousQuotationBinding)bind(bindingComponent, view, R.layout.fragment_previous_quotation);
  }
}
