/*
 * Binds the sales-user settings screen to a SalesUserSettingsViewModel. It maps the root, the save
 * button, the progress bar and nine switches into slots and watches the view model's
 * update-settings LiveData. A change there, or a new view model, sets a dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the object lock, reads the status
 * of the current result, and uses its loading flag to show or hide the progress bar and to set or
 * blank the save label. The switches only reach the base class fields; no values are bound to them
 * here.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ActivitySalesUserSettingsBindingImpl extends ActivitySalesUserSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each switch id maps to its slot in the bindings array; slots 0 to 2 are the root layout,
        // the save button and the progress bar, so the switches take 3 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switchDisplayQuotationModule, 3);
        sViewsWithIds.put(R.id.switchDisplayInvoiceModule, 4);
        sViewsWithIds.put(R.id.switchDisplayPurchaseOrderModule, 5);
        sViewsWithIds.put(R.id.switchDisplayProformaInvoiceModule, 6);
        sViewsWithIds.put(R.id.switchDisplayDeliveryNoteModule, 7);
        sViewsWithIds.put(R.id.switchDisplayReceiptModule, 8);
        sViewsWithIds.put(R.id.switchAllowCreateEditProducts, 9);
        sViewsWithIds.put(R.id.switchAllowCreateEditTerms, 10);
        sViewsWithIds.put(R.id.switchDisplayOtherSalesUsersCustomers, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public ActivitySalesUserSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, enough for slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySalesUserSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the switches in its own parameter order, not in slot order,
        // so each cast picks the slot set in sViewsWithIds; for example
        // switchAllowCreateEditProducts is slot 9 and switchDisplayQuotationModule is slot 3, and
        // a wrong index would bind the wrong switch to a field.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (com.seldavik.quotationpro.utils.FlexibleSwitch) bindings[9]
            , (com.seldavik.quotationpro.utils.FlexibleSwitch) bindings[10]
            , (com.seldavik.quotationpro.utils.FlexibleSwitch) bindings[7]
            , (com.seldavik.quotationpro.utils.FlexibleSwitch) bindings[4]
            , (com.seldavik.quotationpro.utils.FlexibleSwitch) bindings[11]
            , (com.seldavik.quotationpro.utils.FlexibleSwitch) bindings[6]
            , (com.seldavik.quotationpro.utils.FlexibleSwitch) bindings[5]
            , (com.seldavik.quotationpro.utils.FlexibleSwitch) bindings[3]
            , (com.seldavik.quotationpro.utils.FlexibleSwitch) bindings[8]
            );
        // Tags are cleared after mapBindings has found the views, and setRootTag ties the root to
        // this binding.
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This runs after field initializers, so the all-ones start value of mDirtyFlags becomes
        // 0x4 and the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces a full recompute; executeBindings tests the mask 0x7, which covers
                // this bit with 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a bind is pending until executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 matches the id sent through notifyPropertyChanged in setSettingsViewModel; for any
        // other id nothing changes and false is returned.
        if (14 == variableId) {
            setSettingsViewModel((com.seldavik.quotationpro.ui.settings.sales_user.SalesUserSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsViewModel(@Nullable com.seldavik.quotationpro.ui.settings.sales_user.SalesUserSettingsViewModel SettingsViewModel) {
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            // 0x2 records a new view model; its LiveData is read and observed on the next
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about the new variable before the rebind is requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one; the constructor declares a count of 1 and executeBindings
        // registers only slot 0.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsViewModelUpdateSettingsResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsViewModelUpdateSettingsResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> SettingsViewModelUpdateSettingsResult, int fieldId) {
        // Field id 0 marks the binding dirty and returns true; any other id returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 signals a new value in the observed LiveData.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting in one locked step means changes that arrive during this pass set
        // new bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldavik.quotationpro.ui.settings.sales_user.SalesUserSettingsViewModel settingsViewModel = mSettingsViewModel;
        // Stays false when any link in the chain is null, which yields a hidden progress bar and
        // the translated label.
        boolean settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoading = false;
        java.lang.String settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoaderIdB = null;
        java.lang.String settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoader = null;
        int businessUpdateSuccessLiveDataVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> settingsViewModelUpdateSettingsResult = null;
        boolean settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoaderInvB = false;
        android.content.res.Resources btnSaveResourcesResourcesGetStringBusinessButtonUpdateBtnSaveResources = null;
        com.seldavik.quotationpro.data.remote.Status settingsViewModelUpdateSettingsResultStatus = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>> settingsViewModelUpdateSettingsResultValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the LiveData null; slot 0 is then registered with null,
                // so no LiveData from an earlier view model stays observed.
                if (settingsViewModel != null) {
                    // read settingsViewModel.updateSettingsResult
                    settingsViewModelUpdateSettingsResult = settingsViewModel.getUpdateSettingsResult();
                }
                // Re-registering on every pass keeps slot 0 on the LiveData of the current view
                // model; its updates return through onFieldChange as bit 0x1.
                updateLiveDataRegistration(0, settingsViewModelUpdateSettingsResult);


                if (settingsViewModelUpdateSettingsResult != null) {
                    // read settingsViewModel.updateSettingsResult.getValue()
                    settingsViewModelUpdateSettingsResultValue = settingsViewModelUpdateSettingsResult.getValue();
                }


                if (settingsViewModelUpdateSettingsResultValue != null) {
                    // read settingsViewModel.updateSettingsResult.getValue().getStatus()
                    settingsViewModelUpdateSettingsResultStatus = settingsViewModelUpdateSettingsResultValue.getStatus();
                }


                // Example: a status reporting loading gives true, so the progress bar is VISIBLE
                // and the label is empty; a null value or a non-loading status gives GONE and the
                // label.
                if (settingsViewModelUpdateSettingsResultStatus != null) {
                    // read settingsViewModel.updateSettingsResult.getValue().getStatus().isLoading()
                    settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoading = settingsViewModelUpdateSettingsResultStatus.isLoading();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read settingsViewModel.updateSettingsResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                businessUpdateSuccessLiveDataVISIBLEGONE = ((settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read !settingsViewModel.updateSettingsResult.getValue().getStatus().isLoading()
                settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoaderInvB = !settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoading;
            if((dirtyFlags & 0x7L) != 0) {
                if(settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoaderInvB) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // button label is empty while the update is loading
                if (settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoaderInvB) {
                    // read btnSave.getResources()
                    btnSaveResourcesResourcesGetStringBusinessButtonUpdateBtnSaveResources = btnSave.getResources();
                    // read btnSave.getResources().getString(R.string.business_button_update)
                    settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoader = btnSaveResourcesResourcesGetStringBusinessButtonUpdateBtnSaveResources.getString(R.string.business_button_update);
                    // read LocaleUtil.translate(btnSave.getResources().getString(R.string.business_button_update))
                    settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoaderIdB = com.seldavik.quotationpro.utils.LocaleUtil.translate(settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoader);
                }
                else {
                    settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoaderIdB = "";
                }
        }

        // Both views are written whenever any of the three input bits is set, since both derive
        // from the same loading flag.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoaderIdB);
            // mboundView2 is the progress bar in slot 2; GONE also frees its space in the layout.
            this.mboundView2.setVisibility(businessUpdateSuccessLiveDataVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
