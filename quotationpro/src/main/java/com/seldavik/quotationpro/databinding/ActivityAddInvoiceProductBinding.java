/*
 * Holds typed references to the views of the add-invoice-product layout and to an
 * AddInvoiceProductModel view model, and produces instances either by inflating that layout or by
 * binding a view already inflated from it. Every static factory passes
 * R.layout.activity_add_invoice_product to ViewDataBinding.inflateInternal or bind, and the
 * overloads without a component argument use DataBindingUtil.getDefaultComponent(). The class is
 * abstract with a protected constructor, so callers obtain a concrete subclass through these
 * factories; that subclass supplies setViewModel, while getViewModel reads the shared mViewModel
 * field.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel;

public abstract class ActivityAddInvoiceProductBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final Button btnAddProduct;

  @NonNull
  public final EditText inputChooseCategory;

  @NonNull
  public final EditText inputChooseProduct;

  @NonNull
  public final TextInputLayout inputDescription;

  @NonNull
  public final EditText inputDiscount;

  @NonNull
  public final EditText inputQuantity;

  @NonNull
  public final EditText inputQuantity2;

  @NonNull
  public final EditText inputUnitCost;

  @NonNull
  public final TextView labelDiscountType;

  @NonNull
  public final RecyclerView rvFormView;

  @NonNull
  public final Spinner spinnerDiscountType;

  @NonNull
  public final TextInputLayout textInputChooseCategory;

  @NonNull
  public final TextInputLayout textInputDiscount;

  @NonNull
  public final TextInputLayout textInputPercentage;

  @NonNull
  public final TextInputLayout textInputQuantity2;

  @Bindable
  protected AddInvoiceProductModel mViewModel;

  /**
   * Each view argument is stored as-is in its public final field, so the fields stay fixed for the
   * life of the binding.
   */
  protected ActivityAddInvoiceProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainerView, Button btnAddProduct, EditText inputChooseCategory,
      EditText inputChooseProduct, TextInputLayout inputDescription, EditText inputDiscount,
      EditText inputQuantity, EditText inputQuantity2, EditText inputUnitCost, TextView labelDiscountType,
      RecyclerView rvFormView, Spinner spinnerDiscountType, TextInputLayout textInputChooseCategory,
      TextInputLayout textInputDiscount, TextInputLayout textInputPercentage,
      TextInputLayout textInputQuantity2) {
    // Hands the binding component, root view and count of observed local fields to
    // ViewDataBinding, which tracks those fields for rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerView = adContainerView;
    this.btnAddProduct = btnAddProduct;
    this.inputChooseCategory = inputChooseCategory;
    this.inputChooseProduct = inputChooseProduct;
    this.inputDescription = inputDescription;
    this.inputDiscount = inputDiscount;
    this.inputQuantity = inputQuantity;
    this.inputQuantity2 = inputQuantity2;
    this.inputUnitCost = inputUnitCost;
    this.labelDiscountType = labelDiscountType;
    this.rvFormView = rvFormView;
    this.spinnerDiscountType = spinnerDiscountType;
    this.textInputChooseCategory = textInputChooseCategory;
    this.textInputDiscount = textInputDiscount;
    this.textInputPercentage = textInputPercentage;
    this.textInputQuantity2 = textInputQuantity2;
  }

  /**
   * Abstract, so the concrete subclass decides how storing the model refreshes the bound views;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable AddInvoiceProductModel viewModel);

  @Nullable
  public AddInvoiceProductModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddInvoiceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which may be null if none
    // was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddInvoiceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<ActivityAddInvoiceProductBinding>inflateInternal(inflater, R.layout.activity_add_invoice_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddInvoiceProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddInvoiceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout parameters until the caller
    // attaches it.
    return ViewDataBinding.<ActivityAddInvoiceProductBinding>inflateInternal(inflater, R.layout.activity_add_invoice_product, null, false, component);
  }

  public static ActivityAddInvoiceProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddInvoiceProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this same layout.
    return (ActivityAddInvoiceProductBinding)bind(component, view, R.layout.activity_add_invoice_product);
  }
}
