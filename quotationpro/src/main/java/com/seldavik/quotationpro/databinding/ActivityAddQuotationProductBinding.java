/*
 * Holds typed references to the views of the add-quotation-product layout and to the view model
 * that layout reads, and offers static factories that either inflate that layout or wrap a view
 * already inflated from it. Callers get an instance from inflate or bind, then hand it an
 * AddQuotationProductModel through setViewModel. Because the class is abstract, the body of
 * setViewModel comes from a subclass. getViewModel returns whatever is held in mViewModel.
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
import com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel;

/**
 * Each view field is final and filled once by the constructor, so a binding always points at one
 * fixed view tree.
 */
public abstract class ActivityAddQuotationProductBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final Button btnAddProduct;

  @NonNull
  public final EditText inputChooseCategory;

  @NonNull
  public final EditText inputChooseProduct;

  @NonNull
  public final EditText inputDescription;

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
  public final TextInputLayout textInputChooseProduct;

  @NonNull
  public final TextInputLayout textInputDiscount;

  @NonNull
  public final TextInputLayout textInputPercentage;

  @NonNull
  public final TextInputLayout textInputQuantity2;

  @Bindable
  protected AddQuotationProductModel mViewModel;

  protected ActivityAddQuotationProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView, Button btnAddProduct,
      EditText inputChooseCategory, EditText inputChooseProduct, EditText inputDescription,
      EditText inputDiscount, EditText inputQuantity, EditText inputQuantity2,
      EditText inputUnitCost, TextView labelDiscountType, RecyclerView rvFormView,
      Spinner spinnerDiscountType, TextInputLayout textInputChooseCategory,
      TextInputLayout textInputChooseProduct, TextInputLayout textInputDiscount,
      TextInputLayout textInputPercentage, TextInputLayout textInputQuantity2) {
    // The binding component, root view and local field count go to ViewDataBinding unchanged; only
    // the view references are kept here.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order follows the constructor's parameter order, so a caller passing views
    // positionally must match that order exactly.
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
    this.textInputChooseProduct = textInputChooseProduct;
    this.textInputDiscount = textInputDiscount;
    this.textInputPercentage = textInputPercentage;
    this.textInputQuantity2 = textInputQuantity2;
  }

  /**
   * getViewModel only reflects a model that an implementation of this method writes into
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable AddQuotationProductModel viewModel);

  @Nullable
  public AddQuotationProductModel getViewModel() {
    // Returns null when no view model has been stored yet.
    return mViewModel;
  }

  @NonNull
  public static ActivityAddQuotationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component taken from DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddQuotationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters and
    // the new view is not added to it.
    return ViewDataBinding.<ActivityAddQuotationProductBinding>inflateInternal(inflater, R.layout.activity_add_quotation_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddQuotationProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the layout is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddQuotationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the root view's layout_ parameters from the XML get no parent to
    // resolve against.
    return ViewDataBinding.<ActivityAddQuotationProductBinding>inflateInternal(inflater, R.layout.activity_add_quotation_product, null, false, component);
  }

  public static ActivityAddQuotationProductBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_add_quotation_product instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddQuotationProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the base bind producing the binding type registered for this layout id.
    return (ActivityAddQuotationProductBinding)bind(component, view, R.layout.activity_add_quotation_product);
  }
}
