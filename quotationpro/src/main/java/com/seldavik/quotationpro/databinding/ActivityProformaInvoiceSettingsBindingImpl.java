/*
 * Binds the proforma invoice settings screen. It maps the inflated view tree to the base class's
 * view fields, keeps the save button and a progress bar in step with the view model's
 * update-settings result, and fills five input hints with translated strings. Changes arrive as
 * bits in mDirtyFlags: invalidateAll sets 0x4, setViewModel sets 0x2, and a change in the observed
 * LiveData sets 0x1 through onFieldChange; each path then requests a rebind. executeBindings later
 * takes and clears those bits under the same lock and writes only the views whose inputs the bits
 * cover.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ActivityProformaInvoiceSettingsBindingImpl extends ActivityProformaInvoiceSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array. These views fill slots 8 to 28 and
        // are found by id, while slots 0 to 7 are found by their layout tags. Each slot number
        // must match the index the private constructor reads for that view.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.llInvoiceTopMessage, 20);
        sViewsWithIds.put(R.id.llInvoiceBottomMessage, 21);
        sViewsWithIds.put(R.id.llBankInfoDisplayType, 22);
        sViewsWithIds.put(R.id.labelSelectedBankInfoDisplayType, 23);
        sViewsWithIds.put(R.id.llDisplayUpiDetails, 24);
        sViewsWithIds.put(R.id.labelSelectedDisplayUpiDetails, 25);
        sViewsWithIds.put(R.id.llSignatureBlockDisplay, 26);
        sViewsWithIds.put(R.id.labelSignatureBlockTitle, 27);
        sViewsWithIds.put(R.id.labelSelectedSignatureBlock, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Progress bar in slot 7, shown only while the update result reports loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView7;

    public ActivityProformaInvoiceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 29 covers slots 0 through 28, the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityProformaInvoiceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single LiveData watched as field 0. The casts pull each
        // view from its slot in the order the base constructor declares its parameters. A wrong
        // slot gives a ClassCastException if the types differ, or silently binds the wrong view if
        // they match.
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
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Views reached through slots 0 to 7 have their tags cleared after mapping, so the layout
        // tag does not stay on them.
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
        // setRootTag marks the root with this binding. invalidateAll then replaces the all-ones
        // initial flag value with 0x4, so the first pass sets the hints as well as the button and
        // progress-bar state.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already drives every write in
                // executeBindings: the 0x7 mask includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change. There are no
            // included layouts whose bindings would also need asking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted; any other id returns false and leaves the view model
        // unchanged. An object of another type under id 18 fails the cast with a
        // ClassCastException.
        if (18 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.settings.proforma_invoice.ProformaInvoiceSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.settings.proforma_invoice.ProformaInvoiceSettingsViewModel ViewModel) {
        // The field is written before the bit is set, and executeBindings reads mViewModel only
        // after taking the flags, so the rebind sees the new model. Null is allowed and leads to
        // the idle button state.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding's property 18 learn of the new model before the rebind is
        // requested.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, registered in executeBindings. Any other id
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateSettingsResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUpdateSettingsResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> ViewModelUpdateSettingsResult, int fieldId) {
        // fieldId 0 means the LiveData value changed. Setting 0x1 and returning true makes the
        // binding schedule a rebind; any other fieldId is ignored.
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
        // Copies and then clears the flags under the lock. A change arriving while views are being
        // written sets fresh bits, and a later pass picks it up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> viewModelUpdateSettingsResult = null;
        com.seldavik.quotationpro.ui.settings.proforma_invoice.ProformaInvoiceSettingsViewModel viewModel = mViewModel;
        int viewModelUpdateSettingsResultVisibilityGone = 0;
        java.lang.String btnSaveUpdateSettingsTextAndroidStringBusinessButtonUpdateBtnSaveResourcesGetStringRStringBusinessButtonUpdate = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>> viewModelUpdateSettingsResultGetValue = null;
        boolean viewModelUpdateSettingsResultLoading = false;
        boolean viewModelUpdateSettingsResultLoadingViewModelBtnSaveEnabled = false;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdateSettingsResultStatus = null;

        // Any of the three external bits recomputes the button text, enabled state and
        // progress-bar visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.updateSettingsResult
                    viewModelUpdateSettingsResult = viewModel.getUpdateSettingsResult();
                }
                // Watches the current LiveData as local field 0, so its later updates reach
                // onFieldChange. When the view model is null, this is called with null.
                updateLiveDataRegistration(0, viewModelUpdateSettingsResult);


                if (viewModelUpdateSettingsResult != null) {
                    // read viewModel.updateSettingsResult.getValue()
                    viewModelUpdateSettingsResultGetValue = viewModelUpdateSettingsResult.getValue();
                }


                // Each read stops at the first null. A missing view model, LiveData, value or
                // status all leave loading false, which is the idle state.
                if (viewModelUpdateSettingsResultGetValue != null) {
                    // read viewModel.updateSettingsResult.getValue().getStatus()
                    viewModelUpdateSettingsResultStatus = viewModelUpdateSettingsResultGetValue.getStatus();
                }


                if (viewModelUpdateSettingsResultStatus != null) {
                    // read viewModel.updateSettingsResult.getValue().getStatus().isLoading()
                    viewModelUpdateSettingsResultLoading = viewModelUpdateSettingsResultStatus.isLoading();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUpdateSettingsResultLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !viewModel.updateSettingsResult.getValue().getStatus().isLoading()
                viewModelUpdateSettingsResultLoadingViewModelBtnSaveEnabled = !viewModelUpdateSettingsResultLoading;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUpdateSettingsResultLoadingViewModelBtnSaveEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.updateSettingsResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                viewModelUpdateSettingsResultVisibilityGone = ((viewModelUpdateSettingsResultLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read viewModel.updateSettingsResult.getValue().getStatus().isLoading() ? "" : LocaleUtil.translate(BtnSave.getResources().getString(R.string.business_button_update))
                btnSaveUpdateSettingsTextAndroidStringBusinessButtonUpdateBtnSaveResourcesGetStringRStringBusinessButtonUpdate = ((viewModelUpdateSettingsResultLoading) ? "" : (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnSave.getResources().getString(R.string.business_button_update))));
        }
        // Example: a status with loading true gives button text "", a disabled button and a
        // VISIBLE progress bar. Loading false, or a null anywhere along the chain, gives the
        // translated update label, an enabled button and a GONE progress bar.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, btnSaveUpdateSettingsTextAndroidStringBusinessButtonUpdateBtnSaveResourcesGetStringRStringBusinessButtonUpdate);
            this.btnSave.setEnabled(viewModelUpdateSettingsResultLoadingViewModelBtnSaveEnabled);
            this.mboundView7.setVisibility(viewModelUpdateSettingsResultVisibilityGone);
        }
        // Hints depend on no variable, so only 0x4 from invalidateAll rewrites them; a new view
        // model alone leaves them as they are. Each string resource passes through
        // LocaleUtil.translate before it is set.
        if ((dirtyFlags & 0x4L) != 0) {
            this.inputBottomMessage.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputBottomMessage.getResources().getString(R.string.proforma_invoice_settings_bottom_message_hint)));
            this.inputPrefixNumber.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputPrefixNumber.getResources().getString(R.string.proforma_invoice_settings_number_prefix_hint)));
            this.inputSerialNumber.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputSerialNumber.getResources().getString(R.string.proforma_invoice_settings_serial_number_label)));
            this.inputTaxInPer.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputTaxInPer.getResources().getString(R.string.proforma_invoice_settings_tax_in_per_hint)));
            this.inputTopMessage.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputTopMessage.getResources().getString(R.string.proforma_invoice_settings_top_message_hint)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
