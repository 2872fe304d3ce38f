/*
 * Declares a data-binding holder for the item_product_info_drag_drop layout. It exposes twenty-two
 * views as public final fields: a card container, four images including a drag handle, eleven text
 * labels and six row containers. Apart from the card and the drag handle, the fields have the same
 * names and types as in the plain product-info binding, so code that fills those views can be
 * shared in form. The protected constructor sets the fields once. Every static inflate and bind
 * overload passes this layout id to ViewDataBinding, using DataBindingUtil's default component
 * when none is given.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.seldavik.quotationpro.R;

public abstract class ItemProductInfoDragDropBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageView imgDragHandle;

  @NonNull
  public final ImageView imgEditIcon;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgRemoveProduct;

  @NonNull
  public final TextView labelCategoryName;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelDiscountValue;

  @NonNull
  public final TextView labelProductDescription;

  @NonNull
  public final TextView labelProductName;

  @NonNull
  public final TextView labelQuantity;

  @NonNull
  public final TextView labelTaxPercentage;

  @NonNull
  public final TextView labelTaxPercentageValue;

  @NonNull
  public final TextView labelTotalAmount;

  @NonNull
  public final TextView labelUnitCode;

  @NonNull
  public final TextView labelUnitCostValue;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llProductDiscount;

  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final LinearLayout llTaxPercentage;

  @NonNull
  public final LinearLayout llTotalAmount;

  @NonNull
  public final LinearLayout llUnitCode;

  /**
   * Views are passed by position, so a caller must follow this parameter order. cardContainer and
   * imgDragHandle come first, and the remaining twenty follow in the same order as the plain
   * product-info binding. Two views of the same type swapped by mistake would still compile.
   */
  protected ItemProductInfoDragDropBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardContainer, ImageView imgDragHandle,
      ImageView imgEditIcon, ImageView imgProduct, ImageView imgRemoveProduct,
      TextView labelCategoryName, TextView labelDiscount, TextView labelDiscountValue,
      TextView labelProductDescription, TextView labelProductName, TextView labelQuantity,
      TextView labelTaxPercentage, TextView labelTaxPercentageValue, TextView labelTotalAmount,
      TextView labelUnitCode, TextView labelUnitCostValue, LinearLayout llCategory,
      LinearLayout llProductDiscount, LinearLayout llQuantity, LinearLayout llTaxPercentage,
      LinearLayout llTotalAmount, LinearLayout llUnitCode) {
    // _localFieldCount sizes the base class's tracking of observed fields; the subclass in this
    // document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.imgDragHandle = imgDragHandle;
    this.imgEditIcon = imgEditIcon;
    this.imgProduct = imgProduct;
    this.imgRemoveProduct = imgRemoveProduct;
    this.labelCategoryName = labelCategoryName;
    this.labelDiscount = labelDiscount;
    this.labelDiscountValue = labelDiscountValue;
    this.labelProductDescription = labelProductDescription;
    this.labelProductName = labelProductName;
    this.labelQuantity = labelQuantity;
    this.labelTaxPercentage = labelTaxPercentage;
    this.labelTaxPercentageValue = labelTaxPercentageValue;
    this.labelTotalAmount = labelTotalAmount;
    this.labelUnitCode = labelUnitCode;
    this.labelUnitCostValue = labelUnitCostValue;
    this.llCategory = llCategory;
    this.llProductDiscount = llProductDiscount;
    this.llQuantity = llQuantity;
    this.llTaxPercentage = llTaxPercentage;
    this.llTotalAmount = llTotalAmount;
    this.llUnitCode = llUnitCode;
  }

  /**
   * Fills in the default component; when attachToRoot is true, the new view is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemProductInfoDragDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductInfoDragDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_product_info_drag_drop and returns the binding the library
    // creates for that layout id.
    return ViewDataBinding.<ItemProductInfoDragDropBinding>inflateInternal(inflater, R.layout.item_product_info_drag_drop, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by going through the component-taking overload below.
   */
  @NonNull
  public static ItemProductInfoDragDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductInfoDragDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ItemProductInfoDragDropBinding>inflateInternal(inflater, R.layout.item_product_info_drag_drop, null, false, component);
  }

  /**
   * Wraps an already inflated item_product_info_drag_drop view, using the default component.
   */
  public static ItemProductInfoDragDropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductInfoDragDropBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding by layout id, and the cast narrows the general result to this
    // type.
    return (ItemProductInfoDragDropBinding)bind(component, view, R.layout.item_product_info_drag_drop);
  }
}
