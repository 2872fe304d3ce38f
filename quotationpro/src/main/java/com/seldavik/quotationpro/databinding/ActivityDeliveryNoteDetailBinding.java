/*
 * Abstract binding for the delivery-note detail layout. It exposes twenty-four views looked up by
 * id, from the PDF viewer and progress bar to the floating buttons, their text labels and the
 * LinearLayout containers around them. It declares no bindable variables, so callers drive the
 * screen only through these view fields. Every inflate and bind factory resolves to
 * ViewDataBinding with R.layout.activity_delivery_note_detail, which picks the concrete subclass;
 * the shorter overloads supply DataBindingUtil's default component.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldavik.quotationpro.R;

/**
 * Delivery note detail: the PDF, its status card, the action buttons with their labels, and the storage permission panel.
 */
public abstract class ActivityDeliveryNoteDetailBinding extends ViewDataBinding {
  /**
   * A RelativeLayout child found by id; it is a separate view from the binding's root.
   */
  @NonNull
  public final android.widget.RelativeLayout adContainerView;

  /**
   * The only extended FAB in this layout; the four fab* fields below are plain
   * FloatingActionButtons.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton addFab;

  @NonNull
  public final android.widget.Button btnSharePermission;

  /**
   * Typed as MaterialCardView, so card-specific methods are available without a cast.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardInvoiceStatus;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabDeleteInvoice;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabDuplicateInvoice;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabShareInvoice;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabUpdateInvoice;

  @NonNull
  public final android.widget.TextView labelDeleteInvoice;

  @NonNull
  public final android.widget.TextView labelDuplicateInvoice;

  @NonNull
  public final android.widget.TextView labelEditInvoice;

  @NonNull
  public final android.widget.TextView labelInvoiceStatus;

  @NonNull
  public final android.widget.TextView labelShareInvoice;

  /**
   * Eight LinearLayout containers; hiding one with setVisibility hides every view inside it.
   */
  @NonNull
  public final android.widget.LinearLayout llDelete;

  @NonNull
  public final android.widget.LinearLayout llDuplicate;

  @NonNull
  public final android.widget.LinearLayout llEdit;

  @NonNull
  public final android.widget.LinearLayout llFabDelete;

  @NonNull
  public final android.widget.LinearLayout llMore;

  @NonNull
  public final android.widget.LinearLayout llPermission;

  @NonNull
  public final android.widget.LinearLayout llShare;

  @NonNull
  public final android.widget.LinearLayout llStatus;

  /**
   * Viewer class from the barteksc pdfviewer library.
   */
  @NonNull
  public final com.github.barteksc.pdfviewer.PDFView pdfView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Found by the id rootView, but it is not the binding's root: getRoot returns the layout's top
   * view, which the subclass keeps as a RelativeLayout.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  /**
   * Parameters follow alphabetical id order, matching the subclass's slots 1 to 24; a change in
   * one order must be made in the other as well.
   */
  protected ActivityDeliveryNoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout adContainerView,
      com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton addFab,
      android.widget.Button btnSharePermission,
      com.google.android.material.card.MaterialCardView cardInvoiceStatus,
      com.google.android.material.floatingactionbutton.FloatingActionButton fabDeleteInvoice,
      com.google.android.material.floatingactionbutton.FloatingActionButton fabDuplicateInvoice,
      com.google.android.material.floatingactionbutton.FloatingActionButton fabShareInvoice,
      com.google.android.material.floatingactionbutton.FloatingActionButton fabUpdateInvoice,
      android.widget.TextView labelDeleteInvoice,
      android.widget.TextView labelDuplicateInvoice,
      android.widget.TextView labelEditInvoice,
      android.widget.TextView labelInvoiceStatus,
      android.widget.TextView labelShareInvoice,
      android.widget.LinearLayout llDelete,
      android.widget.LinearLayout llDuplicate,
      android.widget.LinearLayout llEdit,
      android.widget.LinearLayout llFabDelete,
      android.widget.LinearLayout llMore,
      android.widget.LinearLayout llPermission,
      android.widget.LinearLayout llShare,
      android.widget.LinearLayout llStatus,
      com.github.barteksc.pdfviewer.PDFView pdfView,
      android.widget.ProgressBar progressBar,
      androidx.coordinatorlayout.widget.CoordinatorLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.addFab = addFab;
    this.btnSharePermission = btnSharePermission;
    this.cardInvoiceStatus = cardInvoiceStatus;
    this.fabDeleteInvoice = fabDeleteInvoice;
    this.fabDuplicateInvoice = fabDuplicateInvoice;
    this.fabShareInvoice = fabShareInvoice;
    this.fabUpdateInvoice = fabUpdateInvoice;
    this.labelDeleteInvoice = labelDeleteInvoice;
    this.labelDuplicateInvoice = labelDuplicateInvoice;
    this.labelEditInvoice = labelEditInvoice;
    this.labelInvoiceStatus = labelInvoiceStatus;
    this.labelShareInvoice = labelShareInvoice;
    this.llDelete = llDelete;
    this.llDuplicate = llDuplicate;
    this.llEdit = llEdit;
    this.llFabDelete = llFabDelete;
    this.llMore = llMore;
    this.llPermission = llPermission;
    this.llShare = llShare;
    this.llStatus = llStatus;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityDeliveryNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not use the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_delivery_note_detail under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityDeliveryNoteDetailBinding>inflateInternal(inflater, R.layout.activity_delivery_note_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeliveryNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned view is attached to no container.
    return ViewDataBinding.<ActivityDeliveryNoteDetailBinding>inflateInternal(inflater, R.layout.activity_delivery_note_detail, null, false, component);
  }

  public static ActivityDeliveryNoteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliveryNoteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from activity_delivery_note_detail; the layout id selects
    // the binding class.
    return (ActivityDeliveryNoteDetailBinding)bind(component, view, R.layout.activity_delivery_note_detail);
  }
}
