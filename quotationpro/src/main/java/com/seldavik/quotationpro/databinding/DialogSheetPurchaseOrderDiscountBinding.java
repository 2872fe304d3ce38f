/*
 * Exposes the four views of the purchase order discount sheet as final fields and offers factories
 * that create or attach the binding. inflate builds a tree from
 * R.layout.dialog_sheet_purchase_order_discount, and bind wraps a tree that is already inflated.
 * Both go through ViewDataBinding, which returns the concrete binding registered for that layout
 * id. Overloads without a component argument use DataBindingUtil's default component.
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

public abstract class DialogSheetPurchaseOrderDiscountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAddDiscount;

  @NonNull
  public final android.widget.EditText inputDiscount;

  @NonNull
  public final android.widget.TextView labelHeader;

  @NonNull
  public final android.widget.Spinner spinnerDiscountType;

  /**
   * Called by the concrete subclass with views already located; the parameters follow field-name
   * order, so the caller must match them by name.
   */
  protected DialogSheetPurchaseOrderDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAddDiscount,
      android.widget.EditText inputDiscount,
      android.widget.TextView labelHeader,
      android.widget.Spinner spinnerDiscountType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDiscount = btnAddDiscount;
    this.inputDiscount = inputDiscount;
    this.labelHeader = labelHeader;
    this.spinnerDiscountType = spinnerDiscountType;
  }

  @NonNull
  public static DialogSheetPurchaseOrderDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPurchaseOrderDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the tree is added to root; otherwise root only provides layout
    // parameters for the top view.
    return ViewDataBinding.<DialogSheetPurchaseOrderDiscountBinding>inflateInternal(inflater, R.layout.dialog_sheet_purchase_order_discount, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetPurchaseOrderDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPurchaseOrderDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, so the caller must place the returned root view.
    return ViewDataBinding.<DialogSheetPurchaseOrderDiscountBinding>inflateInternal(inflater, R.layout.dialog_sheet_purchase_order_discount, null, false, component);
  }

  public static DialogSheetPurchaseOrderDiscountBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetPurchaseOrderDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding mapping this layout id to this binding type.
    return (DialogSheetPurchaseOrderDiscountBinding)bind(component, view, R.layout.dialog_sheet_purchase_order_discount);
  }
}
