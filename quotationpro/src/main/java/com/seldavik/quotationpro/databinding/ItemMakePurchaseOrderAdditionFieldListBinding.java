/*
 * Describes the item_make_purchase_order_addition_field_list layout as six final view fields,
 * including its root container. Static factories either inflate that layout or bind a view
 * inflated from it elsewhere. Each overload lacking a component forwards with DataBindingUtil's
 * default component, and the deprecated forms pass the layout id to ViewDataBinding. The concrete
 * subclass assigns the fields through the protected constructor.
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
 * Row of a purchase order's additional fields: label, value and, when the field is taxed, its tax.
 */
public abstract class ItemMakePurchaseOrderAdditionFieldListBinding extends ViewDataBinding {
  /**
   * The subclass passes slot 0 of its bindings here, which is the root view, so no separate root
   * field exists in the subclass.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView labelTaxAmount;

  @NonNull
  public final android.widget.TextView labelTaxPercentage;

  @NonNull
  public final android.widget.TextView labelTitle;

  @NonNull
  public final android.widget.TextView labelValue;

  @NonNull
  public final android.widget.LinearLayout llTax;

  protected ItemMakePurchaseOrderAdditionFieldListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container,
      android.widget.TextView labelTaxAmount,
      android.widget.TextView labelTaxPercentage,
      android.widget.TextView labelTitle,
      android.widget.TextView labelValue,
      android.widget.LinearLayout llTax) {
    // The component and root are stored by the base class before the six view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelTaxAmount = labelTaxAmount;
    this.labelTaxPercentage = labelTaxPercentage;
    this.labelTitle = labelTitle;
    this.labelValue = labelValue;
    this.llTax = llTax;
  }

  @NonNull
  public static ItemMakePurchaseOrderAdditionFieldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters; when true, the row is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMakePurchaseOrderAdditionFieldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding the library builds; root and attachToRoot follow
    // LayoutInflater semantics.
    return ViewDataBinding.<ItemMakePurchaseOrderAdditionFieldListBinding>inflateInternal(inflater, R.layout.item_make_purchase_order_addition_field_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMakePurchaseOrderAdditionFieldListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the row's layout_* attributes are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMakePurchaseOrderAdditionFieldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ItemMakePurchaseOrderAdditionFieldListBinding>inflateInternal(inflater, R.layout.item_make_purchase_order_addition_field_list, null, false, component);
  }

  public static ItemMakePurchaseOrderAdditionFieldListBinding bind(@NonNull View view) {
    // Wraps a view inflated from this layout elsewhere, so existing views are reused and none are
    // created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMakePurchaseOrderAdditionFieldListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds a binding for the given layout id, and the cast narrows it to this row
    // type.
    return (ItemMakePurchaseOrderAdditionFieldListBinding)bind(component, view, R.layout.item_make_purchase_order_addition_field_list);
  }
}
