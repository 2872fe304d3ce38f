/*
 * Wraps a CardView layout holding a remove icon, four text labels and a LinearLayout. Both inflate
 * overloads build the tree from R.layout.layout_purchase_order_other_charges and pass it to bind.
 * bind casts the root, looks up the six children in a fixed order, and returns a binding only when
 * all of them are found. The root CardView is stored twice: as the private root returned by
 * getRoot, and as the public container field.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldavik.quotationpro.R;

public final class LayoutPurchaseOrderOtherChargesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same card as rootView, so changes made through this field show on the root view.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView imgRemoveOtherCharges;

  @NonNull
  public final TextView labelOtherChargesAmount;

  @NonNull
  public final TextView labelOtherChargesLabel;

  @NonNull
  public final TextView labelOtherChargesTaxAmount;

  @NonNull
  public final TextView labelOtherChargesTaxLabel;

  @NonNull
  public final LinearLayout llOtherCharges;

  private LayoutPurchaseOrderOtherChargesBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull ImageView imgRemoveOtherCharges, @NonNull TextView labelOtherChargesAmount,
      @NonNull TextView labelOtherChargesLabel, @NonNull TextView labelOtherChargesTaxAmount,
      @NonNull TextView labelOtherChargesTaxLabel, @NonNull LinearLayout llOtherCharges) {
    this.rootView = rootView;
    this.container = container;
    this.imgRemoveOtherCharges = imgRemoveOtherCharges;
    this.labelOtherChargesAmount = labelOtherChargesAmount;
    this.labelOtherChargesLabel = labelOtherChargesLabel;
    this.labelOtherChargesTaxAmount = labelOtherChargesTaxAmount;
    this.labelOtherChargesTaxLabel = labelOtherChargesTaxLabel;
    this.llOtherCharges = llOtherCharges;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchaseOrderOtherChargesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseOrderOtherChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and added by hand afterwards. parent supplies
    // the layout params and must be non-null when attachToParent is true, or the addView call
    // fails.
    View root = inflater.inflate(R.layout.layout_purchase_order_other_charges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseOrderOtherChargesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out of this block leaves it set to the
    // first missing view. Lookups run in field order: if both labelOtherChargesTaxAmount and
    // llOtherCharges are absent, only labelOtherChargesTaxAmount is reported.
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when every child is present.
      CardView container = (CardView) rootView;

      id = R.id.imgRemoveOtherCharges;
      ImageView imgRemoveOtherCharges = ViewBindings.findChildViewById(rootView, R.id.imgRemoveOtherCharges);
      if (imgRemoveOtherCharges == null) {
        break missingId;
      }

      id = R.id.labelOtherChargesAmount;
      TextView labelOtherChargesAmount = ViewBindings.findChildViewById(rootView, R.id.labelOtherChargesAmount);
      if (labelOtherChargesAmount == null) {
        break missingId;
      }

      id = R.id.labelOtherChargesLabel;
      TextView labelOtherChargesLabel = ViewBindings.findChildViewById(rootView, R.id.labelOtherChargesLabel);
      if (labelOtherChargesLabel == null) {
        break missingId;
      }

      id = R.id.labelOtherChargesTaxAmount;
      TextView labelOtherChargesTaxAmount = ViewBindings.findChildViewById(rootView, R.id.labelOtherChargesTaxAmount);
      if (labelOtherChargesTaxAmount == null) {
        break missingId;
      }

      id = R.id.labelOtherChargesTaxLabel;
      TextView labelOtherChargesTaxLabel = ViewBindings.findChildViewById(rootView, R.id.labelOtherChargesTaxLabel);
      if (labelOtherChargesTaxLabel == null) {
        break missingId;
      }

      id = R.id.llOtherCharges;
      LinearLayout llOtherCharges = ViewBindings.findChildViewById(rootView, R.id.llOtherCharges);
      if (llOtherCharges == null) {
        break missingId;
      }

      // container fills both root parameters, so getRoot and the container field return the same
      // card.
      return new LayoutPurchaseOrderOtherChargesBinding(container, container,
          imgRemoveOtherCharges, labelOtherChargesAmount, labelOtherChargesLabel,
          labelOtherChargesTaxAmount, labelOtherChargesTaxLabel, llOtherCharges);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name for the message, and the method throws rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
