/*
 * Holds typed references to the manage-customer layout's views and to its ManageCustomerViewModel
 * variable. Static inflate and bind methods build a binding for R.layout.activity_manage_customer.
 * The constructor only stores the views it is given. setCustomerViewModel is abstract, so storing
 * the model and reacting to it is left to a subclass.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel;

/**
 * Abstract, so instances come only from the inflate and bind methods or from a subclass.
 */
public abstract class ActivityManageCustomerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout adContainerView;
    @NonNull
    public final Button btnAddCustomer;
    @NonNull
    public final Button btnRemoveCustomer;
    @NonNull
    public final Button btnUpdateCustomer;
    @NonNull
    public final EditText inputDeliveryAddress;
    @NonNull
    public final EditText inputEmail;
    @NonNull
    public final EditText inputName;
    @NonNull
    public final EditText inputPhone;
    @NonNull
    public final EditText inputState;
    @NonNull
    public final EditText inputTaxNumber;
    @NonNull
    public final LinearLayout llUpdateCustomer;
    @NonNull
    public final RelativeLayout rlRemoveCustomer;
    @NonNull
    public final TextInputLayout textInputName;
    @NonNull
    public final TextInputLayout textInputState;
    @NonNull
    public final TextInputLayout textInputTaxNumber;
    @Bindable
    protected ManageCustomerViewModel mCustomerViewModel;

    protected ActivityManageCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout adContainerView, Button btnAddCustomer, Button btnRemoveCustomer,
        Button btnUpdateCustomer, EditText inputDeliveryAddress, EditText inputEmail,
        EditText inputName, EditText inputPhone, EditText inputState, EditText inputTaxNumber,
        LinearLayout llUpdateCustomer, RelativeLayout rlRemoveCustomer,
        TextInputLayout textInputName, TextInputLayout textInputState,
        TextInputLayout textInputTaxNumber) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainerView = adContainerView;
        this.btnAddCustomer = btnAddCustomer;
        this.btnRemoveCustomer = btnRemoveCustomer;
        this.btnUpdateCustomer = btnUpdateCustomer;
        this.inputDeliveryAddress = inputDeliveryAddress;
        this.inputEmail = inputEmail;
        this.inputName = inputName;
        this.inputPhone = inputPhone;
        this.inputState = inputState;
        this.inputTaxNumber = inputTaxNumber;
        this.llUpdateCustomer = llUpdateCustomer;
        this.rlRemoveCustomer = rlRemoveCustomer;
        this.textInputName = textInputName;
        this.textInputState = textInputState;
        this.textInputTaxNumber = textInputTaxNumber;
    }

    /**
     * Implementations are expected to store the model in mCustomerViewModel and refresh the bound
     * views.
     */
    public abstract void setCustomerViewModel(@Nullable ManageCustomerViewModel customerViewModel);

    @Nullable
    public ManageCustomerViewModel getCustomerViewModel() {
        return mCustomerViewModel;
    }

    @NonNull
    public static ActivityManageCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageCustomerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Marked @Deprecated; the non-deprecated overloads reach this one by passing
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.<ActivityManageCustomerBinding>inflateInternal(inflater, R.layout.activity_manage_customer, null, false, component);
    }

    @NonNull
    public static ActivityManageCustomerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; a non-null root also
        // supplies its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageCustomerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityManageCustomerBinding>inflateInternal(inflater, R.layout.activity_manage_customer, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityManageCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type, so it must be a binding for the customer
        // layout.
        return (ActivityManageCustomerBinding)bind(component, view, R.layout.activity_manage_customer);
    }
}
