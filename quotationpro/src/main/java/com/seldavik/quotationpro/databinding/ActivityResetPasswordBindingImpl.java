/*
 * Binds the reset-password screen to a ResetPasswordViewModel. The password field is two-way bound
 * to the view model's password LiveData, and each edit is also forwarded to onPasswordTextChanged.
 * The loading status of the result LiveData toggles a progress bar and blanks the change-password
 * button's text. Two observable slots feed mDirtyFlags, slot 0 for resetPassResult and slot 1 for
 * password, next to one bit for the view model and one for static content. executeBindings
 * snapshots and clears these bits and applies the masks 0xd and 0xe, so a password edit refreshes
 * only the text field while a result change refreshes only the button and progress bar.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.LocaleUtil;

/**
 * Implements the text-changed listener so the callback object built in the constructor can route
 * edits back into _internalCallbackOnTextChanged.
 */
public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because all seven views in the array, slots 0 to 6, are placed by their binding
        // slot and none by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView headerTitle;
    @NonNull
    private final android.widget.TextView headerSubtitle;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged inputPasswordCallback;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher on each edit and copies the EditText's current text into
        // viewModel.password, the reverse of the path that writes password into the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.value
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPassword);
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel
            com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordViewModel viewModel = mResetPasswordViewModel;

            // With no view model, or no password LiveData, the edit goes nowhere and only the view
            // keeps the text.
            if (viewModel != null) {
                // read viewModel.password
                viewModelPassword = viewModel.getPassword();
            }

            // Setting the value makes slot 1 report a change, which sets bit 0x2 and rebinds the
            // field. The library's setText leaves the view untouched when the text already
            // matches, so the round trip ends there.
            if (viewModelPassword != null) {
                // read viewModel.password.setValue(callbackArg_0)
                viewModelPassword.setValue(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the view array size, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 means two observable slots: 0 for resetPassResult and 1 for password. Slot 5
        // becomes the button and slot 4 the password field.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            );
        // Resets the tags left on the mapped views, including the private ones assigned below.
        this.btnChangePassword.setTag(null);
        this.inputPassword.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerTitle = (android.widget.TextView) bindings[1];
        this.headerTitle.setTag(null);
        this.headerSubtitle = (android.widget.TextView) bindings[2];
        this.headerSubtitle.setTag(null);
        this.passwordLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.passwordLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        this.inputPasswordCallback = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // The callback is assigned before this call because the first pass, with bit 0x8 set,
        // hands it to setTextWatcher; the field is final and is assigned nowhere else.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the static bit, but 0x8 lies inside both 0xd and 0xe, so the first
                // pass also computes the button, the progress bar and the password text.
                mDirtyFlags = 0x8L;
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
        // Variable id 12 is the only one this binding accepts; any other id returns false.
        if (12 == variableId) {
            setResetPasswordViewModel((com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResetPasswordViewModel(@Nullable com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordViewModel ResetPasswordViewModel) {
        this.mResetPasswordViewModel = ResetPasswordViewModel;
        synchronized(this) {
            // 0x4 is also in both masks, so a new view model makes the next pass re-read both
            // LiveData objects and re-register both slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 carries resetPassResult and slot 1 carries password. These numbers must match
            // the indexes passed to updateLiveDataRegistration in executeBindings.
            case 0 :
                return onChangeResetPasswordViewModelResetPassResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>>) object, fieldId);
            case 1 :
                return onChangeResetPasswordViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResetPasswordViewModelResetPassResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>> ResetPasswordViewModelResetPassResult, int fieldId) {
        // Only a whole-value change (field id 0) marks bit 0x1 and triggers a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetPasswordViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ResetPasswordViewModelPassword, int fieldId) {
        // Only a whole-value change marks bit 0x2, which later passes the 0xe mask alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives mid-pass sets fresh bits and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resetPasswordViewModelPassword = null;
        java.lang.String viewModelResetPassResultButtonTitle = null;
        int viewModelResetPassResultIsLoadingViewVISIBLEViewGONE = 0;
        com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordViewModel viewModel = mResetPasswordViewModel;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>> viewModelResetPassResult = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>> viewModelResetPassResultGetValue = null;
        boolean viewModelResetPassResultIsLoading = false;
        com.seldavik.quotationpro.data.remote.Status viewModelResetPassResultStatus = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8: a result change, a new view model or a full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.resetPassResult
                    viewModelResetPassResult = viewModel.getResetPassResult();
                }
                // Passing null when there is no view model drops any earlier observer in slot 0.
                updateLiveDataRegistration(0, viewModelResetPassResult);

                if (viewModelResetPassResult != null) {
                    // read viewModel.resetPassResult.getValue()
                    viewModelResetPassResultGetValue = viewModelResetPassResult.getValue();
                }

                if (viewModelResetPassResultGetValue != null) {
                    // read viewModel.resetPassResult.getValue().getStatus()
                    viewModelResetPassResultStatus = viewModelResetPassResultGetValue.getStatus();
                }

                // A null anywhere along the chain leaves isLoading false, which shows the idle
                // button text and hides the progress bar.
                if (viewModelResetPassResultStatus != null) {
                    // read viewModel.resetPassResult.getValue().getStatus().isLoading()
                    viewModelResetPassResultIsLoading = viewModelResetPassResultStatus.isLoading();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelResetPassResultIsLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read viewModel.resetPassResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                viewModelResetPassResultIsLoadingViewVISIBLEViewGONE = ((viewModelResetPassResultIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelResetPassResultIsLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read !viewModel.resetPassResult.getValue().getStatus().isLoading()
                viewModelResetPassResultIsLoading = !viewModelResetPassResultIsLoading;
                // read !viewModel.resetPassResult.getValue().getStatus().isLoading() ? @string/reset_pass_button : ""
                viewModelResetPassResultButtonTitle = ((viewModelResetPassResultIsLoading) ? (LocaleUtil.translate(this.btnChangePassword.getResources().getString(R.string.reset_pass_button))) : (""));
            }
            // 0xe is 0x2 | 0x4 | 0x8. Example: typing sets only 0x2, which fails 0xd and passes
            // 0xe, so only the password field is rebound, and a result change alone skips reading
            // password.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(1, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    resetPasswordViewModelPassword = viewModelPassword.getValue();
                }
            }
        }
        // A loading status gives a VISIBLE progress bar and an empty button label; otherwise the
        // bar is GONE and the translated reset_pass_button text shows.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnChangePassword, viewModelResetPassResultButtonTitle);
            this.progressBar.setVisibility(viewModelResetPassResultIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, resetPasswordViewModelPassword);
        }
        // The watcher and the inverse listener are installed only on a full invalidation. Both
        // read mResetPasswordViewModel when an event fires, so a new view model needs no
        // reinstall.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)inputPasswordCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, LocaleUtil.translate(this.headerTitle.getResources().getString(R.string.reset_pass_header)));
            this.headerSubtitle.setText(LocaleUtil.translate(this.headerSubtitle.getResources().getString(R.string.reset_pass_sub_header)));
            this.passwordLayout.setHint(LocaleUtil.translate(this.passwordLayout.getResources().getString(R.string.reset_pass_password_hint)));
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // viewModel
        com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordViewModel viewModel = mResetPasswordViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId and the three int arguments are ignored; only the new text reaches the view
        // model, and nothing happens while no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onPasswordTextChanged(callbackArg_0);
        }
    }
    // dirty flags: 0x1 resetPassResult, 0x2 password, 0x4 viewModel, 0x8 static texts and listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
