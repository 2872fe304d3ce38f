/*
 * Holds typed references to the views of the screen for adding a product to a purchase order, plus
 * a bindable AddPurchaseOrderProductModel. Instances come only from the static factories. Each
 * inflate or bind overload without a component passes DataBindingUtil's default component to its
 * deprecated twin. The twins hand the activity_add_purchase_order_product layout to
 * ViewDataBinding, which builds the binding. setViewModel is abstract, while getViewModel reads
 * the mViewModel field directly.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductModel;
import com.seldavik.quotationpro.utils.CustomSpinner;

public abstract class ActivityAddPurchaseOrderProductBinding extends ViewDataBinding {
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
  public final EditText inputUnitCost;

  @NonNull
  public final TextView labelDiscountType;

  @NonNull
  public final RecyclerView rvFormView;

  @NonNull
  public final CustomSpinner spinnerDiscountType;

  @NonNull
  public final TextInputLayout textInputChooseCategory;

  @NonNull
  public final TextInputLayout textInputChooseProduct;

  @NonNull
  public final TextInputLayout textInputDiscount;

  @NonNull
  public final TextInputLayout textInputPercentage;

  @Bindable
  protected AddPurchaseOrderProductModel mViewModel;

  /**
   * The constructor only stores the views it is handed and does no lookup itself. The
   * _localFieldCount argument goes to ViewDataBinding, which uses it to size its tracking of
   * observable local fields.
   */
  protected ActivityAddPurchaseOrderProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView, Button btnAddProduct,
      EditText inputChooseCategory, EditText inputChooseProduct, TextInputLayout inputDescription,
      EditText inputDiscount, EditText inputQuantity, EditText inputUnitCost,
      TextView labelDiscountType, RecyclerView rvFormView, CustomSpinner spinnerDiscountType,
      TextInputLayout textInputChooseCategory, TextInputLayout textInputChooseProduct,
      TextInputLayout textInputDiscount, TextInputLayout textInputPercentage) {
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
    this.textInputChooseProduct = textInputChooseProduct;
    this.textInputDiscount = textInputDiscount;
    this.textInputPercentage = textInputPercentage;
  }

  /**
   * Abstract, so each concrete binding decides how a new model, or null, is applied to the views.
   */
  public abstract void setViewModel(@Nullable AddPurchaseOrderProductModel viewModel);

  @Nullable
  public AddPurchaseOrderProductModel getViewModel() {
    // Returns whatever the field holds, without copying it or checking it for null.
    return mViewModel;
  }

  @NonNull
  public static ActivityAddPurchaseOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPurchaseOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot inflate the layout as a detached tree. The caller must
    // then place the root view, for example with setContentView.
    return ViewDataBinding.<ActivityAddPurchaseOrderProductBinding>inflateInternal(inflater, R.layout.activity_add_purchase_order_product, null, false, component);
  }

  @NonNull
  public static ActivityAddPurchaseOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPurchaseOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityAddPurchaseOrderProductBinding>inflateInternal(inflater, R.layout.activity_add_purchase_order_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPurchaseOrderProductBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPurchaseOrderProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view. The cast assumes
    // the view was inflated from this same layout.
    return (ActivityAddPurchaseOrderProductBinding)bind(component, view, R.layout.activity_add_purchase_order_product);
  }
}
