/*
 * Holds typed references to the quotation list screen's root RelativeLayout, its empty-list label
 * and its RecyclerView. bind searches for each child by id and fails on the first one that is
 * absent, and inflate builds the layout and passes it to bind.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldavik.quotationpro.R;

public final class ActivityFreeAppQuotationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelEmptyQuotation;

  @NonNull
  public final RecyclerView rvQuotation;

  private ActivityFreeAppQuotationListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelEmptyQuotation, @NonNull RecyclerView rvQuotation) {
    this.rootView = rootView;
    this.labelEmptyQuotation = labelEmptyQuotation;
    this.rvQuotation = rvQuotation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeAppQuotationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeAppQuotationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_free_app_quotation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeAppQuotationListBinding bind(@NonNull View rootView) {
    int id;
    // The label is checked before the RecyclerView, and id keeps the id of whichever lookup failed
    // first so the exception can name it.
    missingId: {
      id = R.id.labelEmptyQuotation;
      TextView labelEmptyQuotation = ViewBindings.findChildViewById(rootView, id);
      if (labelEmptyQuotation == null) {
        break missingId;
      }

      id = R.id.rvQuotation;
      RecyclerView rvQuotation = ViewBindings.findChildViewById(rootView, id);
      if (rvQuotation == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ActivityFreeAppQuotationListBinding((RelativeLayout) rootView, labelEmptyQuotation,
          rvQuotation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
