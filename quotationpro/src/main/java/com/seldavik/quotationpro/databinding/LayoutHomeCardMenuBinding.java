/*
 * Wraps the home card menu layout so callers reach its seventeen LinearLayout rows through final
 * fields instead of repeated view lookups. Each inflate overload inflates the layout, can attach
 * it to a parent, and hands the root to bind. bind finds every row by ID and calls the private
 * constructor only when all of them are present. bind can also be called directly on a view
 * inflated elsewhere, as long as that view is a LinearLayout containing each required ID.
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

import com.seldavik.quotationpro.R;

public final class LayoutHomeCardMenuBinding implements ViewBinding {
  /**
   * Outermost LinearLayout, kept private and exposed only through getRoot; it is the same view
   * that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.llAppSettings. Like every public LinearLayout field here, it is non-null in any
   * built instance, because bind throws before constructing when a row is missing.
   */
  @NonNull
  public final LinearLayout llAppSettings;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llDeliveryNote;

  @NonNull
  public final LinearLayout llDeliveryNoteList;

  @NonNull
  public final LinearLayout llInvoiceList;

  @NonNull
  public final LinearLayout llMakeDeliveryNote;

  @NonNull
  public final LinearLayout llMakeInvoice;

  @NonNull
  public final LinearLayout llMakeProformaInvoice;

  @NonNull
  public final LinearLayout llMakePurchaseOrder;

  @NonNull
  public final LinearLayout llMakeQuotation;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llProformaInvoice;

  @NonNull
  public final LinearLayout llProformaInvoiceList;

  @NonNull
  public final LinearLayout llPurchaseOrder;

  @NonNull
  public final LinearLayout llPurchaseOrderList;

  @NonNull
  public final LinearLayout llQuotation;

  @NonNull
  public final LinearLayout llSubscription;

  /**
   * Only bind calls this, passing views it has already null-checked. Arguments follow field order,
   * and all of them share one type, so swapping two would still compile but would bind rows to the
   * wrong fields.
   */
  private LayoutHomeCardMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAppSettings, @NonNull LinearLayout llContactUs,
      @NonNull LinearLayout llDeliveryNote, @NonNull LinearLayout llDeliveryNoteList,
      @NonNull LinearLayout llInvoiceList, @NonNull LinearLayout llMakeDeliveryNote,
      @NonNull LinearLayout llMakeInvoice, @NonNull LinearLayout llMakeProformaInvoice,
      @NonNull LinearLayout llMakePurchaseOrder, @NonNull LinearLayout llMakeQuotation,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout llProformaInvoice,
      @NonNull LinearLayout llProformaInvoiceList, @NonNull LinearLayout llPurchaseOrder,
      @NonNull LinearLayout llPurchaseOrderList, @NonNull LinearLayout llQuotation,
      @NonNull LinearLayout llSubscription) {
    this.rootView = rootView;
    this.llAppSettings = llAppSettings;
    this.llContactUs = llContactUs;
    this.llDeliveryNote = llDeliveryNote;
    this.llDeliveryNoteList = llDeliveryNoteList;
    this.llInvoiceList = llInvoiceList;
    this.llMakeDeliveryNote = llMakeDeliveryNote;
    this.llMakeInvoice = llMakeInvoice;
    this.llMakeProformaInvoice = llMakeProformaInvoice;
    this.llMakePurchaseOrder = llMakePurchaseOrder;
    this.llMakeQuotation = llMakeQuotation;
    this.llNotification = llNotification;
    this.llProformaInvoice = llProformaInvoice;
    this.llProformaInvoiceList = llProformaInvoiceList;
    this.llPurchaseOrder = llPurchaseOrder;
    this.llPurchaseOrderList = llPurchaseOrderList;
    this.llQuotation = llQuotation;
    this.llSubscription = llSubscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no layout params from a
   * container and stays detached until the caller adds it.
   */
  @NonNull
  public static LayoutHomeCardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate with attachToRoot true
    // returns the parent rather than the inflated root, and bind needs the root. Supplying parent
    // still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.layout_home_card_menu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The view is added before bind runs,
      // so a missing ID throws after the view is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the rows in field order and stops at the first one missing. For example, if llContactUs
   * is absent, the block exits with id equal to R.id.llContactUs, and later rows are never
   * searched.
   */
  @NonNull
  public static LayoutHomeCardMenuBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break jumps past the return to the error path below, while a full pass
    // returns from inside the block.
    missingId: {
      id = R.id.llAppSettings;
      LinearLayout llAppSettings = ViewBindings.findChildViewById(rootView, R.id.llAppSettings);
      if (llAppSettings == null) {
        break missingId;
      }

      id = R.id.llContactUs;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, R.id.llContactUs);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.llDeliveryNote;
      LinearLayout llDeliveryNote = ViewBindings.findChildViewById(rootView, R.id.llDeliveryNote);
      if (llDeliveryNote == null) {
        break missingId;
      }

      id = R.id.llDeliveryNoteList;
      LinearLayout llDeliveryNoteList = ViewBindings.findChildViewById(rootView, R.id.llDeliveryNoteList);
      if (llDeliveryNoteList == null) {
        break missingId;
      }

      id = R.id.llInvoiceList;
      LinearLayout llInvoiceList = ViewBindings.findChildViewById(rootView, R.id.llInvoiceList);
      if (llInvoiceList == null) {
        break missingId;
      }

      id = R.id.llMakeDeliveryNote;
      LinearLayout llMakeDeliveryNote = ViewBindings.findChildViewById(rootView, R.id.llMakeDeliveryNote);
      if (llMakeDeliveryNote == null) {
        break missingId;
      }

      id = R.id.llMakeInvoice;
      LinearLayout llMakeInvoice = ViewBindings.findChildViewById(rootView, R.id.llMakeInvoice);
      if (llMakeInvoice == null) {
        break missingId;
      }

      id = R.id.llMakeProformaInvoice;
      LinearLayout llMakeProformaInvoice = ViewBindings.findChildViewById(rootView, R.id.llMakeProformaInvoice);
      if (llMakeProformaInvoice == null) {
        break missingId;
      }

      id = R.id.llMakePurchaseOrder;
      LinearLayout llMakePurchaseOrder = ViewBindings.findChildViewById(rootView, R.id.llMakePurchaseOrder);
      if (llMakePurchaseOrder == null) {
        break missingId;
      }

      id = R.id.llMakeQuotation;
      LinearLayout llMakeQuotation = ViewBindings.findChildViewById(rootView, R.id.llMakeQuotation);
      if (llMakeQuotation == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, R.id.llNotification);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.llProformaInvoice;
      LinearLayout llProformaInvoice = ViewBindings.findChildViewById(rootView, R.id.llProformaInvoice);
      if (llProformaInvoice == null) {
        break missingId;
      }

      id = R.id.llProformaInvoiceList;
      LinearLayout llProformaInvoiceList = ViewBindings.findChildViewById(rootView, R.id.llProformaInvoiceList);
      if (llProformaInvoiceList == null) {
        break missingId;
      }

      id = R.id.llPurchaseOrder;
      LinearLayout llPurchaseOrder = ViewBindings.findChildViewById(rootView, R.id.llPurchaseOrder);
      if (llPurchaseOrder == null) {
        break missingId;
      }

      id = R.id.llPurchaseOrderList;
      LinearLayout llPurchaseOrderList = ViewBindings.findChildViewById(rootView, R.id.llPurchaseOrderList);
      if (llPurchaseOrderList == null) {
        break missingId;
      }

      id = R.id.llQuotation;
      LinearLayout llQuotation = ViewBindings.findChildViewById(rootView, R.id.llQuotation);
      if (llQuotation == null) {
        break missingId;
      }

      id = R.id.llSubscription;
      LinearLayout llSubscription = ViewBindings.findChildViewById(rootView, R.id.llSubscription);
      if (llSubscription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child ID was found.
      return new LayoutHomeCardMenuBinding((LinearLayout) rootView, llAppSettings, llContactUs,
          llDeliveryNote, llDeliveryNoteList, llInvoiceList, llMakeDeliveryNote, llMakeInvoice,
          llMakeProformaInvoice, llMakePurchaseOrder, llMakeQuotation, llNotification,
          llProformaInvoice, llProformaInvoiceList, llPurchaseOrder, llPurchaseOrderList,
          llQuotation, llSubscription);
    }
    // Turns the numeric ID into its full resource name so the message identifies the missing view.
    // The thrown type is NullPointerException, which is what a caller must catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
