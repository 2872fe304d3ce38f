/*
 * Abstract binding for the delivery-note list layout. It exposes a search EditText, a
 * RecyclerView, a Shimmer frame, an empty-state label, a floating button and a RelativeLayout
 * container, plus one bindable DeliveryNoteListViewModel slot named invoiceViewModel. Every
 * inflate and bind factory ends in ViewDataBinding with R.layout.activity_delivery_note_list,
 * which creates the concrete subclass; overloads without a component use DataBindingUtil's default
 * one.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldavik.quotationpro.R;

/**
 * Delivery note list: search field, paged list with its loading shimmer and empty label, and the add button.
 */
public abstract class ActivityDeliveryNoteListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout adContainerView;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fbMakeInvoice;

  @NonNull
  public final android.widget.EditText inputSearch;

  @NonNull
  public final android.widget.TextView labelEmptyInvoice;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvInvoice;

  /**
   * Layout from the Facebook Shimmer library; this binding only holds the reference.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Written only by the subclass's setInvoiceViewModel; null until then.
   */
  @Bindable
  protected com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListViewModel mInvoiceViewModel;

  /**
   * Parameters follow alphabetical id order, matching the subclass's slots 1 to 6.
   */
  protected ActivityDeliveryNoteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout adContainerView,
      com.google.android.material.floatingactionbutton.FloatingActionButton fbMakeInvoice,
      android.widget.EditText inputSearch,
      android.widget.TextView labelEmptyInvoice,
      androidx.recyclerview.widget.RecyclerView rvInvoice,
      com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.fbMakeInvoice = fbMakeInvoice;
    this.inputSearch = inputSearch;
    this.labelEmptyInvoice = labelEmptyInvoice;
    this.rvInvoice = rvInvoice;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  /**
   * Implemented by the subclass; setVariable with BR.invoiceViewModel reaches the same setter.
   */
  public abstract void setInvoiceViewModel(@Nullable com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListViewModel invoiceViewModel);

  @Nullable
  public com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListViewModel getInvoiceViewModel() {
    // Returns the stored reference, or null if no model has been set.
    return mInvoiceViewModel;
  }

  @NonNull
  public static ActivityDeliveryNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not use the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the list layout under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityDeliveryNoteListBinding>inflateInternal(inflater, R.layout.activity_delivery_note_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeliveryNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned view is attached to no container.
    return ViewDataBinding.<ActivityDeliveryNoteListBinding>inflateInternal(inflater, R.layout.activity_delivery_note_list, null, false, component);
  }

  public static ActivityDeliveryNoteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliveryNoteListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from activity_delivery_note_list; the layout id selects the
    // binding class.
    return (ActivityDeliveryNoteListBinding)bind(component, view, R.layout.activity_delivery_note_list);
  }
}
