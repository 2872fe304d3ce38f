/*
 * Holds the views of the receipt line item form as fourteen final fields, together with a slot for
 * the screen's view model. The fields are filled once, in the order the protected constructor
 * receives them from a concrete subclass. The view model is different: setViewModel is abstract,
 * and getViewModel just returns the protected field. Inflate and bind reach the data binding
 * library with this layout's id, the same way as the other bindings. Some inputs are exposed as
 * plain EditText views and others as TextInputLayout wrappers, so reading text differs by field.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldavik.quotationpro.R;

/**
 * Add or edit a receipt line item: category, product, quantity, unit cost, discount and description, with the additional fields list.
 */
public abstract class ActivityAddReceiptProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout adContainerView;

  @NonNull
  public final android.widget.Button btnAddProduct;

  @NonNull
  public final android.widget.EditText inputChooseCategory;

  @NonNull
  public final android.widget.EditText inputChooseProduct;

  /**
   * Unlike the other input fields this is the wrapper layout; its text is reached through
   * getEditText.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputDescription;

  @NonNull
  public final android.widget.EditText inputDiscount;

  @NonNull
  public final android.widget.EditText inputQuantity;

  @NonNull
  public final android.widget.EditText inputUnitCost;

  @NonNull
  public final android.widget.TextView labelDiscountType;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFormView;

  @NonNull
  public final android.widget.Spinner spinnerDiscountType;

  /**
   * This wrapper and the two below it sit beside the EditText fields; hints and errors are set on
   * the wrapper, text on the inner field.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputChooseCategory;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputDiscount;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputPercentage;

  @Bindable
  protected com.seldavik.quotationpro.ui.make_receipt.manage_product.AddIReceiptProductModel mViewModel;

  /**
   * Each argument maps to the field of the same name; swapping two arguments of the same view type
   * would compile but bind the wrong view.
   */
  protected ActivityAddReceiptProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout adContainerView,
      android.widget.Button btnAddProduct,
      android.widget.EditText inputChooseCategory,
      android.widget.EditText inputChooseProduct,
      com.google.android.material.textfield.TextInputLayout inputDescription,
      android.widget.EditText inputDiscount,
      android.widget.EditText inputQuantity,
      android.widget.EditText inputUnitCost,
      android.widget.TextView labelDiscountType,
      androidx.recyclerview.widget.RecyclerView rvFormView,
      android.widget.Spinner spinnerDiscountType,
      com.google.android.material.textfield.TextInputLayout textInputChooseCategory,
      com.google.android.material.textfield.TextInputLayout textInputDiscount,
      com.google.android.material.textfield.TextInputLayout textInputPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.btnAddProduct = btnAddProduct;
    this.inputChooseCategory = inputChooseCategory;
    this.inputChooseProduct = inputChooseProduct;
    this.inputDescription = inputDescription;
    this.inputDiscount = inputDiscount;
    this.inputQuantity = inputQuantity;
    this.inputUnitCost = inputUnitCost;
    this.labelDiscountType = labelDiscountType;
    this.rvFormView = rvFormView;
    this.spinnerDiscountType = spinnerDiscountType;
    this.textInputChooseCategory = textInputChooseCategory;
    this.textInputDiscount = textInputDiscount;
    this.textInputPercentage = textInputPercentage;
  }

  /**
   * Abstract here; the concrete subclass decides how the value is stored and what is rebound.
   */
  public abstract void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_receipt.manage_product.AddIReceiptProductModel viewModel);

  @Nullable
  public com.seldavik.quotationpro.ui.make_receipt.manage_product.AddIReceiptProductModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component; with attachToRoot false the parent is used only for
   * layout parameters.
   */
  @NonNull
  public static ActivityAddReceiptProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddReceiptProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddReceiptProductBinding>inflateInternal(inflater, R.layout.activity_add_receipt_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddReceiptProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddReceiptProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so a container must lay the view out later.
    return ViewDataBinding.<ActivityAddReceiptProductBinding>inflateInternal(inflater, R.layout.activity_add_receipt_product, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static ActivityAddReceiptProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddReceiptProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddReceiptProductBinding)bind(component, view, R.layout.activity_add_receipt_product);
  }
}
