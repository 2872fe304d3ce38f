/*
 * Connects the views of the activity_add_proforma_invoice_product layout to typed fields, and
 * holds an AddProformaInvoiceProductModel for the layout's binding expressions. Callers get an
 * instance either by inflating the layout or by binding a view that already exists. Every entry
 * point ends in ViewDataBinding's inflateInternal or bind with the same layout id. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent(). Setting the model is left to
 * a concrete subclass.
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
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel;

/**
 * Being abstract, it cannot be created directly. Each view field is final and is assigned once in
 * the constructor.
 */
public abstract class ActivityAddProformaInvoiceProductBinding extends ViewDataBinding {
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

  /**
   * Stays null until an implementation of setViewModel stores a model. getViewModel simply returns
   * this field.
   */
  @Bindable
  protected AddProformaInvoiceProductModel mViewModel;

  /**
   * The superclass receives the binding component, the root view and the local field count. Each
   * view argument is then stored unchanged in the field of the same name.
   */
  protected ActivityAddProformaInvoiceProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView, Button btnAddProduct,
      EditText inputChooseCategory, EditText inputChooseProduct, EditText inputDescription,
      EditText inputDiscount, EditText inputQuantity, EditText inputQuantity2,
      EditText inputUnitCost, TextView labelDiscountType, RecyclerView rvFormView,
      Spinner spinnerDiscountType, TextInputLayout textInputChooseCategory,
      TextInputLayout textInputChooseProduct, TextInputLayout textInputDiscount,
      TextInputLayout textInputPercentage, TextInputLayout textInputQuantity2) {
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
    this.textInputChooseProduct = textInputChooseProduct;
    this.textInputDiscount = textInputDiscount;
    this.textInputPercentage = textInputPercentage;
    this.textInputQuantity2 = textInputQuantity2;
  }

  /**
   * Declared abstract here, so the concrete binding decides how the model is stored and pushed to
   * the views. Null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable AddProformaInvoiceProductModel viewModel);

  @Nullable
  public AddProformaInvoiceProductModel getViewModel() {
    return mViewModel;
  }

  /**
   * Adds the default binding component and forwards to the four-argument overload. This keeps root
   * and attachToRoot exactly as the caller passed them.
   */
  @NonNull
  public static ActivityAddProformaInvoiceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given component. With attachToRoot true, the inflated view is
   * added to root; otherwise root can only supply layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityAddProformaInvoiceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddProformaInvoiceProductBinding>inflateInternal(inflater, R.layout.activity_add_proforma_invoice_product, root, attachToRoot, component);
  }

  /**
   * Uses the default component and inflates with no parent. The root view is not attached to
   * anything, so placing it is left to the caller.
   */
  @NonNull
  public static ActivityAddProformaInvoiceProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false to inflateInternal. This matches the parentless
   * overload above but uses the supplied component.
   */
  @NonNull
  @Deprecated
  public static ActivityAddProformaInvoiceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddProformaInvoiceProductBinding>inflateInternal(inflater, R.layout.activity_add_proforma_invoice_product, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivityAddProformaInvoiceProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddProformaInvoiceProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind is given this layout's id, and its result is cast to this binding type.
    return (ActivityAddProformaInvoiceProductBinding)bind(component, view, R.layout.activity_add_proforma_invoice_product);
  }
}
