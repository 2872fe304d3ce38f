/*
 * Declares the save button, the two switches and the view-model slot for the sales-user
 * other-settings layout, together with the static ways to obtain a binding for it. The inflate
 * overloads inflate R.layout.activity_sales_user_other_settings_settings, and bind wraps an
 * existing view; the shorter overloads supply the default binding component. Subclasses pass the
 * views in through the constructor and must implement setSettingsViewModel, while
 * getSettingsViewModel returns mSettingsViewModel.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.settings.sales_user.SalesUserSettingsViewModel;
import com.seldavik.quotationpro.utils.FlexibleSwitch;

public abstract class ActivitySalesUserOtherSettingsSettingsBinding extends ViewDataBinding {

    /**
     * Read back by getSettingsViewModel, which returns null while nothing has been stored here.
     */
    @Bindable
    protected SalesUserSettingsViewModel mSettingsViewModel;
    public final Button btnSave;
    public final FlexibleSwitch switchDisplayQuotationModule;
    public final FlexibleSwitch switchDisplaySalesUserInfoOnDocument;

    /**
     * The local field count is passed straight to the base class, which sizes its observable slots
     * from it.
     */
    protected ActivitySalesUserOtherSettingsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, FlexibleSwitch switchDisplayQuotationModule, FlexibleSwitch switchDisplaySalesUserInfoOnDocument) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.switchDisplayQuotationModule = switchDisplayQuotationModule;
        this.switchDisplaySalesUserInfoOnDocument = switchDisplaySalesUserInfoOnDocument;
    }

    public abstract void setSettingsViewModel(@Nullable SalesUserSettingsViewModel settingsViewModel);

    @Nullable
    public SalesUserSettingsViewModel getSettingsViewModel() {
        return mSettingsViewModel;
    }

    @NonNull
    public static ActivitySalesUserOtherSettingsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySalesUserOtherSettingsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivitySalesUserOtherSettingsSettingsBinding>inflateInternal(inflater, R.layout.activity_sales_user_other_settings_settings, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySalesUserOtherSettingsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySalesUserOtherSettingsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the returned root view gets no layout parameters from a
        // container.
        return ViewDataBinding.<ActivitySalesUserOtherSettingsSettingsBinding>inflateInternal(inflater, R.layout.activity_sales_user_other_settings_settings, null, false, component);
    }
    public static ActivitySalesUserOtherSettingsSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySalesUserOtherSettingsSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning a binding of this type for this layout id.
        return (ActivitySalesUserOtherSettingsSettingsBinding) bind(component, view, R.layout.activity_sales_user_other_settings_settings);
    }
}
