/*
 * Binds the pending-information screen to a PendingInformationViewModel. It observes two LiveData
 * results, the user update and the business-info update, and uses their loading states to set the
 * update button's text and the progress bar's visibility. Changes arrive through setViewModel,
 * onFieldChange and invalidateAll, and each ORs a bit into mDirtyFlags. executeBindings later
 * takes and clears those bits and recomputes only what they cover. Text typed into the
 * business-category field flows the other way, through the OnTextChanged callback into the view
 * model.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.seldavik.quotationpro.BR;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.data.model.remote.BaseResponse;
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse;
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse;
import com.seldavik.quotationpro.data.remote.Resource;
import com.seldavik.quotationpro.data.remote.Status;
import com.seldavik.quotationpro.ui.home.PendingInformationViewModel;
import com.seldavik.quotationpro.utils.LocaleUtil;

/**
 * Besides binding views, the class is the OnTextChanged listener: mCallback51 is built with this
 * object and source id 1, so edits to inputBusinessCategory come back into
 * _internalCallbackOnTextChanged.
 */
public class ActivityPendingInformationBindingImpl extends ActivityPendingInformationBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only two views are looked up by id, into slots 6 and 7. The remaining slots 0 to 5 are
        // not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cppContainer, 6);
        sViewsWithIds.put(R.id.btnLetsChat, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    // listeners
    @NonNull
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback51;

    /**
     * Bit set of pending changes: 0x1 is the user-update result, 0x2 the business-info result, 0x4
     * a replaced view model and 0x8 a full invalidation. Starting at -1 marks every bit dirty
     * until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityPendingInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates eight slots, one for each index 0 to 7 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPendingInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching registration indices 0 and 1 used
        // in executeBindings and onFieldChange. Slot 6 holds the included country-picker layout,
        // and the field is null when that slot is empty.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.Button) bindings[4]
            , (bindings[6] != null ? com.seldavik.quotationpro.databinding.LayoutCountryPickerViewBinding.bind((android.view.View) bindings[6]) : null)
            , (android.widget.EditText) bindings[3]
            );
        // Each bound view's tag is set back to null once a field holds it.
        this.btnUpdate.setTag(null);
        this.inputBusinessCategory.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // Queues the first full pass, which attaches the text watcher, sets the hint and computes
        // the loading state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone makes every check in executeBindings pass,
                // since each mask there includes it or is set from it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a change that arrived during
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is accepted; returning false tells the caller that this binding has no
        // variable with the given id.
        if (18 == variableId) {
            setViewModel((PendingInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PendingInformationViewModel ViewModel) {
        // Replacing the model flags 0x4, which falls under the 0xf mask. The next pass therefore
        // re-reads both LiveData getters and moves the registrations to the new model's objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration: 0 is the user-update
        // result and 1 the business-info result. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateUserResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>>) object, fieldId);
            case 1 :
                return onChangeViewModelUpdateBusinessInfoResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse>>>) object, fieldId);        }
        return false;
    }
    private boolean onChangeViewModelUpdateUserResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>> ViewModelUpdateUserResult, int fieldId) {
        // Only a whole-value change (BR._all) dirties 0x1; any other field id returns false and
        // sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateBusinessInfoResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse>>> ViewModelUpdateBusinessInfoResult, int fieldId) {
        // Same rule as the user result, but it sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that lands while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelUpdateUserResultIsLoading = false;
        boolean viewModelUpdateBusinessInfoResultIsLoading = false;
        int loadingVisibility = 0;
        java.lang.String btnUpdateText = null;
        com.seldavik.quotationpro.ui.home.PendingInformationViewModel viewModel = mViewModel;

        // Any of the four external bits leads to re-reading the user-update result. A null model,
        // LiveData, Resource or Status each leave its loading flag false.
        if ((dirtyFlags & 0xfL) != 0) {
            LiveData<Resource<BaseResponse<AuthResponse>>> viewModelUpdateUserResult = null;
            Resource<BaseResponse<AuthResponse>> viewModelUpdateUserResultValue = null;
            Status viewModelUpdateUserResultStatus = null;
            if (viewModel != null) {
                viewModelUpdateUserResult = viewModel.getUpdateUserResult();
            }
            // Called even when the LiveData is null, so the index-0 registration follows whichever
            // model is current.
            updateLiveDataRegistration(0, viewModelUpdateUserResult);
            if (viewModelUpdateUserResult != null) {
                viewModelUpdateUserResultValue = viewModelUpdateUserResult.getValue();
            }
            if (viewModelUpdateUserResultValue != null) {
                viewModelUpdateUserResultStatus = viewModelUpdateUserResultValue.getStatus();
            }
            if (viewModelUpdateUserResultStatus != null) {
                viewModelUpdateUserResultIsLoading = viewModelUpdateUserResultStatus.isLoading();
            }
            // the business info result is only read while the user update is not loading
            if (viewModelUpdateUserResultIsLoading) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        // While the user update is loading, the business-info result is neither read nor
        // re-registered and its flag stays false; the combined state is loading in that case
        // regardless.
        if ((dirtyFlags & 0x40L) != 0) {
            LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> viewModelUpdateBusinessInfoResult = null;
            Resource<BaseResponse<BusinessUpdateResponse>> viewModelUpdateBusinessInfoResultValue = null;
            Status viewModelUpdateBusinessInfoResultStatus = null;
            if (viewModel != null) {
                viewModelUpdateBusinessInfoResult = viewModel.getUpdateBusinessInfoResult();
            }
            updateLiveDataRegistration(1, viewModelUpdateBusinessInfoResult);
            if (viewModelUpdateBusinessInfoResult != null) {
                viewModelUpdateBusinessInfoResultValue = viewModelUpdateBusinessInfoResult.getValue();
            }
            if (viewModelUpdateBusinessInfoResultValue != null) {
                viewModelUpdateBusinessInfoResultStatus = viewModelUpdateBusinessInfoResultValue.getStatus();
            }
            if (viewModelUpdateBusinessInfoResultStatus != null) {
                viewModelUpdateBusinessInfoResultIsLoading = viewModelUpdateBusinessInfoResultStatus.isLoading();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Loading if either request is loading. Example: user not loading and business loading
            // gives isLoading true, so loadingVisibility keeps its initial 0 (View.VISIBLE) and
            // the button text is empty. With both idle the bar becomes GONE and the button shows
            // the translated update label.
            boolean isLoading = viewModelUpdateUserResultIsLoading ? true : viewModelUpdateBusinessInfoResultIsLoading;
            if (isLoading) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            boolean notLoading = !isLoading;
            if (!isLoading) {
                loadingVisibility = View.GONE;
            }
            if (notLoading) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            // the button shows no text while a request is loading
            btnUpdateText = notLoading ? LocaleUtil.translate(this.btnUpdate.getResources().getString(R.string.pending_information_button_update)) : "";
        }
        // Button text and progress-bar visibility are pushed on any external change, using the
        // values computed above.
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.btnUpdate, btnUpdateText);
            this.mboundView5.setVisibility(loadingVisibility);
        }
        // Only a full invalidation (0x8) attaches the text watcher and sets the translated hint,
        // so setting a new view model does not attach the listener again.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputBusinessCategory, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback51, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.mboundView2.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView2.getResources().getString(R.string.business_category_hint)));
        }
    }

    /**
     * sourceId is not checked, because mCallback51 is the only callback wired to this listener.
     * Only the new text is forwarded and the start, before and count arguments are dropped.
     * Nothing happens while no view model is set.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.seldavik.quotationpro.ui.home.PendingInformationViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBusinessCategoryTextChanged(((java.lang.CharSequence)(callbackArg_0)));
        }
    }
}
