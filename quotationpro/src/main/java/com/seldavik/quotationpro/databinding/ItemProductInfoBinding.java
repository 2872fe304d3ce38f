/*
 * Declares a data-binding holder for the item_product_info layout that exposes twenty views as
 * public final fields: three images, eleven text labels and six row containers. The protected
 * constructor sets these fields once from views that a concrete subclass resolves, and they do not
 * change afterwards. Every static inflate and bind overload passes this layout id to
 * ViewDataBinding. When the caller supplies no binding component, the overload uses the default
 * one from DataBindingUtil.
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

import com.seldavik.quotationpro.R;

public abstract class ItemProductInfoBinding extends ViewDataBinding {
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
   * _localFieldCount goes to the base class, which uses it to size its tracking of observed
   * fields; the subclass in this document passes 0. The views are positional, so callers must
   * follow this parameter order. Swapping two views of the same type still compiles but leaves a
   * field pointing at the wrong widget.
   */
  protected ItemProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgEditIcon, ImageView imgProduct, ImageView imgRemoveProduct,
      TextView labelCategoryName, TextView labelDiscount, TextView labelDiscountValue,
      TextView labelProductDescription, TextView labelProductName, TextView labelQuantity,
      TextView labelTaxPercentage, TextView labelTaxPercentageValue, TextView labelTotalAmount,
      TextView labelUnitCode, TextView labelUnitCostValue, LinearLayout llCategory,
      LinearLayout llProductDiscount, LinearLayout llQuantity, LinearLayout llTaxPercentage,
      LinearLayout llTotalAmount, LinearLayout llUnitCode) {
    super(_bindingComponent, _root, _localFieldCount);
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
   * Fills in the default component so callers need not supply one; when attachToRoot is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_product_info and returns the binding the library builds for
    // that layout id; the type argument fixes the returned type.
    return ViewDataBinding.<ItemProductInfoBinding>inflateInternal(inflater, R.layout.item_product_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment by going through the component-taking overload
   * below.
   */
  @NonNull
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemProductInfoBinding>inflateInternal(inflater, R.layout.item_product_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_product_info, using the default component.
   */
  public static ItemProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, and the cast narrows its general
    // ViewDataBinding result to this type.
    return (ItemProductInfoBinding)bind(component, view, R.layout.item_product_info);
  }
}
