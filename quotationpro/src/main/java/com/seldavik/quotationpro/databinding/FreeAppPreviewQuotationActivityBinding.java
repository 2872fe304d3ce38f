/*
 * View binding for the quotation preview screen, holding a floating share button and a PDFView.
 * inflate inflates R.layout.free_app_preview_quotation_activity detached, optionally adds it to
 * parent, and passes it to bind. bind looks up both views by id and builds the binding only when
 * each is found; a missing one ends in a NullPointerException naming its resource.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationpro.R;

public final class FreeAppPreviewQuotationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton floatShareButton;

  @NonNull
  public final PDFView pdfViewer;

  private FreeAppPreviewQuotationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton floatShareButton, @NonNull PDFView pdfViewer) {
    this.rootView = rootView;
    this.floatShareButton = floatShareButton;
    this.pdfViewer = pdfViewer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeAppPreviewQuotationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeAppPreviewQuotationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; it is added to parent next only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.free_app_preview_quotation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeAppPreviewQuotationActivityBinding bind(@NonNull View rootView) {
    // Left at the last id searched, which is the one the error message names.
    int id;
    missingId: {
      id = R.id.float_share_button;
      FloatingActionButton floatShareButton = ViewBindings.findChildViewById(rootView, id);
      if (floatShareButton == null) {
        break missingId;
      }

      id = R.id.pdf_viewer;
      PDFView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FreeAppPreviewQuotationActivityBinding((LinearLayout) rootView, floatShareButton,
          pdfViewer);
    }
    // If float_share_button is found but pdf_viewer is not, id is R.id.pdf_viewer and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
