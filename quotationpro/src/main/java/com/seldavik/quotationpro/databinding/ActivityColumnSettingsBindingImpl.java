/*
 * Binds the column-settings screen to a SettingsViewModel. The constructor resolves thirteen slots
 * of views and keeps the ones it needs. setSettingsViewModel and the observer on the view model's
 * update-settings LiveData only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the object's lock, follows a null-guarded chain to the loading
 * flag, and writes the save button text and progress-bar visibility, plus four translated input
 * hints on a full refresh. The bits are 0x1 for a changed result value, 0x2 for a replaced view
 * model and 0x4 for a full refresh.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.data.remote.Status;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class ActivityColumnSettingsBindingImpl extends ActivityColumnSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views without binding expressions fixed slots 7 to 12 of the bindings array by id;
        // slots 0 to 6 are located through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTaxLabel, 7);
        sViewsWithIds.put(R.id.llProductHsnLabel, 8);
        sViewsWithIds.put(R.id.llOtherChargesLabel, 9);
        sViewsWithIds.put(R.id.ivQty2Info, 10);
        sViewsWithIds.put(R.id.switchQty2Column, 11);
        sViewsWithIds.put(R.id.llQty2InputContainer, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    /**
     * The 13 slots cover indices 0 to 12, and slot 0 holds the root layout.
     */
    public ActivityColumnSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the local field count: one observed field, the update-settings LiveData, registered
     * as field 0.
     */
    private ActivityColumnSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (com.seldavik.quotationpro.utils.FlexibleSwitch) bindings[11]
            );
        // Clears the lookup tags used by mapBindings; from here on the views are reached through
        // the fields.
        btnSave.setTag(null);
        inputOtherChargesLabel.setTag(null);
        inputProductHsnLabel.setTag(null);
        inputQty2LabelValue.setTag(null);
        inputTaxLabel.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        // invalidateAll comes last so every view field is assigned before the scheduled
        // executeBindings reads it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4. The field starts as all ones, and the constructor's call here
     * lowers it before any pass. Bit 0x4 alone refreshes both the status views and the hints.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True between any setter or LiveData change and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 14 is taken and cast to SettingsViewModel; any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setSettingsViewModel((com.seldavik.quotationpro.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsViewModel(@Nullable com.seldavik.quotationpro.ui.settings.SettingsViewModel SettingsViewModel) {
        this.mSettingsViewModel = SettingsViewModel;
        // Bit 0x2 is set under the lock so a concurrent executeBindings cannot clear it unseen.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The new view model's LiveData is observed only once executeBindings re-registers field
        // 0.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsViewModelUpdateSettingsResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1 and returns true so the caller schedules a rebind; other ids leave
     * the flags alone.
     */
    private boolean onChangeSettingsViewModelUpdateSettingsResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> SettingsViewModelUpdateSettingsResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a change that arrives during the view
        // updates sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingsViewModelUpdateSettingsResultButtontext = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>> settingsViewModelUpdateSettingsResultValue = null;
        int progressBarVisibility = 0;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> settingsViewModelUpdateSettingsResult = null;
        boolean settingsViewModelUpdateSettingsResultValueLoading = false;
        Status settingsViewModelUpdateSettingsResultValueStatus = null;
        com.seldavik.quotationpro.ui.settings.SettingsViewModel settingsViewModel = mSettingsViewModel;

        // Example: a LiveData update gives dirtyFlags 0x1, which passes this test but skips the
        // 0x4 hint block.
        if ((dirtyFlags & 0x7L) != 0) {

                if (settingsViewModel != null) {
                    // read settingsViewModel.updateSettingsResult
                    settingsViewModelUpdateSettingsResult = settingsViewModel.getUpdateSettingsResult();
                }
                // Re-registers field 0 on each pass so observation follows a replaced view model's
                // LiveData; with no view model, null is passed.
                updateLiveDataRegistration(0, settingsViewModelUpdateSettingsResult);


                // Each link (view model, LiveData, value, status) is null-checked, and a missing
                // one leaves loading false, which is the idle state.
                if (settingsViewModelUpdateSettingsResult != null) {
                    // read settingsViewModel.updateSettingsResult.getValue()
                    settingsViewModelUpdateSettingsResultValue = settingsViewModelUpdateSettingsResult.getValue();
                }


                if (settingsViewModelUpdateSettingsResultValue != null) {
                    // read settingsViewModel.updateSettingsResult.getValue().status
                    settingsViewModelUpdateSettingsResultValueStatus = settingsViewModelUpdateSettingsResultValue.getStatus();
                }


                if (settingsViewModelUpdateSettingsResultValueStatus != null) {
                    // read settingsViewModel.updateSettingsResult.getValue().status.loading
                    settingsViewModelUpdateSettingsResultValueLoading = settingsViewModelUpdateSettingsResultValueStatus.isLoading();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(settingsViewModelUpdateSettingsResultValueLoading) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(!settingsViewModelUpdateSettingsResultValueLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read settingsViewModel.updateSettingsResult.getValue().status.loading ? "" : @string/business_button_update
                settingsViewModelUpdateSettingsResultButtontext = ((settingsViewModelUpdateSettingsResultValueLoading) ? "" : (LocaleUtil.translate(btnSave.getResources().getString(R.string.business_button_update))));
                // read settingsViewModel.updateSettingsResult.getValue().status.loading ? View.VISIBLE : View.GONE
                progressBarVisibility = ((settingsViewModelUpdateSettingsResultValueLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: loading true gives empty button text and a VISIBLE progress bar; loading
            // false or no value yet gives the translated update label and GONE.
            TextViewBindingAdapter.setText(this.btnSave, settingsViewModelUpdateSettingsResultButtontext);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // The hints depend on no variable, so only the full-refresh bit 0x4 from invalidateAll
        // reaches this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.inputOtherChargesLabel.setHint(LocaleUtil.translate(inputOtherChargesLabel.getResources().getString(R.string.column_settings_other_charges_hint)));
            this.inputProductHsnLabel.setHint(LocaleUtil.translate(inputProductHsnLabel.getResources().getString(R.string.column_settings_product_hsn_hint)));
            this.inputQty2LabelValue.setHint(LocaleUtil.translate(inputQty2LabelValue.getResources().getString(R.string.column_settings_qty2_input_hint)));
            this.inputTaxLabel.setHint(LocaleUtil.translate(inputTaxLabel.getResources().getString(R.string.column_settings_tax_hint)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
