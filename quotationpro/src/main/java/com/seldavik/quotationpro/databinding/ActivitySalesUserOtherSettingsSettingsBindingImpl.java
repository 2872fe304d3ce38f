/*
 * Binds the sales-user other-settings screen to a SalesUserSettingsViewModel by mapping the
 * inflated views into slots and watching the view model's update-settings LiveData. On each rebind
 * it shows the progress bar and blanks the save button's label while that result reports loading.
 * Setting the view model, or a change in the watched LiveData, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the object lock, walks
 * the chain from view model to LiveData to value to status, and writes the button text and the
 * progress visibility. The two switches are only mapped into slots and handed to the base class,
 * with no bound values.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ActivitySalesUserOtherSettingsSettingsBindingImpl extends ActivitySalesUserOtherSettingsSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each switch's view id to its slot in the array built by mapBindings; the
        // constructor's casts show that slots 0 to 2 hold the root layout, the save button and the
        // progress bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switchDisplayQuotationModule, 3);
        sViewsWithIds.put(R.id.switchDisplaySalesUserInfoOnDocument, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public ActivitySalesUserOtherSettingsSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array: slots 0 to 2 plus the two switch slots 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySalesUserOtherSettingsSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only slot 0, the update-settings LiveData,
        // is ever registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (com.seldavik.quotationpro.utils.FlexibleSwitch) bindings[3]
            , (com.seldavik.quotationpro.utils.FlexibleSwitch) bindings[4]
            );
        // Tags are cleared once mapBindings has found the views, and setRootTag then marks the
        // root with this binding.
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Field initializers have already run at this point, so invalidateAll replaces the
        // all-ones start value of mDirtyFlags with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; executeBindings tests the mask 0x7, so this bit
                // recomputes the same outputs as the other two.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still waiting; executeBindings resets the field to 0
            // when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14, the same id this class passes to notifyPropertyChanged, is handled; any
        // other id leaves the binding untouched and returns false, so the caller can tell the
        // variable is not part of this layout.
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
            // 0x2 marks the view model as replaced; its LiveData is looked up and observed on the
            // next executeBindings, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; with a field count of 1, no
        // other local id exists.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsViewModelUpdateSettingsResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsViewModelUpdateSettingsResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> SettingsViewModelUpdateSettingsResult, int fieldId) {
        // Only field id 0 dirties the binding; with any other id false is returned and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 marks a new value in the observed LiveData.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset in one locked step, so a change that arrives while the views
        // are being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldavik.quotationpro.ui.settings.sales_user.SalesUserSettingsViewModel settingsViewModel = mSettingsViewModel;
        // This false default is what the chain yields when any link is null: a hidden progress bar
        // and the translated button label.
        boolean settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoading = false;
        java.lang.String settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoaderIdB = null;
        java.lang.String settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoader = null;
        int businessUpdateSuccessLiveDataVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> settingsViewModelUpdateSettingsResult = null;
        boolean settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoaderInvB = false;
        android.content.res.Resources btnSaveResourcesResourcesGetStringSalesUserOtherSettingsButtonBtnSaveResources = null;
        com.seldavik.quotationpro.data.remote.Status settingsViewModelUpdateSettingsResultStatus = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>> settingsViewModelUpdateSettingsResultValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the LiveData null, so slot 0 is registered with null
                // and the binding no longer follows any LiveData from an earlier view model.
                if (settingsViewModel != null) {
                    // read settingsViewModel.updateSettingsResult
                    settingsViewModelUpdateSettingsResult = settingsViewModel.getUpdateSettingsResult();
                }
                // Registration is redone on every pass so slot 0 always follows the LiveData the
                // current view model returns; its changes come back through onFieldChange as bit
                // 0x1.
                updateLiveDataRegistration(0, settingsViewModelUpdateSettingsResult);


                if (settingsViewModelUpdateSettingsResult != null) {
                    // read settingsViewModel.updateSettingsResult.getValue()
                    settingsViewModelUpdateSettingsResultValue = settingsViewModelUpdateSettingsResult.getValue();
                }


                if (settingsViewModelUpdateSettingsResultValue != null) {
                    // read settingsViewModel.updateSettingsResult.getValue().getStatus()
                    settingsViewModelUpdateSettingsResultStatus = settingsViewModelUpdateSettingsResultValue.getStatus();
                }


                // Example: a status whose isLoading is true gives loading true, so the progress
                // bar becomes VISIBLE and the label is empty; a null value, a null status or a
                // non-loading status keeps it false, giving GONE and the label.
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
                    btnSaveResourcesResourcesGetStringSalesUserOtherSettingsButtonBtnSaveResources = btnSave.getResources();
                    // read btnSave.getResources().getString(R.string.sales_user_other_settings_button)
                    settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoader = btnSaveResourcesResourcesGetStringSalesUserOtherSettingsButtonBtnSaveResources.getString(R.string.sales_user_other_settings_button);
                    // read LocaleUtil.translate(btnSave.getResources().getString(R.string.sales_user_other_settings_button))
                    settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoaderIdB = com.seldavik.quotationpro.utils.LocaleUtil.translate(settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoader);
                }
                else {
                    settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoaderIdB = "";
                }
        }

        // Both views are written whenever any of the three bits is set, since both come from the
        // same loading flag.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, settingsViewModelUpdateSettingsSettingsViewModelUpdateSettingsResultStatusLoaderIdB);
            // mboundView2 is the progress bar from slot 2; View.GONE also removes it from layout,
            // not only from sight.
            this.mboundView2.setVisibility(businessUpdateSuccessLiveDataVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
