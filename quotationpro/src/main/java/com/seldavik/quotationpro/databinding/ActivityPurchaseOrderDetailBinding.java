/*
 * Holds typed references to the views of the purchase order detail screen, so callers can reach
 * them without looking each one up by id. A caller gets an instance from an inflate overload,
 * which inflates R.layout.activity_purchase_order_detail, or from bind on a view already inflated
 * from that layout. Both paths end in ViewDataBinding, which builds the concrete subclass, and
 * that subclass hands each view to the protected constructor. The references are final and are set
 * once there, so they stay fixed for the life of the binding. The class declares no layout
 * variables, so the views are all it exposes.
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
 * Purchase order detail: the PDF, its status, the permission block and the floating action menu.
 */
public abstract class ActivityPurchaseOrderDetailBinding extends ViewDataBinding {
  /**
   * This is a plain RelativeLayout, and nothing in this binding puts content into it.
   */
  @NonNull
  public final android.widget.RelativeLayout adContainerView;

  /**
   * The concrete class finds this view through R.id.add_fab rather than a camelCase id like the
   * other views use.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton addFab;

  @NonNull
  public final android.widget.Button btnSharePermission;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cardPurchaseOrderStatus;

  /**
   * The four FABs have matching label TextViews and LinearLayout rows for share, edit/update,
   * duplicate and delete. In this class the field names are the only link between each FAB, its
   * label and its row.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabDeletePurchaseOrder;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabDuplicatePurchaseOrder;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabSharePurchaseOrder;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabUpdatePurchaseOrder;

  @NonNull
  public final android.widget.TextView labelDeletePurchaseOrder;

  @NonNull
  public final android.widget.TextView labelDuplicatePurchaseOrder;

  @NonNull
  public final android.widget.TextView labelEditPurchaseOrder;

  @NonNull
  public final android.widget.TextView labelPurchaseOrderStatus;

  @NonNull
  public final android.widget.TextView labelSharePurchaseOrder;

  @NonNull
  public final android.widget.LinearLayout llConvertToInvoice;

  @NonNull
  public final android.widget.LinearLayout llDuplicate;

  @NonNull
  public final android.widget.LinearLayout llEdit;

  @NonNull
  public final android.widget.LinearLayout llFabDelete;

  @NonNull
  public final android.widget.LinearLayout llFollowupHistory;

  @NonNull
  public final android.widget.LinearLayout llManageFollowup;

  @NonNull
  public final android.widget.LinearLayout llMore;

  @NonNull
  public final android.widget.LinearLayout llPermission;

  @NonNull
  public final android.widget.LinearLayout llShare;

  /**
   * This is a PDFView from the barteksc pdfviewer library. The binding only holds it, and loading
   * a document is up to the caller.
   */
  @NonNull
  public final com.github.barteksc.pdfviewer.PDFView pdfView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * The concrete class fills this from slot 0 of its mapped views, which is the slot for the
   * layout's root view.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  /**
   * The parameters come in alphabetical order of field name, not layout order. Several views share
   * a type, so a subclass that passes them in a different order would still compile but would bind
   * the wrong view.
   */
  protected ActivityPurchaseOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout adContainerView,
      com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton addFab,
      android.widget.Button btnSharePermission,
      com.google.android.material.card.MaterialCardView cardPurchaseOrderStatus,
      com.google.android.material.floatingactionbutton.FloatingActionButton fabDeletePurchaseOrder,
      com.google.android.material.floatingactionbutton.FloatingActionButton fabDuplicatePurchaseOrder,
      com.google.android.material.floatingactionbutton.FloatingActionButton fabSharePurchaseOrder,
      com.google.android.material.floatingactionbutton.FloatingActionButton fabUpdatePurchaseOrder,
      android.widget.TextView labelDeletePurchaseOrder,
      android.widget.TextView labelDuplicatePurchaseOrder,
      android.widget.TextView labelEditPurchaseOrder,
      android.widget.TextView labelPurchaseOrderStatus,
      android.widget.TextView labelSharePurchaseOrder,
      android.widget.LinearLayout llConvertToInvoice,
      android.widget.LinearLayout llDuplicate,
      android.widget.LinearLayout llEdit,
      android.widget.LinearLayout llFabDelete,
      android.widget.LinearLayout llFollowupHistory,
      android.widget.LinearLayout llManageFollowup,
      android.widget.LinearLayout llMore,
      android.widget.LinearLayout llPermission,
      android.widget.LinearLayout llShare,
      com.github.barteksc.pdfviewer.PDFView pdfView,
      android.widget.ProgressBar progressBar,
      androidx.coordinatorlayout.widget.CoordinatorLayout rootView) {
    // _localFieldCount is the number of observable fields the base class tracks for change
    // notification. The concrete class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.addFab = addFab;
    this.btnSharePermission = btnSharePermission;
    this.cardPurchaseOrderStatus = cardPurchaseOrderStatus;
    this.fabDeletePurchaseOrder = fabDeletePurchaseOrder;
    this.fabDuplicatePurchaseOrder = fabDuplicatePurchaseOrder;
    this.fabSharePurchaseOrder = fabSharePurchaseOrder;
    this.fabUpdatePurchaseOrder = fabUpdatePurchaseOrder;
    this.labelDeletePurchaseOrder = labelDeletePurchaseOrder;
    this.labelDuplicatePurchaseOrder = labelDuplicatePurchaseOrder;
    this.labelEditPurchaseOrder = labelEditPurchaseOrder;
    this.labelPurchaseOrderStatus = labelPurchaseOrderStatus;
    this.labelSharePurchaseOrder = labelSharePurchaseOrder;
    this.llConvertToInvoice = llConvertToInvoice;
    this.llDuplicate = llDuplicate;
    this.llEdit = llEdit;
    this.llFabDelete = llFabDelete;
    this.llFollowupHistory = llFollowupHistory;
    this.llManageFollowup = llManageFollowup;
    this.llMore = llMore;
    this.llPermission = llPermission;
    this.llShare = llShare;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  /**
   * This uses the default DataBindingComponent. When attachToRoot is false, root only supplies
   * layout params and the new view is not added to it.
   */
  @NonNull
  public static ActivityPurchaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is the DataBindingComponent that supplies binding adapters, and null is accepted.
   * Both inflate paths funnel through inflateInternal with this screen's layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityPurchaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchaseOrderDetailBinding>inflateInternal(inflater, R.layout.activity_purchase_order_detail, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent and does not attach. The caller must then place the root itself,
   * for example through setContentView.
   */
  @NonNull
  public static ActivityPurchaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchaseOrderDetailBinding>inflateInternal(inflater, R.layout.activity_purchase_order_detail, null, false, component);
  }

  /**
   * This wraps a view that was already inflated from activity_purchase_order_detail instead of
   * inflating a new one.
   */
  public static ActivityPurchaseOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout id is this type.
    return (ActivityPurchaseOrderDetailBinding)bind(component, view, R.layout.activity_purchase_order_detail);
  }
}
