/*
 * Wraps a CardView layout holding a remove icon and two text labels. Both inflate overloads build
 * the view tree from R.layout.layout_purchase_order_discount and hand it to bind. bind finds each
 * child by id and stores it in a final field next to the root. A missing child makes bind throw
 * instead of returning a partly filled binding, so callers can use every field without null
 * checks.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldavik.quotationpro.R;

public final class LayoutPurchaseOrderDiscountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final ImageView ivRemoveDiscount;

  @NonNull
  public final TextView labelDiscountAmountValue;

  @NonNull
  public final TextView labelDiscountLabel;

  /**
   * Holds the same CardView object as rootView_, so the root can be read as a public field as well
   * as through getRoot.
   */
  @NonNull
  public final CardView rootView;

  private LayoutPurchaseOrderDiscountBinding(@NonNull CardView rootView_,
      @NonNull ImageView ivRemoveDiscount, @NonNull TextView labelDiscountAmountValue,
      @NonNull TextView labelDiscountLabel, @NonNull CardView rootView) {
    this.rootView_ = rootView_;
    this.ivRemoveDiscount = ivRemoveDiscount;
    this.labelDiscountAmountValue = labelDiscountAmountValue;
    this.labelDiscountLabel = labelDiscountLabel;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutPurchaseOrderDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseOrderDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the parent's layout params. Attaching is left to
    // the addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_purchase_order_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseOrderDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id before its lookup, so a break leaves id naming the view that failed.
    // For example, if the remove icon is found but labelDiscountAmountValue is not, the exception
    // names labelDiscountAmountValue.
    missingId: {
      id = R.id.iv_remove_discount;
      ImageView ivRemoveDiscount = ViewBindings.findChildViewById(rootView, R.id.iv_remove_discount);
      if (ivRemoveDiscount == null) {
        break missingId;
      }

      id = R.id.labelDiscountAmountValue;
      TextView labelDiscountAmountValue = ViewBindings.findChildViewById(rootView, R.id.labelDiscountAmountValue);
      if (labelDiscountAmountValue == null) {
        break missingId;
      }

      id = R.id.labelDiscountLabel;
      TextView labelDiscountLabel = ViewBindings.findChildViewById(rootView, R.id.labelDiscountLabel);
      if (labelDiscountLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CardView.
      CardView rootView_ = (CardView) rootView;

      return new LayoutPurchaseOrderDiscountBinding(rootView_, ivRemoveDiscount,
          labelDiscountAmountValue, labelDiscountLabel, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
