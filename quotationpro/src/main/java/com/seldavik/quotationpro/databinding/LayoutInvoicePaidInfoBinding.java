/*
 * Wraps the invoice paid-info card, a CardView with an amount label and a caption label. bind
 * casts the root to CardView and keeps it as both the private root and the public container. It
 * then requires both labels by ID before building the binding, and inflate passes its result to
 * bind the same way.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldavik.quotationpro.R;

public final class LayoutInvoicePaidInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, exposed publicly so callers can act on the card directly.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final TextView labelPaidInfoAmountValue;

  @NonNull
  public final TextView labelPaidInfoLabel;

  private LayoutInvoicePaidInfoBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull TextView labelPaidInfoAmountValue, @NonNull TextView labelPaidInfoLabel) {
    this.rootView = rootView;
    this.container = container;
    this.labelPaidInfoAmountValue = labelPaidInfoAmountValue;
    this.labelPaidInfoLabel = labelPaidInfoLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoicePaidInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoicePaidInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the card, not parent. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_invoice_paid_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoicePaidInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookups, so a non-CardView root throws ClassCastException first.
      CardView container = (CardView) rootView;

      id = R.id.labelPaidInfoAmountValue;
      TextView labelPaidInfoAmountValue = ViewBindings.findChildViewById(rootView, R.id.labelPaidInfoAmountValue);
      if (labelPaidInfoAmountValue == null) {
        break missingId;
      }

      id = R.id.labelPaidInfoLabel;
      TextView labelPaidInfoLabel = ViewBindings.findChildViewById(rootView, R.id.labelPaidInfoLabel);
      if (labelPaidInfoLabel == null) {
        break missingId;
      }

      return new LayoutInvoicePaidInfoBinding(container, container,
          labelPaidInfoAmountValue, labelPaidInfoLabel);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
