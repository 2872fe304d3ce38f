/*
 * Wraps the purchase-order subject card: inflate builds the view tree and passes the root to bind,
 * which looks up each required child by ID and keeps typed references in final fields. The root is
 * the card itself, so rootView and container hold the same CardView object. A missing child stops
 * binding with a NullPointerException naming that ID, so callers get a complete binding or none at
 * all.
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

/**
 * LayoutPurchaseOrderSubjectBinding.java
 *
 * Binding of layout_purchase_order_subject.xml
 */
public final class LayoutPurchaseOrderSubjectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView imgRemoveSubject;

  @NonNull
  public final TextView labelDiscountLabel;

  @NonNull
  public final TextView labelSubject;

  private LayoutPurchaseOrderSubjectBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull ImageView imgRemoveSubject, @NonNull TextView labelDiscountLabel,
      @NonNull TextView labelSubject) {
    this.rootView = rootView;
    this.container = container;
    this.imgRemoveSubject = imgRemoveSubject;
    this.labelDiscountLabel = labelDiscountLabel;
    this.labelSubject = labelSubject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchaseOrderSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseOrderSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching happens
    // in the addView call below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_purchase_order_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseOrderSubjectBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any ID is checked.
      CardView container = (CardView) rootView;
      // id is set before each lookup, so a break leaves it on the child that was missing, and the
      // message below names that child.
      id = R.id.imgRemoveSubject;
      ImageView imgRemoveSubject = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveSubject == null) {
        break missingId;
      }

      id = R.id.labelDiscountLabel;
      TextView labelDiscountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelDiscountLabel == null) {
        break missingId;
      }

      id = R.id.labelSubject;
      TextView labelSubject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSubject == null) {
        break missingId;
      }

      return new LayoutPurchaseOrderSubjectBinding((CardView) rootView, container, imgRemoveSubject,
          labelDiscountLabel, labelSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
