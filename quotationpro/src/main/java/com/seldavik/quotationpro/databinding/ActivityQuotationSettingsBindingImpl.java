/*
 * Keeps the quotation settings screen's save button and progress bar in step with the view model's
 * update-settings request, and fills the translated hints of the five input fields. Views are
 * located once by mapBindings into a 28-slot array. After that, setViewModel, a LiveData change or
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose inputs changed. Any of bits
 * 0x1 to 0x4 recomputes the loading state, while only bit 0x4 rewrites the hints.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.data.model.remote.BaseResponse;
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse;
import com.seldavik.quotationpro.data.remote.Resource;
import com.seldavik.quotationpro.data.remote.Status;
import com.seldavik.quotationpro.ui.settings.quotation.QuotationSettingsViewModel;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class ActivityQuotationSettingsBindingImpl extends ActivityQuotationSettingsBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 7 are filled from binding
     * tags instead (root, five inputs, button, progress bar), so the ids here use slots 8 to 27,
     * which fits the array size of 28.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llDocumentPrefix, 8);
        sViewsWithIds.put(R.id.llDocumentNumber, 9);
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
        sViewsWithIds.put(R.id.llDocumentTopMessage, 20);
        sViewsWithIds.put(R.id.llDocumentBottomMessage, 21);
        sViewsWithIds.put(R.id.llBankInfoDisplayType, 22);
        sViewsWithIds.put(R.id.labelSelectedBankInfoDisplayType, 23);
        sViewsWithIds.put(R.id.llDisplayUpiDetails, 24);
        sViewsWithIds.put(R.id.labelSelectedDisplayUpiDetails, 25);
        sViewsWithIds.put(R.id.llSignatureBlockDisplay, 26);
        sViewsWithIds.put(R.id.labelSelectedSignatureBlock, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Private because only executeBindings uses it, showing or hiding it from the update-result
     * status.
     */
    @NonNull
    private final android.widget.ProgressBar loadingProgress;

    /**
     * 28 is the total slot count passed to mapBindings: one slot per mapped view, both tagged and
     * id-only.
     */
    public ActivityQuotationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument's index must match the slot its view was mapped to. For example, btnSave comes
     * from slot 6 and inputDocumentPrefix from slot 1, so swapping indices would cast the wrong
     * views or fail the cast. The 1 passed to super reserves the single observable slot used for
     * updateSettingsResult.
     */
    private ActivityQuotationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Tags on the bound views are cleared once the views are mapped, leaving getTag free for
        // screen code.
        this.btnSave.setTag(null);
        this.inputDocumentBottomMessage.setTag(null);
        this.inputDocumentNumber.setTag(null);
        this.inputDocumentPrefix.setTag(null);
        this.inputDocumentTopMessage.setTag(null);
        this.inputTaxPercentage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[7];
        this.loadingProgress.setTag(null);
        // setRootTag stores this binding on the root so that DataBindingUtil.getBinding can find
        // it later. invalidateAll comes last because it schedules executeBindings, which needs
        // every field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x4. That bit also passes the 0x7
                // mask, so the next pass recomputes the loading state as well as the hints, and no
                // pending 0x1 or 0x2 work is lost.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; the read takes the same lock the writers
            // use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the viewModel id (18), so a caller setting variables generically
        // can tell that other ids were ignored.
        boolean variableSet = true;
        // 18: id of the viewModel variable
        if (18 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.settings.quotation.QuotationSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.settings.quotation.QuotationSettingsViewModel ViewModel) {
        // The field is written before the lock is taken. executeBindings reads mViewModel after
        // taking the same lock, so it sees the new model together with bit 0x2.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the bindable viewModel property (id 18) before the rebind request,
        // so two-way or dependent bindings also learn of the new model.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered in executeBindings for
        // updateSettingsResult; any other slot returns false, so no rebind is requested for it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateSettingsResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData emission arrives with fieldId 0. It sets bit 0x1 and returns true, which makes
     * ViewDataBinding request a rebind.
     */
    private boolean onChangeViewModelUpdateSettingsResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse>>> ViewModelUpdateSettingsResult, int fieldId) {
        // 0: any property changed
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
        // Snapshot and clear under the lock, so bits set by another thread during this pass are
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local below defaults to the not-loading case. A null view model, LiveData, value
        // or status therefore ends with the progress bar GONE and the update label shown.
        QuotationSettingsViewModel viewModel = mViewModel;
        int loadingProgressVisibility = 0;
        Status viewModelUpdateSettingsResultDataStatus = null;
        String saveButtonText = null;
        LiveData<Resource<BaseResponse<BusinessSettingsResponse>>> viewModelUpdateSettingsResult = null;
        Resource<BaseResponse<BusinessSettingsResponse>> viewModelUpdateSettingsResultData = null;
        boolean viewModelUpdateSettingsResultDataStatusIsLoading = false;

        // Example: after setViewModel, the dirty bits are 0x2. Since 0x2 & 0x7 = 2, this block
        // runs, while 0x2 & 0x4 = 0 skips the hint block further down.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.updateSettingsResult
                    viewModelUpdateSettingsResult = viewModel.getUpdateSettingsResult();
                }
                // Called even when the LiveData is null, so slot 0 drops whatever the previous
                // view model's LiveData was and an old model's results stop driving the views.
                updateLiveDataRegistration(0, viewModelUpdateSettingsResult);

                if (viewModelUpdateSettingsResult != null) {
                    // read viewModel.updateSettingsResult.getValue()
                    viewModelUpdateSettingsResultData = viewModelUpdateSettingsResult.getValue();
                }

                if (viewModelUpdateSettingsResultData != null) {
                    // read viewModel.updateSettingsResult.getValue().getStatus()
                    viewModelUpdateSettingsResultDataStatus = viewModelUpdateSettingsResultData.getStatus();
                }

                if (viewModelUpdateSettingsResultDataStatus != null) {
                    // read viewModel.updateSettingsResult.getValue().getStatus().isLoading()
                    viewModelUpdateSettingsResultDataStatusIsLoading = viewModelUpdateSettingsResultDataStatus.isLoading();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUpdateSettingsResultDataStatusIsLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                boolean viewModelUpdateSettingsResultDataStatusNotLoading = !viewModelUpdateSettingsResultDataStatusIsLoading;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUpdateSettingsResultDataStatusNotLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // progress is shown only while the update is loading
                loadingProgressVisibility = ((viewModelUpdateSettingsResultDataStatusIsLoading) ? (View.VISIBLE) : (View.GONE));
                // button text is hidden while the update is loading
                saveButtonText = ((viewModelUpdateSettingsResultDataStatusNotLoading) ? (LocaleUtil.translate(this.btnSave.getResources().getString(R.string.business_button_update))) : (""));
        }

        // Text and visibility are written in the same pass, so while loading the button label is
        // empty exactly when the progress bar is visible.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.btnSave, saveButtonText);
            this.loadingProgress.setVisibility(loadingProgressVisibility);
        }
        // Hints depend on no variable, so only invalidateAll (bit 0x4) rewrites them. Translations
        // are taken at that moment, so a later locale change is not reflected until the next
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.inputDocumentBottomMessage.setHint(LocaleUtil.translate(this.inputDocumentBottomMessage.getResources().getString(R.string.quotation_settings_bottom_message_hint)));
            this.inputDocumentNumber.setHint(LocaleUtil.translate(this.inputDocumentNumber.getResources().getString(R.string.quotation_settings_serial_number_hint)));
            this.inputDocumentPrefix.setHint(LocaleUtil.translate(this.inputDocumentPrefix.getResources().getString(R.string.quotation_settings_number_prefix_hint)));
            this.inputDocumentTopMessage.setHint(LocaleUtil.translate(this.inputDocumentTopMessage.getResources().getString(R.string.quotation_settings_top_message_hint)));
            this.inputTaxPercentage.setHint(LocaleUtil.translate(this.inputTaxPercentage.getResources().getString(R.string.quotation_settings_tax_in_per_hint)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
