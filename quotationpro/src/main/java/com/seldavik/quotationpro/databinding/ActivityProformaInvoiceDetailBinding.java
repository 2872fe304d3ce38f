/*
 * Holds direct references to the views of the proforma invoice detail layout and provides the
 * static entry points that create such a binding. Each inflate overload resolves to
 * inflateInternal with R.layout.activity_proforma_invoice_detail, and each bind overload resolves
 * to the base bind with the same id. The deprecated variants take an explicit component, while the
 * others pass DataBindingUtil's default component. The protected constructor is the only place the
 * view fields are set, from arguments that a concrete subclass supplies. No variables or
 * observables are declared here.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationpro.R;

/**
 * Binding for the proforma invoice detail screen: the PDF view, the status card, the permission block, the action row and the floating action menu.
 */
public abstract class ActivityProformaInvoiceDetailBinding extends ViewDataBinding {

  @NonNull

  public final RelativeLayout adContainerView;

  /**
   * The only ExtendedFloatingActionButton here. The six fab fields below are plain
   * FloatingActionButtons.
   */
  @NonNull

  public final ExtendedFloatingActionButton addFab;

  @NonNull

  public final Button btnSharePermission;

  @NonNull

  public final MaterialCardView cardInvoiceStatus;

  /**
   * The binding only stores these buttons. Visibility and click handling are up to whatever code
   * holds the binding.
   */
  @NonNull

  public final FloatingActionButton fabConvertToDeliveryNote;

  @NonNull

  public final FloatingActionButton fabConvertToReceipt;

  @NonNull

  public final FloatingActionButton fabDeleteInvoice;

  @NonNull

  public final FloatingActionButton fabDuplicateInvoice;

  @NonNull

  public final FloatingActionButton fabShareInvoice;

  @NonNull

  public final FloatingActionButton fabUpdateInvoice;

  /**
   * Seven TextView fields start here. Each is a bare reference with no text bound by this class.
   */
  @NonNull

  public final TextView labelConvertToDeliveryNote;

  @NonNull

  public final TextView labelConvertToReceipt;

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

  /**
   * Twelve LinearLayout fields start here, all of the same type, so only the constructor's
   * argument order ties each one to its view.
   */
  @NonNull

  public final LinearLayout llConvertToInvoice;

  @NonNull

  public final LinearLayout llDelete;

  @NonNull

  public final LinearLayout llDuplicate;

  @NonNull

  public final LinearLayout llEdit;

  @NonNull

  public final LinearLayout llFabConvertToDeliveryNote;

  @NonNull

  public final LinearLayout llFabConvertToReceipt;

  @NonNull

  public final LinearLayout llFabDelete;

  @NonNull

  public final LinearLayout llFabDuplicate;

  @NonNull

  public final LinearLayout llMore;

  @NonNull

  public final LinearLayout llPermission;

  @NonNull

  public final LinearLayout llShare;

  @NonNull

  public final LinearLayout llStatus;

  /**
   * The PDF view type from the com.github.barteksc.pdfviewer package.
   */
  @NonNull

  public final PDFView pdfView;

  @NonNull

  public final ProgressBar progressBar;

  /**
   * A field of its own, distinct from the base class's getRoot(). It holds whatever
   * CoordinatorLayout the subclass passes in.
   */
  @NonNull

  public final CoordinatorLayout rootView;

  /**
   * Parameters are positional, and many share a type: 12 LinearLayouts, 7 TextViews and 6
   * FloatingActionButtons. A subclass that passes two of the same type in swapped order compiles
   * and wires the wrong views.
   */
  protected ActivityProformaInvoiceDetailBinding(Object _bindingComponent, View _root,
    int _localFieldCount, RelativeLayout adContainerView, ExtendedFloatingActionButton addFab, Button btnSharePermission, MaterialCardView cardInvoiceStatus, FloatingActionButton fabConvertToDeliveryNote, FloatingActionButton fabConvertToReceipt, FloatingActionButton fabDeleteInvoice, FloatingActionButton fabDuplicateInvoice, FloatingActionButton fabShareInvoice, FloatingActionButton fabUpdateInvoice, TextView labelConvertToDeliveryNote, TextView labelConvertToReceipt, TextView labelDeleteInvoice, TextView labelDuplicateInvoice, TextView labelEditInvoice, TextView labelInvoiceStatus, TextView labelShareInvoice, LinearLayout llConvertToInvoice, LinearLayout llDelete, LinearLayout llDuplicate, LinearLayout llEdit, LinearLayout llFabConvertToDeliveryNote, LinearLayout llFabConvertToReceipt, LinearLayout llFabDelete, LinearLayout llFabDuplicate, LinearLayout llMore, LinearLayout llPermission, LinearLayout llShare, LinearLayout llStatus, PDFView pdfView, ProgressBar progressBar, CoordinatorLayout rootView) {
    // The base class reserves _localFieldCount slots for observed values.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.addFab = addFab;
    this.btnSharePermission = btnSharePermission;
    this.cardInvoiceStatus = cardInvoiceStatus;
    this.fabConvertToDeliveryNote = fabConvertToDeliveryNote;
    this.fabConvertToReceipt = fabConvertToReceipt;
    this.fabDeleteInvoice = fabDeleteInvoice;
    this.fabDuplicateInvoice = fabDuplicateInvoice;
    this.fabShareInvoice = fabShareInvoice;
    this.fabUpdateInvoice = fabUpdateInvoice;
    this.labelConvertToDeliveryNote = labelConvertToDeliveryNote;
    this.labelConvertToReceipt = labelConvertToReceipt;
    this.labelDeleteInvoice = labelDeleteInvoice;
    this.labelDuplicateInvoice = labelDuplicateInvoice;
    this.labelEditInvoice = labelEditInvoice;
    this.labelInvoiceStatus = labelInvoiceStatus;
    this.labelShareInvoice = labelShareInvoice;
    this.llConvertToInvoice = llConvertToInvoice;
    this.llDelete = llDelete;
    this.llDuplicate = llDuplicate;
    this.llEdit = llEdit;
    this.llFabConvertToDeliveryNote = llFabConvertToDeliveryNote;
    this.llFabConvertToReceipt = llFabConvertToReceipt;
    this.llFabDelete = llFabDelete;
    this.llFabDuplicate = llFabDuplicate;
    this.llMore = llMore;
    this.llPermission = llPermission;
    this.llShare = llShare;
    this.llStatus = llStatus;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityProformaInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProformaInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true. root may be null.
    return ViewDataBinding.<ActivityProformaInvoiceDetailBinding>inflateInternal(
        inflater, R.layout.activity_proforma_invoice_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProformaInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflating with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProformaInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<ActivityProformaInvoiceDetailBinding>inflateInternal(
        inflater, R.layout.activity_proforma_invoice_detail, null, false, component);
  }

  @NonNull
  public static ActivityProformaInvoiceDetailBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProformaInvoiceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding by layout id, and the cast assumes the view came from
    // activity_proforma_invoice_detail.
    return (ActivityProformaInvoiceDetailBinding)bind(component, view, R.layout.activity_proforma_invoice_detail);
  }
}
