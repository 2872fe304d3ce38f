/*
 * Fills the purchase order settings screen from its view model. While the view model's update
 * result reports a loading status, the progress bar shows and the save button text is blank;
 * otherwise the bar is gone and the button shows the translated update label. State lives in
 * mDirtyFlags, guarded by the object's lock: 0x1 means the observed update LiveData changed, 0x2
 * that a new view model was set, and 0x4 a full refresh from invalidateAll. The setters and the
 * change callback only set bits and request a rebind. executeBindings takes and clears the bits,
 * re-registers the observer, walks the nullable chain to the status and writes the views, and it
 * sets the input hints only on a full refresh.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.data.model.remote.BaseResponse;
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse;
import com.seldavik.quotationpro.data.remote.Resource;
import com.seldavik.quotationpro.data.remote.Status;
import com.seldavik.quotationpro.ui.settings.purchase_order.PurchaseOrderSettingsViewModel;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class ActivityPurchaseOrderSettingsBindingImpl extends ActivityPurchaseOrderSettingsBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 28 are views found by id; slots 0 to 7 (root, the five inputs, the save
        // button and the progress bar) get no entry here, and the 29 passed to mapBindings is one
        // past the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPrefixNumber, 8);
        sViewsWithIds.put(R.id.llSerialNumber, 9);
        sViewsWithIds.put(R.id.llDiscountType, 10);
        sViewsWithIds.put(R.id.labelSelectedDiscountType, 11);
        sViewsWithIds.put(R.id.llTaxType, 12);
        sViewsWithIds.put(R.id.labelTax, 13);
        sViewsWithIds.put(R.id.labelSelectedTaxType, 14);
        sViewsWithIds.put(R.id.llTaxInPer, 15);
        sViewsWithIds.put(R.id.labelTaxInPer, 16);
        sViewsWithIds.put(R.id.llProductHsnType, 17);
        sViewsWithIds.put(R.id.labelProductHsn, 18);
        sViewsWithIds.put(R.id.labelSelectedProductHsnType, 19);
        sViewsWithIds.put(R.id.llQuotationTopMessage, 20);
        sViewsWithIds.put(R.id.llQuotationBottomMessage, 21);
        sViewsWithIds.put(R.id.llBankInfoDisplayType, 22);
        sViewsWithIds.put(R.id.labelSelectedBankInfoDisplayType, 23);
        sViewsWithIds.put(R.id.llDisplayUpiDetails, 24);
        sViewsWithIds.put(R.id.labelSelectedDisplayUpiDetails, 25);
        sViewsWithIds.put(R.id.llSignatureBlockDisplay, 26);
        sViewsWithIds.put(R.id.labelSignatureBlockTitle, 27);
        sViewsWithIds.put(R.id.labelSelectedSignatureBlock, 28);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The progress bar whose visibility follows the loading status of the update result.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView7;

    public ActivityPurchaseOrderSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseOrderSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed fields: only local field 0, the update result
        // LiveData, is ever registered.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            );
        // The tags of the bound views and the root are cleared before setRootTag attaches this
        // binding to root.
        this.btnSave.setTag(null);
        this.inputBottomMessage.setTag(null);
        this.inputPrefixNumber.setTag(null);
        this.inputSerialNumber.setTag(null);
        this.inputTaxInPer.setTag(null);
        this.inputTopMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value is replaced by 0x4
        // and the first pass is a full refresh that also sets the hints.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is pending; the read takes the lock that every writer of
        // mDirtyFlags also takes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setSettingsViewModel((PurchaseOrderSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsViewModel(@Nullable PurchaseOrderSettingsViewModel SettingsViewModel) {
        // Stores first, then sets 0x2 under the lock, notifies property 14 and requests a rebind;
        // null is allowed and makes the next pass treat the status as not loading.
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the update result LiveData registered in executeBindings; any other id
        // is not watched and returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsViewModelUpdateSettingsResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsViewModelUpdateSettingsResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> SettingsViewModelUpdateSettingsResult, int fieldId) {
        // Only fieldId 0, a change of the LiveData's whole value, sets 0x1 and returns true so a
        // rebind follows; other ids are ignored.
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
        // The bits are copied and cleared in one locked step, so a change that arrives during this
        // pass sets bits again and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Resource<BaseResponse<BusinessSettingsResponse>>> settingsViewModelUpdateSettingsResult = null;
        String settingsViewModelUpdateSettingsResultBtnSaveAndroidStringBusinessButtonUpdateBtnSaveAndroidStringEmptyString = null;
        Status settingsViewModelUpdateSettingsResultGetValueGetStatus = null;
        PurchaseOrderSettingsViewModel settingsViewModel = mSettingsViewModel;
        int settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoadingViewVISIBLEViewGONE = 0;
        Resource<BaseResponse<BusinessSettingsResponse>> settingsViewModelUpdateSettingsResultGetValue = null;
        // Starting false means a null view model, LiveData, value or status is treated as not
        // loading: the bar is GONE and the button shows its label.
        boolean settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoading = false;
        boolean settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoadingInv = false;

        // Any of the three trigger bits recomputes the loading state and the button text together.
        if ((dirtyFlags & 0x7L) != 0) {

                if (settingsViewModel != null) {
                    // read settingsViewModel.updateSettingsResult
                    settingsViewModelUpdateSettingsResult = settingsViewModel.getUpdateSettingsResult();
                }
            // Runs on each such pass, also with null, so the observation for local field 0 follows
            // whichever LiveData the current view model returns.
            updateLiveDataRegistration(0, settingsViewModelUpdateSettingsResult);

                if (settingsViewModelUpdateSettingsResult != null) {
                    // read settingsViewModel.updateSettingsResult.getValue()
                    settingsViewModelUpdateSettingsResultGetValue = settingsViewModelUpdateSettingsResult.getValue();
                }

                if (settingsViewModelUpdateSettingsResultGetValue != null) {
                    // read settingsViewModel.updateSettingsResult.getValue().getStatus()
                    settingsViewModelUpdateSettingsResultGetValueGetStatus = settingsViewModelUpdateSettingsResultGetValue.getStatus();
                }

                if (settingsViewModelUpdateSettingsResultGetValueGetStatus != null) {
                    // read settingsViewModel.updateSettingsResult.getValue().getStatus().isLoading()
                    settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoading = settingsViewModelUpdateSettingsResultGetValueGetStatus.isLoading();
                }
            // The branch bits go into the local copy of the flags only; mDirtyFlags itself is left
            // as cleared above.
            if((dirtyFlags & 0x7L) != 0) {
                if(settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Worked case: a loading status gives isLoading true and Inv false, so the text is
                // empty and the bar is VISIBLE; any other status or a null link gives Inv true,
                // the translated business_button_update string and GONE.
                settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoadingInv = !settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoading;
            // the progress bar is shown only while the update is loading
            settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoadingViewVISIBLEViewGONE = ((settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoadingInv ? 0x10L : 0x8L;
            }
            // the button text is hidden while the update is loading
            settingsViewModelUpdateSettingsResultBtnSaveAndroidStringBusinessButtonUpdateBtnSaveAndroidStringEmptyString = ((settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoadingInv) ? (LocaleUtil.translate(btnSave.getResources().getString(R.string.business_button_update))) : (""));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The button text and the bar's visibility both come from the same boolean, so after a
            // pass the two always match.
            TextViewBindingAdapter.setText(this.btnSave, settingsViewModelUpdateSettingsResultBtnSaveAndroidStringBusinessButtonUpdateBtnSaveAndroidStringEmptyString);
            this.mboundView7.setVisibility(settingsViewModelUpdateSettingsResultGetValueGetStatusIsLoadingViewVISIBLEViewGONE);
        }
        // Runs only when 0x4 is set, that is on the first pass and after invalidateAll; a new view
        // model or a LiveData change leaves the hints as they are, and each hint is its string
        // resource passed through LocaleUtil.translate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.inputBottomMessage.setHint(LocaleUtil.translate(this.inputBottomMessage.getResources().getString(R.string.purchase_order_settings_bottom_message_hint)));
            this.inputPrefixNumber.setHint(LocaleUtil.translate(this.inputPrefixNumber.getResources().getString(R.string.purchase_order_settings_number_prefix_hint)));
            this.inputSerialNumber.setHint(LocaleUtil.translate(this.inputSerialNumber.getResources().getString(R.string.purchase_order_settings_serial_number_hint)));
            this.inputTaxInPer.setHint(LocaleUtil.translate(this.inputTaxInPer.getResources().getString(R.string.purchase_order_settings_tax_in_per_hint)));
            this.inputTopMessage.setHint(LocaleUtil.translate(this.inputTopMessage.getResources().getString(R.string.purchase_order_settings_top_message_hint)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
