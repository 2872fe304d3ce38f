/*
 * Binds the receipt-settings layout to ReceiptSettingsViewModel. While the latest Resource status
 * of the model's update-settings LiveData is loading, it shows a progress bar and blanks the save
 * button text. Pending work is recorded as bits in mDirtyFlags under the instance lock: 0x1 when
 * the LiveData value changed, 0x2 when the model was replaced, and 0x4 for a full invalidation.
 * setViewModel, onFieldChange and invalidateAll set these bits and ask for a rebind.
 * executeBindings then takes and clears the bits in one step and touches only the views they
 * concern. The input hints pass through LocaleUtil.translate on full invalidation only, because
 * they do not depend on the model.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.settings.receipt.ReceiptSettingsViewModel;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class ActivityReceiptSettingsBindingImpl extends ActivityReceiptSettingsBinding {

    /**
     * Stays null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 6 to 22 hold views found by id that
     * carry no expressions, while slots 0 to 5 are filled from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.labelTax maps to slot 14, which the private constructor casts to TextView
        // and passes as labelTax.
        sViewsWithIds.put(R.id.llPrefixNumber, 6);
        sViewsWithIds.put(R.id.llSerialNumber, 7);
        sViewsWithIds.put(R.id.llReceiptType, 8);
        sViewsWithIds.put(R.id.labelProductHsn, 9);
        sViewsWithIds.put(R.id.labelSelectedReceiptType, 10);
        sViewsWithIds.put(R.id.llDiscountType, 11);
        sViewsWithIds.put(R.id.labelSelectedDiscountType, 12);
        sViewsWithIds.put(R.id.llTaxType, 13);
        sViewsWithIds.put(R.id.labelTax, 14);
        sViewsWithIds.put(R.id.labelSelectedTaxType, 15);
        sViewsWithIds.put(R.id.llTaxInPer, 16);
        sViewsWithIds.put(R.id.labelTaxInPer, 17);
        sViewsWithIds.put(R.id.llDisplayUpiDetails, 18);
        sViewsWithIds.put(R.id.labelSelectedDisplayUpiDetails, 19);
        sViewsWithIds.put(R.id.llSignatureBlockDisplay, 20);
        sViewsWithIds.put(R.id.labelSignatureBlockTitle, 21);
        sViewsWithIds.put(R.id.labelSelectedSignatureBlock, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the hierarchy under root and fills a 23-element array, one entry per slot
     * from 0 to 22.
     */
    public ActivityReceiptSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass parameter order: slot 4 is btnSave and slots 1 to 3 are
     * the prefix, serial and tax inputs. The 1 reserves the single observed field, local id 0, for
     * the update-result LiveData.
     */
    private ActivityReceiptSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clears the lookup tags now that the views are held in fields, so the tags are not read
        // again.
        this.btnSave.setTag(null);
        this.inputPrefixNumber.setTag(null);
        this.inputSerialNumber.setTag(null);
        this.inputTaxInPer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find the
        // existing instance.
        setRootTag(root);
        // Schedules the first pass with bit 0x4, so the hints are set even before any view model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x4 lies inside the 0x7 mask, so every view is
                // refreshed and the other bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; this layout has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, which tells the caller the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 18 is the binding id of the viewModel variable
        if (18 == variableId) {
            setViewModel((ReceiptSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. With a null model the pass unregisters the LiveData, treats the status as not
     * loading, hides the progress bar and shows the button text.
     */
    public void setViewModel(@Nullable ReceiptSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // runs.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered; any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateSettingsResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUpdateSettingsResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> ViewModelUpdateSettingsResult, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind that will read the new LiveData
            // value.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock means a change that arrives mid-pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSettingsResultGetValueGetStatusIsLoadingViewGONEViewVISIBLE = 0;
        com.seldavik.quotationpro.ui.settings.receipt.ReceiptSettingsViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSettingsResultGetValueGetStatusIsLoadingViewModelUpdateSettingsResultGetValueDataViewBLANK = false;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdateSettingsResultGetValueStatus = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> viewModelUpdateSettingsResult = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>> viewModelUpdateSettingsResultGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSettingsResultGetValueGetStatusIsLoading = false;
        java.lang.String btnSaveResourcesGetStringViewBLANK = null;
        android.content.res.Resources inputPrefixNumberResourcesGetString = null;
        java.lang.String inputPrefixNumberResourcesGetStringBoolean = null;
        android.content.res.Resources inputSerialNumberResourcesGetString = null;
        java.lang.String inputSerialNumberResourcesGetStringBoolean = null;
        android.content.res.Resources inputTaxInPerResourcesGetString = null;
        java.lang.String inputTaxInPerResourcesGetStringBoolean = null;

        // Any of the three reasons recomputes the loading state. A null model, LiveData, value or
        // status each leaves isLoading false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.updateSettingsResult
                    viewModelUpdateSettingsResult = viewModel.getUpdateSettingsResult();
                }
                // Moves the observer onto the current LiveData before its value is read: a
                // replaced model's old LiveData stops being watched, and null clears the watch.
                updateLiveDataRegistration(0, viewModelUpdateSettingsResult);


                if (viewModelUpdateSettingsResult != null) {
                    // read viewModel.updateSettingsResult.getValue()
                    viewModelUpdateSettingsResultGetValue = viewModelUpdateSettingsResult.getValue();
                }


                if (viewModelUpdateSettingsResultGetValue != null) {
                    // read viewModel.updateSettingsResult.getValue().getStatus()
                    viewModelUpdateSettingsResultGetValueStatus = viewModelUpdateSettingsResultGetValue.getStatus();
                }
                if (viewModelUpdateSettingsResultGetValueStatus != null) {
                    // read viewModel.updateSettingsResult.getValue().getStatus().isLoading()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSettingsResultGetValueGetStatusIsLoading = viewModelUpdateSettingsResultGetValueStatus.isLoading();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSettingsResultGetValueGetStatusIsLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !viewModel.updateSettingsResult.getValue().getStatus().isLoading()
                androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSettingsResultGetValueGetStatusIsLoadingViewModelUpdateSettingsResultGetValueDataViewBLANK = !androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSettingsResultGetValueGetStatusIsLoading;
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSettingsResultGetValueGetStatusIsLoadingViewModelUpdateSettingsResultGetValueDataViewBLANK) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // progress bar is shown only while loading
                androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSettingsResultGetValueGetStatusIsLoadingViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSettingsResultGetValueGetStatusIsLoading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // read !isLoading ? LocaleUtil.translate(btnSave.getResources().getString(R.string.business_button_update)) : ""
            btnSaveResourcesGetStringViewBLANK = androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSettingsResultGetValueGetStatusIsLoadingViewModelUpdateSettingsResultGetValueDataViewBLANK ? LocaleUtil.translate(this.btnSave.getResources().getString(R.string.business_button_update)) : "";
        }
        // Runs only on full invalidation, so a setViewModel call alone (bit 0x2) does not
        // re-translate the hints.
        if ((dirtyFlags & 0x4L) != 0) {



                // read inputPrefixNumber.getResources()
                inputPrefixNumberResourcesGetString = inputPrefixNumber.getResources();
                // read (R.string.receipt_settings_number_prefix_hint)
                inputPrefixNumberResourcesGetStringBoolean = inputPrefixNumberResourcesGetString.getString(R.string.receipt_settings_number_prefix_hint);

                // read inputSerialNumber.getResources()
                inputSerialNumberResourcesGetString = inputSerialNumber.getResources();
                // read (R.string.receipt_settings_serial_number_label)
                inputSerialNumberResourcesGetStringBoolean = inputSerialNumberResourcesGetString.getString(R.string.receipt_settings_serial_number_label);

                // read inputTaxInPer.getResources()
                inputTaxInPerResourcesGetString = inputTaxInPer.getResources();
                // read (R.string.receipt_settings_tax_in_per_hint)
                inputTaxInPerResourcesGetStringBoolean = inputTaxInPerResourcesGetString.getString(R.string.receipt_settings_tax_in_per_hint);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter compares against the current text and leaves the button alone when it is
            // equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, btnSaveResourcesGetStringViewBLANK);
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSettingsResultGetValueGetStatusIsLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Each hint goes through LocaleUtil.translate, the same path as the button label,
            // instead of being set straight from resources.
            this.inputPrefixNumber.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputPrefixNumberResourcesGetStringBoolean));
            this.inputSerialNumber.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputSerialNumberResourcesGetStringBoolean));
            this.inputTaxInPer.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputTaxInPerResourcesGetStringBoolean));
        }
    }
}
