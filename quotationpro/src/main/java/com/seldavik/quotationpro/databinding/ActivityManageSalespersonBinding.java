/*
 * Holds typed references to the views of the salesperson management layout, plus the bound
 * SalespersonViewModel, and creates such bindings by inflating activity_manage_salesperson or by
 * attaching to a view already inflated from it. The included country-picker layout is exposed as
 * its own nested binding, cppContainer, rather than as a plain view. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its sibling that takes one,
 * and that sibling calls the base class's inflateInternal or bind with the layout id. A concrete
 * subclass must implement setViewModel.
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
import com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel;
import com.seldavik.quotationpro.utils.FlexibleSwitch;

/**
 * All thirteen view references are final and assigned once in the constructor.
 */
public abstract class ActivityManageSalespersonBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout adContainerView;

    @NonNull
    public final Button btnAddSalesperson;

    @NonNull
    public final Button btnDeactivate;

    @NonNull
    public final Button btnUpdateSalesperson;

    /**
     * A binding, not a view: the picker's own views are reached through this object, and its root
     * through getRoot().
     */
    @NonNull
    public final LayoutCountryPickerViewBinding cppContainer;

    @NonNull
    public final EditText inputEmail;

    @NonNull
    public final EditText inputName;

    @NonNull
    public final LinearLayout llMakeAdmin;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llUpdateSalesperson;

    @NonNull
    public final RelativeLayout rlDeactivate;

    @NonNull
    public final FlexibleSwitch switchMakeAdmin;

    @NonNull
    public final TextInputLayout textInputName;

    /**
     * Set only through the subclass's setViewModel; getViewModel returns null until then.
     */
    @Bindable
    protected SalespersonViewModel mViewModel;

    protected ActivityManageSalespersonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainerView, Button btnAddSalesperson,
      Button btnDeactivate, Button btnUpdateSalesperson, LayoutCountryPickerViewBinding cppContainer,
      EditText inputEmail, EditText inputName, LinearLayout llMakeAdmin, LinearLayout llRoot,
      LinearLayout llUpdateSalesperson, RelativeLayout rlDeactivate,
      FlexibleSwitch switchMakeAdmin, TextInputLayout textInputName) {
        // _localFieldCount is the number of observable values the concrete subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainerView = adContainerView;
        this.btnAddSalesperson = btnAddSalesperson;
        this.btnDeactivate = btnDeactivate;
        this.btnUpdateSalesperson = btnUpdateSalesperson;
        this.cppContainer = cppContainer;
        this.inputEmail = inputEmail;
        this.inputName = inputName;
        this.llMakeAdmin = llMakeAdmin;
        this.llRoot = llRoot;
        this.llUpdateSalesperson = llUpdateSalesperson;
        this.rlDeactivate = rlDeactivate;
        this.switchMakeAdmin = switchMakeAdmin;
        this.textInputName = textInputName;
    }

    /**
     * Implementations are expected to store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable SalespersonViewModel viewModel);

    @Nullable
    public SalespersonViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityManageSalespersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageSalespersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only supplies layout parameters unless attachToRoot is true, in which case the
        // inflated layout is added to it.
        return ViewDataBinding.<ActivityManageSalespersonBinding>inflateInternal(inflater, R.layout.activity_manage_salesperson, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityManageSalespersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageSalespersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // The result is not attached to any parent; the caller adds getRoot() to the screen.
        return ViewDataBinding.<ActivityManageSalespersonBinding>inflateInternal(inflater, R.layout.activity_manage_salesperson, null, false, component);
    }

    public static ActivityManageSalespersonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityManageSalespersonBinding bind(@NonNull View view,
      @Nullable Object component) {
        // The view must be the root of an inflated activity_manage_salesperson layout for this
        // cast to match.
        return (ActivityManageSalespersonBinding)bind(component, view, R.layout.activity_manage_salesperson);
    }
}
