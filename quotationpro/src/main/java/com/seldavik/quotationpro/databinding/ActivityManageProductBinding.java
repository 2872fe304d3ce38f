/*
 * Exposes the manage-product layout's views as typed final fields and holds the screen's
 * ManageProductViewModel. Callers get an instance through the static inflate overloads, which
 * inflate R.layout.activity_manage_product, or through bind, which wraps an existing view.
 * Component-taking overloads are marked @Deprecated, and the others forward to them with
 * DataBindingUtil.getDefaultComponent(). The view model is only readable here; setting it is
 * abstract and left to a subclass, which also does all view updates.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.product.manage.ManageProductViewModel;

/**
 * Abstract base; the constructor is protected, so instances come from the static factory methods
 * or from a subclass.
 */
public abstract class ActivityManageProductBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout adContainerView;
    @NonNull
    public final Button btnAddProduct;
    @NonNull
    public final Button btnRemoveProduct;
    @NonNull
    public final Button btnUpdateProduct;
    @NonNull
    public final ImageView imgProduct;
    @NonNull
    public final ImageView imgUpdateProductImage;
    @NonNull
    public final EditText inputChooseCategory;
    @NonNull
    public final TextInputEditText inputDescription;
    @NonNull
    public final EditText inputProductName;
    @NonNull
    public final EditText inputTextPercentage;
    @NonNull
    public final EditText inputUnitCost;
    @NonNull
    public final EditText inputUnitOfMeasure;
    @NonNull
    public final LinearLayout llUpdateProduct;
    @NonNull
    public final RelativeLayout rlEditProductImage;
    @NonNull
    public final RelativeLayout rlProductImage;
    @NonNull
    public final RecyclerView rvFormView;
    @NonNull
    public final TextInputLayout textInputChooseCategory;
    @NonNull
    public final TextInputLayout textInputHsnCode;
    @NonNull
    public final TextInputLayout textInputTextPercentage;
    @Bindable
    protected ManageProductViewModel mViewModel;

    protected ActivityManageProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout adContainerView, Button btnAddProduct, Button btnRemoveProduct,
        Button btnUpdateProduct, ImageView imgProduct, ImageView imgUpdateProductImage,
        EditText inputChooseCategory, TextInputEditText inputDescription, EditText inputProductName,
        EditText inputTextPercentage, EditText inputUnitCost, EditText inputUnitOfMeasure,
        LinearLayout llUpdateProduct, RelativeLayout rlEditProductImage,
        RelativeLayout rlProductImage, RecyclerView rvFormView, TextInputLayout textInputChooseCategory,
        TextInputLayout textInputHsnCode, TextInputLayout textInputTextPercentage) {
        // The base class gets the binding component, the root view and the number of observable
        // slots the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainerView = adContainerView;
        this.btnAddProduct = btnAddProduct;
        this.btnRemoveProduct = btnRemoveProduct;
        this.btnUpdateProduct = btnUpdateProduct;
        this.imgProduct = imgProduct;
        this.imgUpdateProductImage = imgUpdateProductImage;
        this.inputChooseCategory = inputChooseCategory;
        this.inputDescription = inputDescription;
        this.inputProductName = inputProductName;
        this.inputTextPercentage = inputTextPercentage;
        this.inputUnitCost = inputUnitCost;
        this.inputUnitOfMeasure = inputUnitOfMeasure;
        this.llUpdateProduct = llUpdateProduct;
        this.rlEditProductImage = rlEditProductImage;
        this.rlProductImage = rlProductImage;
        this.rvFormView = rvFormView;
        this.textInputChooseCategory = textInputChooseCategory;
        this.textInputHsnCode = textInputHsnCode;
        this.textInputTextPercentage = textInputTextPercentage;
    }

    /**
     * Implementations are expected to store the model in mViewModel and refresh the bound views.
     */
    public abstract void setViewModel(@Nullable ManageProductViewModel viewModel);

    @Nullable
    public ManageProductViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityManageProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // inflateInternal inflates activity_manage_product with the given parent and attach flag
        // and returns the binding for that layout.
        return ViewDataBinding.<ActivityManageProductBinding>inflateInternal(inflater, R.layout.activity_manage_product, null, false, component);
    }

    @NonNull
    public static ActivityManageProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the layout is added to root; a non-null root also provides its
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityManageProductBinding>inflateInternal(inflater, R.layout.activity_manage_product, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityManageProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed to the base lookup, and the result is cast to this type.
        return (ActivityManageProductBinding)bind(component, view, R.layout.activity_manage_product);
    }
}
