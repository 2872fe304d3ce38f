/*
 * Connects the change-password screen to a ChangePasswordViewModel. The two password fields are
 * two-way bound to its password and confirmPassword MutableLiveData, and each edit is also
 * forwarded to a text-changed handler on the view model. The reset button's text and a progress
 * bar's visibility follow the loading status of changePasswordResult. All pending work is kept as
 * bits in mDirtyFlags: 0x1 confirmPassword, 0x2 changePasswordResult, 0x4 password, 0x8 view model
 * replaced, and 0x10 full invalidation. LiveData notifications and setViewModel set bits and
 * request a rebind, and executeBindings then takes and clears the bits, re-registers observers and
 * pushes values into the views.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

/**
 * Implementing the listener lets both OnTextChanged callbacks created in the constructor, with ids
 * 1 and 2, dispatch into _internalCallbackOnTextChanged.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * Both tables are null: the layout has no included layouts and no extra id-only views for
     * mapBindings to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * bindings[4], shown only while the result status reports loading and set to GONE otherwise.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback8;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputConfirmPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Transform
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputConfirmPassword);
            // Events of viewModel
            com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Getters of viewModel.getConfirmPassword()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = viewModel.getConfirmPassword();
                if (viewModelConfirmPassword != null) {
                    // Setters of viewModel.getConfirmPassword()
                    viewModelConfirmPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow as the confirm listener but for inputPassword and viewModel.password, whose
     * observer is slot 2 and sets bit 0x4.
     */
    private androidx.databinding.InverseBindingListener inputPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Transform
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPassword);
            // Events of viewModel
            com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Getters of viewModel.getPassword()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    // Setters of viewModel.getPassword()
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1;
    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with 5 gathers the layout's five views into an array indexed 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots: 0 confirmPassword, 1
        // changePasswordResult, 2 password. bindings[3] is the button, [2] the confirm field and
        // [1] the password field.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // The tags were only needed to locate the views, so they are cleared before setRootTag
        // marks the root.
        this.btnResetPassword.setTag(null);
        this.inputConfirmPassword.setTag(null);
        this.inputPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        mCallback7 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // Guarantees the first executeBindings sets the hints, attaches the text watchers and
        // reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is inside every mask tested in executeBindings
                // (0x19, 0x1a, 0x1c and 0x10), so every section runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over means executeBindings has not yet run since the last change,
            // because only that method clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18, the same id setViewModel notifies, is the only one accepted. Any other id returns
        // false so the caller knows the variable was not taken.
        if (18 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordViewModel ViewModel) {
        // Bit 0x8 is part of the 0x19, 0x1a and 0x1c masks. Replacing the view model therefore
        // re-reads and re-registers all three LiveData, moving observers off the old model's data.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. An unknown slot returns
        // false and leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelChangePasswordResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks a rebind. Any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangePasswordResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>> ViewModelChangePasswordResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
        boolean viewModelGetChangePasswordResultValueStatusIsLoading = false;
        java.lang.String viewModelConfirmPasswordValue = null;
        java.lang.String btnResetPasswordText = null;
        com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordViewModel viewModel = mViewModel;
        int viewModelGetChangePasswordResultValueStatusIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPasswordValue = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>> viewModelGetChangePasswordResultValue = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>> viewModelChangePasswordResult = null;
        com.seldavik.quotationpro.data.remote.Status viewModelGetChangePasswordResultValueStatus = null;

        // 0x1f covers bits 0x1 through 0x10, so any data-related change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1. For example, a setValue on confirmPassword sets only 0x1
            // and so runs just this read and the matching setText.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    // Called even when the LiveData is null. Slot 0 then follows whatever the
                    // current view model returns, and observing stops when there is none.
                    updateLiveDataRegistration(0, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.getValue()
                        viewModelConfirmPasswordValue = viewModelConfirmPassword.getValue();
                    }
            }
            // 0x1a is 0x10 | 0x8 | 0x2, so a new result value or a new view model re-evaluates the
            // loading state.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.changePasswordResult
                        viewModelChangePasswordResult = viewModel.getChangePasswordResult();
                    }
                    updateLiveDataRegistration(1, viewModelChangePasswordResult);


                    if (viewModelChangePasswordResult != null) {
                        // read viewModel.changePasswordResult.getValue()
                        viewModelGetChangePasswordResultValue = viewModelChangePasswordResult.getValue();
                    }
                    // A null anywhere in the chain (LiveData, value or status) leaves isLoading
                    // false. For example, a Resource whose status is null gives the button its
                    // label and hides the progress bar.
                    if (viewModelGetChangePasswordResultValue != null) {
                        // read viewModel.changePasswordResult.getValue().status
                        viewModelGetChangePasswordResultValueStatus = viewModelGetChangePasswordResultValue.getStatus();
                    }


                    if (viewModelGetChangePasswordResultValueStatus != null) {
                        // read viewModel.changePasswordResult.getValue().status.isLoading()
                        viewModelGetChangePasswordResultValueStatusIsLoading = viewModelGetChangePasswordResultValueStatus.isLoading();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelGetChangePasswordResultValueStatusIsLoading) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.changePasswordResult.getValue().status.isLoading() ? View.VISIBLE : View.GONE
                viewModelGetChangePasswordResultValueStatusIsLoadingViewVISIBLEViewGONE = ((viewModelGetChangePasswordResultValueStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read viewModel.changePasswordResult.getValue().status.isLoading() ? "" : com.seldavik.quotationpro.utils.LocaleUtil.translate(btnResetPassword.getResources().getString(R.string.change_password_button))
                btnResetPasswordText = ((viewModelGetChangePasswordResultValueStatusIsLoading) ? ("") : (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnResetPassword.getResources().getString(R.string.change_password_button))));
            }
            // 0x1c is 0x10 | 0x8 | 0x4, covering password edits, a view model change and full
            // invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(2, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordValue = viewModelPassword.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnResetPassword, btnResetPasswordText);
            this.mboundView4.setVisibility(viewModelGetChangePasswordResultValueStatusIsLoadingViewVISIBLEViewGONE);
        }
        // Bit 0x10 is set only by invalidateAll. Hints and text watchers are therefore applied on
        // a full invalidation, not on each value change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.inputConfirmPassword.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputConfirmPassword.getResources().getString(R.string.change_password_repeat_new_password)));
            // The only non-null callbacks are the on-change callback and the inverse listener, so
            // each edit both calls the view model's handler and writes the LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputConfirmPassword, null, mCallback8, null, inputConfirmPasswordandroidTextAttrChanged);
            this.inputPassword.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputPassword.getResources().getString(R.string.change_password_new_password)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, null, mCallback7, null, inputPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Writes the confirmPassword value read above, which is null when there is no view
            // model or no LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputConfirmPassword, viewModelConfirmPasswordValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, viewModelPasswordValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnTextChanged(int callbackArg, CharSequence cs, int start, int before, int count) {
        // callbackArg is the id given when the callback was created: 1 routes the password field
        // and 2 the confirm field. Only cs is forwarded, and a null view model drops the event.
        switch (callbackArg) {
            case 1: {
                com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPasswordTextChanged(cs);
                }
                break;
            }
            case 2: {
                com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onConfirmPasswordTextChanged(cs);
                }
                break;
            }
        }
    }
}
