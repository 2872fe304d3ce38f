/*
 * Binds the additional-fields card. bind finds the remove ImageView and then the RecyclerView by
 * ID, and only when both exist does it cast the root to CardView and build the binding. The root
 * fills two fields, the private one returned by getRoot and the public container, so both name one
 * object. Each inflate overload inflates without attaching, adds the view to the parent if asked,
 * then runs bind.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldavik.quotationpro.R;

/**
 * Card of a purchase order's additional fields, with their list and a remove button.
 */
public final class LayoutPurchaseOrderAdditionFieldsBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView_;

  /**
   * Always the same object as rootView_, since bind passes one cast root for both.
   */
  @NonNull
  public final androidx.cardview.widget.CardView container;

  @NonNull
  public final android.widget.ImageView imgRemoveAdditionFields;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAdditionFields;

  private LayoutPurchaseOrderAdditionFieldsBinding(@NonNull androidx.cardview.widget.CardView rootView_, @NonNull androidx.cardview.widget.CardView container, @NonNull android.widget.ImageView imgRemoveAdditionFields, @NonNull androidx.recyclerview.widget.RecyclerView rvAdditionFields) {
    this.rootView_ = rootView_;
    this.container = container;
    this.imgRemoveAdditionFields = imgRemoveAdditionFields;
    this.rvAdditionFields = rvAdditionFields;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutPurchaseOrderAdditionFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseOrderAdditionFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws at addView. With false, a null parent just
    // leaves the root without layout params.
    View root = inflater.inflate(R.layout.layout_purchase_order_addition_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseOrderAdditionFieldsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so when both children are absent the error names
    // imgRemoveAdditionFields, the first one sought.
    missingId: {
      id = R.id.imgRemoveAdditionFields;
      android.widget.ImageView imgRemoveAdditionFields = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveAdditionFields == null) {
        break missingId;
      }

      id = R.id.rvAdditionFields;
      androidx.recyclerview.widget.RecyclerView rvAdditionFields = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionFields == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a missing child is reported before a wrong root type
      // could throw ClassCastException.
      androidx.cardview.widget.CardView rootView_ = (androidx.cardview.widget.CardView) rootView;
      return new LayoutPurchaseOrderAdditionFieldsBinding(rootView_, rootView_, imgRemoveAdditionFields, rvAdditionFields);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
