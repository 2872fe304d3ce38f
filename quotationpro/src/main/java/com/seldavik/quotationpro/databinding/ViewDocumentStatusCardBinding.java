/*
 * Binds the document status card, a MaterialCardView root that holds a status label, to typed
 * fields. inflate builds the tree and passes it to bind, which casts the root and looks up
 * labelInvoiceStatus beneath it. If the label is absent, bind throws with its resource name.
 * cardInvoiceStatus and getRoot both refer to the root card, so changes made through either one
 * affect the same view.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.seldavik.quotationpro.R;

/**
 * ViewDocumentStatusCardBinding.java
 *
 * Binding of view_document_status_card.xml
 */
public final class ViewDocumentStatusCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardInvoiceStatus;

  @NonNull
  public final TextView labelInvoiceStatus;

  private ViewDocumentStatusCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardInvoiceStatus, @NonNull TextView labelInvoiceStatus) {
    this.rootView = rootView;
    this.cardInvoiceStatus = cardInvoiceStatus;
    this.labelInvoiceStatus = labelInvoiceStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocumentStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocumentStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView then attaches it only on request. That case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_document_status_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocumentStatusCardBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // The card is the root itself rather than a searched child, so a root that is not a
      // MaterialCardView throws ClassCastException before any lookup.
      MaterialCardView cardInvoiceStatus = (MaterialCardView) rootView;

      // id is set first so that, if the label is missing, the error path can name it.
      id = R.id.labelInvoiceStatus;
      TextView labelInvoiceStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelInvoiceStatus == null) {
        break missingId;
      }

      return new ViewDocumentStatusCardBinding((MaterialCardView) rootView, cardInvoiceStatus,
          labelInvoiceStatus);
    }
    // getResourceName gives the package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
