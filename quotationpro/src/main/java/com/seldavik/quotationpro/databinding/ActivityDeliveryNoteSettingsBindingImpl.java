/*
 * Binds the delivery note settings screen to a DeliveryNoteSettingsViewModel. It keeps the save
 * button label and a progress bar in step with the status held in the view model's
 * updateSettingsResult LiveData, and fills five input hints with translated strings. Pending work
 * is kept as bits in mDirtyFlags: a LiveData change sets 0x1, setViewModel sets 0x2 and
 * invalidateAll sets 0x4. Each of these marks a bit and requests a rebind. executeBindings later
 * takes and clears the bits, re-reads the view model chain and writes the views.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class ActivityDeliveryNoteSettingsBindingImpl extends ActivityDeliveryNoteSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression are found by id and placed at slots 8 to 28 of the
        // bindings array. Slots 0 to 7 hold the root, the five inputs, the save button and the
        // progress bar.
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
    @NonNull
    private final android.widget.ProgressBar mboundView7;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;


    public ActivityDeliveryNoteSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 29 is the size of the bindings array, one slot past the highest index, 28, used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityDeliveryNoteSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the updateSettingsResult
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
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            );
        // These views were found by their layout tags during mapping, and the tags are cleared
        // once the references are held.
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
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // Schedules the first full pass; without it the hints and the button text would stay as
        // the layout left them until some change arrived.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 falls inside the 0x7 mask, so it re-reads the whole
                // view model chain, and it also refreshes the static hints.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 18 is handled, and it is routed to setViewModel. Any other id returns
        // false and changes nothing, telling the caller this layout has no such variable.
        if (18 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The rebind runs later and reads mViewModel then, so a second call before it runs simply
        // replaces the model.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot that updateLiveDataRegistration fills in executeBindings; no
        // other slot exists, so other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateSettingsResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUpdateSettingsResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> ViewModelUpdateSettingsResult, int fieldId) {
        // Only fieldId 0, a change to the whole LiveData value, sets bit 0x1; returning true makes
        // the base class schedule a rebind.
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
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being written sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> viewModelUpdateSettingsResult = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>> viewModelUpdateSettingsResultGetValue = null;
        boolean viewModelUpdateSettingsResultGetValueStatusLoading = false;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdateSettingsResultGetValueStatus = null;
        int viewModelUpdateSettingsResultGetValueStatusLoadingViewVISIBLEViewGONE = 0;
        com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelUpdateSettingsResultGetValueStatusLoadingBtnSaveAndroidStringStringsBusinessButtonUpdateBtnSaveAndroidStringStringsEmpty = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSettingsResultGetValueStatusLoading = false;

        // Any of the three source bits re-reads viewModel, then its LiveData, then the value, then
        // the status, then isLoading. The read stops at the first null, and a null anywhere leaves
        // loading false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.updateSettingsResult
                    viewModelUpdateSettingsResult = viewModel.getUpdateSettingsResult();
                }
                // Called even with null, so that when the view model or its LiveData changes, the
                // old LiveData stops being observed in slot 0 and the new one takes its place.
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
                    viewModelUpdateSettingsResultGetValueStatusLoading = viewModelUpdateSettingsResultGetValueStatus.isLoading();
                }
            // Bits 0x20 and 0x40 here, and 0x8 and 0x10 below, only mark in the local copy which
            // branch was taken; they are not written back to mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUpdateSettingsResultGetValueStatusLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !viewModel.updateSettingsResult.getValue().getStatus().isLoading()
                androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSettingsResultGetValueStatusLoading = !viewModelUpdateSettingsResultGetValueStatusLoading;
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSettingsResultGetValueStatusLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.updateSettingsResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                viewModelUpdateSettingsResultGetValueStatusLoadingViewVISIBLEViewGONE = viewModelUpdateSettingsResultGetValueStatusLoading ? android.view.View.VISIBLE : android.view.View.GONE;
                // read !viewModel.updateSettingsResult.getValue().getStatus().isLoading() ? translated @string/business_button_update : ""
                viewModelUpdateSettingsResultGetValueStatusLoadingBtnSaveAndroidStringStringsBusinessButtonUpdateBtnSaveAndroidStringStringsEmpty = ((androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSettingsResultGetValueStatusLoading) ? (LocaleUtil.translate(btnSave.getResources().getString(R.string.business_button_update))) : (""));
        }
        // Worked example: while the status is loading, the progress bar is VISIBLE and the button
        // label is empty. When loading is false, or no view model or value exists yet, the
        // progress bar is GONE and the button shows the translated business_button_update text.
        // The spinner and the label therefore never show together.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, viewModelUpdateSettingsResultGetValueStatusLoadingBtnSaveAndroidStringStringsBusinessButtonUpdateBtnSaveAndroidStringStringsEmpty);
            this.mboundView7.setVisibility(viewModelUpdateSettingsResultGetValueStatusLoadingViewVISIBLEViewGONE);
        }
        // The hints depend on no variable, so they are written only on a full invalidation such as
        // the first pass, not on view model or LiveData changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.inputBottomMessage.setHint(LocaleUtil.translate(this.inputBottomMessage.getResources().getString(R.string.delivery_note_settings_bottom_message_hint)));
            this.inputPrefixNumber.setHint(LocaleUtil.translate(this.inputPrefixNumber.getResources().getString(R.string.delivery_note_settings_number_prefix_hint)));
            this.inputSerialNumber.setHint(LocaleUtil.translate(this.inputSerialNumber.getResources().getString(R.string.delivery_note_settings_serial_number_label)));
            this.inputTaxInPer.setHint(LocaleUtil.translate(this.inputTaxInPer.getResources().getString(R.string.delivery_note_settings_tax_in_per_hint)));
            this.inputTopMessage.setHint(LocaleUtil.translate(this.inputTopMessage.getResources().getString(R.string.delivery_note_settings_top_message_hint)));
        }
    }
}
