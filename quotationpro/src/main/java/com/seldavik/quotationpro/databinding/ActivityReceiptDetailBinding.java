/*
 * Holds typed references to the views of the activity_receipt_detail layout: a PDF viewer, a
 * progress bar, an ad container, floating action buttons with their labels and row layouts, a
 * permission prompt and a status card. It declares no layout variables and has nothing to observe,
 * so code holding the binding reads these final fields and drives the views itself. Instances come
 * from the static inflate and bind factories, which pass the layout resource to ViewDataBinding
 * and get back a concrete subclass.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationpro.R;

public abstract class ActivityReceiptDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  /**
   * The extended button is typed separately from the small FloatingActionButton fields below, so
   * its extend and shrink methods can be called without a cast.
   */
  @NonNull
  public final ExtendedFloatingActionButton addFab;

  @NonNull
  public final Button btnSharePermission;

  @NonNull
  public final MaterialCardView cardInvoiceStatus;

  /**
   * The FloatingActionButton fields each match a label TextView by name. The binding sets neither,
   * so their text, visibility and click listeners come from code holding the binding.
   */
  @NonNull
  public final FloatingActionButton fabConvertToDeliveryNote;

  @NonNull
  public final FloatingActionButton fabDeleteInvoice;

  @NonNull
  public final FloatingActionButton fabDuplicateInvoice;

  @NonNull
  public final FloatingActionButton fabShareInvoice;

  @NonNull
  public final FloatingActionButton fabUpdateInvoice;

  @NonNull
  public final TextView labelConvertToDeliveryNote;

  @NonNull
  public final TextView labelDeleteInvoice;

  @NonNull
  public final TextView labelDuplicateInvoice;

  @NonNull
  public final TextView labelEditInvoice;

  @NonNull
  public final TextView labelInvoiceStatus;

  @NonNull
  public final TextView labelShareInvoice;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDuplicate;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llFabConvertToDeliveryNote;

  @NonNull
  public final LinearLayout llFabDelete;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * A view from the com.github.barteksc PDF viewer library; loading a document into it is left to
   * code holding the binding.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Only stores the views it is given; with no variables, nothing here schedules a rebind, and
   * _localFieldCount is forwarded unchanged.
   */
  protected ActivityReceiptDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView,
      ExtendedFloatingActionButton addFab, Button btnSharePermission,
      MaterialCardView cardInvoiceStatus, FloatingActionButton fabConvertToDeliveryNote,
      FloatingActionButton fabDeleteInvoice, FloatingActionButton fabDuplicateInvoice,
      FloatingActionButton fabShareInvoice, FloatingActionButton fabUpdateInvoice,
      TextView labelConvertToDeliveryNote, TextView labelDeleteInvoice,
      TextView labelDuplicateInvoice, TextView labelEditInvoice, TextView labelInvoiceStatus,
      TextView labelShareInvoice, LinearLayout llDelete, LinearLayout llDuplicate,
      LinearLayout llEdit, LinearLayout llFabConvertToDeliveryNote, LinearLayout llFabDelete,
      LinearLayout llMore, LinearLayout llPermission, LinearLayout llShare, LinearLayout llStatus,
      PDFView pdfView, ProgressBar progressBar, CoordinatorLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.addFab = addFab;
    this.btnSharePermission = btnSharePermission;
    this.cardInvoiceStatus = cardInvoiceStatus;
    this.fabConvertToDeliveryNote = fabConvertToDeliveryNote;
    this.fabDeleteInvoice = fabDeleteInvoice;
    this.fabDuplicateInvoice = fabDuplicateInvoice;
    this.fabShareInvoice = fabShareInvoice;
    this.fabUpdateInvoice = fabUpdateInvoice;
    this.labelConvertToDeliveryNote = labelConvertToDeliveryNote;
    this.labelDeleteInvoice = labelDeleteInvoice;
    this.labelDuplicateInvoice = labelDuplicateInvoice;
    this.labelEditInvoice = labelEditInvoice;
    this.labelInvoiceStatus = labelInvoiceStatus;
    this.labelShareInvoice = labelShareInvoice;
    this.llDelete = llDelete;
    this.llDuplicate = llDuplicate;
    this.llEdit = llEdit;
    this.llFabConvertToDeliveryNote = llFabConvertToDeliveryNote;
    this.llFabDelete = llFabDelete;
    this.llMore = llMore;
    this.llPermission = llPermission;
    this.llShare = llShare;
    this.llStatus = llStatus;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  /**
   * Inflates without a parent using the default DataBindingComponent, so the returned root is
   * detached until the caller attaches it.
   */
  @NonNull
  public static ActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is the DataBindingComponent that custom binding adapters are looked up
   * on; the non-deprecated overloads pass the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiptDetailBinding>inflateInternal(inflater, R.layout.activity_receipt_detail, null, false, component);
  }

  /**
   * Lets the caller supply a parent for layout parameters and decide whether the inflated view is
   * added to it.
   */
  @NonNull
  public static ActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiptDetailBinding>inflateInternal(inflater, R.layout.activity_receipt_detail, root, attachToRoot, component);
  }

  /**
   * Wraps a view inflated without data binding; the view is matched against the
   * activity_receipt_detail layout id.
   */
  @NonNull
  public static ActivityReceiptDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the activity_receipt_detail layout id resolves to this binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityReceiptDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReceiptDetailBinding)bind(component, view, R.layout.activity_receipt_detail);
  }
}
