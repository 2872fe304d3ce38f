/*
 * Binds the forgot-password bottom sheet to a ForgotPasswordViewModel. The email field stays in
 * two-way sync with the model's email LiveData, and the forgot-password result's loading status
 * drives the send button label and the progress bar. Setting the view model, calling
 * invalidateAll, or a change in either observed LiveData ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then snapshots those bits and writes only the views they cover. Typed
 * text leaves the field two ways: the inverse listener writes it into the email LiveData, and the
 * text-changed callback hands it to onEmailTextChanged.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.generated.callback.OnTextChanged;
import com.seldavik.quotationpro.ui.auth.forgot_password.ForgotPasswordViewModel;
import com.seldavik.quotationpro.utils.LocaleUtil;

/**
 * Implementing OnTextChanged.Listener lets mCallback25 route keystrokes back into this instance
 * through _internalCallbackOnTextChanged.
 */
public class DialogSheetForgotPasswordBindingImpl extends DialogSheetForgotPasswordBinding implements OnTextChanged.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The superclass exposes only btnSend and inputEmailAddress, so the other bound views are kept
     * here; mboundView11 wraps the included bottom-sheet handle layout.
     */
    private final CoordinatorLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LayoutBottomSheetHandleBinding mboundView11;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextInputLayout mboundView4;
    private final ProgressBar mboundView7;
    /**
     * Forwards the field's text changes to _internalCallbackOnTextChanged with source id 1.
     * executeBindings attaches it to the field only on a full invalidate.
     */
    private final TextViewBindingAdapter.OnTextChanged mCallback25;
    /**
     * This is the return half of the two-way email binding. It copies the field's current text
     * into the model's email LiveData and does nothing when the model or its email is null. The
     * write marks bit 0x2 and rebinds the field with the same text, which the adapter's setText
     * leaves alone when it already matches.
     */
    private InverseBindingListener inputEmailAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputEmailAddress);
            ForgotPasswordViewModel forgotPassViewModel = mForgotPassViewModel;
            if (forgotPassViewModel != null) {
                MutableLiveData<String> email = forgotPassViewModel.getEmail();
                if (email != null) {
                    email.setValue(textString);
                }
            }
        }
    };
    /**
     * The bits mean: 0x1 result LiveData changed, 0x2 email changed, 0x4 view model replaced, 0x8
     * full invalidate. The value -1 holds every bit until the constructor's invalidateAll narrows
     * it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public DialogSheetForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The view array has nine slots, indexes 0 to 8. There is no id map, so each view is
        // located by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogSheetForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are declared: slot 0 holds the result LiveData and slot 1 holds
        // email, the same indexes that onFieldChange and updateLiveDataRegistration use.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[6]
                , (android.widget.EditText) bindings[5]
        );
        // Each tag is cleared once its view has been found.
        this.btnSend.setTag(null);
        this.inputEmailAddress.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 8 is the included handle; when it is absent the field stays null and binding still
        // succeeds.
        Object childBinding11 = bindings[8];
        this.mboundView11 = childBinding11 != null ? LayoutBottomSheetHandleBinding.bind((android.view.View) childBinding11) : null;
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnTextChanged(this, 1);
        // Starts from bit 0x8 so the first pass installs the text watcher and static texts as well
        // as the model-driven values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x8 falls inside both masks 0xd and 0xe as well
            // as 0x8 itself, so every block runs.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 is the only variable accepted; any other id changes nothing and returns false.
        if (3 == variableId) {
            setForgotPassViewModel((com.seldavik.quotationpro.ui.auth.forgot_password.ForgotPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setForgotPassViewModel(com.seldavik.quotationpro.ui.auth.forgot_password.ForgotPasswordViewModel ForgotPassViewModel) {
        this.mForgotPassViewModel = ForgotPassViewModel;
        synchronized (this) {
            // Bit 0x4 reruns both the result block and the email block, which fetch the LiveData
            // objects from the new model and move the observers onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateLiveDataRegistration: 0 is the result and 1
        // is email. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeForgotPassViewModelForgotPassResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>>) object, fieldId);
            case 1:
                return onChangeForgotPassViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeForgotPassViewModelForgotPassResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>> ForgotPassViewModelForgotPassResult, int fieldId) {
        // Only fieldId 0, a change of the whole value, counts. Returning true tells the base class
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeForgotPassViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ForgotPassViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean forgotPassResultIsLoading = false;
        boolean forgotPassResultNotLoading = false;
        com.seldavik.quotationpro.ui.auth.forgot_password.ForgotPasswordViewModel forgotPassViewModel = mForgotPassViewModel;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.auth.AuthResponse>>> forgotPassViewModelForgotPassResult = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> forgotPassViewModelEmail = null;
        java.lang.String buttonBtnSendName = null;
        com.seldavik.quotationpro.data.remote.Resource forgotPassResultGetValue = null;
        com.seldavik.quotationpro.data.remote.Status forgotPassResultStatus = null;
        java.lang.String forgotPassViewModelEmailGetValue = null;
        int progressBarVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers the result, the view model and a full invalidate. For example, when
            // only the email changes the flags are 0x2, and 0x2 & 0xd is 0, so the button and
            // progress bar keep their values.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (forgotPassViewModel != null) {
                        // read forgotPassViewModel.forgotPassResult
                        forgotPassViewModelForgotPassResult = forgotPassViewModel.getForgotPassResult();
                    }
                // Moves the slot 0 observer onto the current result LiveData. Passing null drops
                // any earlier registration, so a replaced model stops driving these views.
                updateLiveDataRegistration(0, forgotPassViewModelForgotPassResult);


                if (forgotPassViewModelForgotPassResult != null) {
                    // read forgotPassViewModel.forgotPassResult.getValue()
                    forgotPassResultGetValue = forgotPassViewModelForgotPassResult.getValue();
                }


                // If the model, LiveData, value or status is null, isLoading stays false and the
                // sheet shows its idle state.
                if (forgotPassResultGetValue != null) {
                    // read forgotPassViewModel.forgotPassResult.getValue().getStatus()
                    forgotPassResultStatus = forgotPassResultGetValue.getStatus();
                }


                if (forgotPassResultStatus != null) {
                    // read forgotPassViewModel.forgotPassResult.getValue().getStatus().isLoading()
                    forgotPassResultIsLoading = forgotPassResultStatus.isLoading();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(forgotPassResultIsLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read !forgotPassResult.isLoading()
                    forgotPassResultNotLoading = !forgotPassResultIsLoading;

                if((dirtyFlags & 0xdL) != 0) {
                    if(forgotPassResultNotLoading) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read forgotPassResult.isLoading() ? View.VISIBLE : View.GONE
                progressBarVisibility = ((forgotPassResultIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read !forgotPassResult.isLoading() ? LocaleUtil.translate(btnSend.getResources().getString(R.string.forgot_pass_button)) : ""
                buttonBtnSendName = ((forgotPassResultNotLoading) ? (LocaleUtil.translate(btnSend.getResources().getString(R.string.forgot_pass_button))) : (""));
            }

            // Mask 0xe covers email, the view model and a full invalidate. The email is read
            // through the same null-tolerant chain, so a missing model or LiveData yields null
            // text, and slot 1 follows whichever email LiveData is current.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (forgotPassViewModel != null) {
                        // read forgotPassViewModel.email
                        forgotPassViewModelEmail = forgotPassViewModel.getEmail();
                    }
                updateLiveDataRegistration(1, forgotPassViewModelEmail);


                    if (forgotPassViewModelEmail != null) {
                        // read forgotPassViewModel.email.getValue()
                        forgotPassViewModelEmailGetValue = forgotPassViewModelEmail.getValue();
                    }
            }
        }

        // For example, a loading status makes the progress bar VISIBLE and the button label empty.
        // Any other status gives GONE and the translated forgot_pass_button string.
        if ((0xdL & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSend, buttonBtnSendName);
            this.mboundView7.setVisibility(progressBarVisibility);
        }
        if ((0xeL & dirtyFlags) != 0) {

            // Pushes the model's email into the field; text equal to what the field already shows
            // is not rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmailAddress, forgotPassViewModelEmailGetValue);
        }
        // Runs only on a full invalidate. It installs one watcher that carries both the view-model
        // callback and the inverse listener, then fills the header, sub-header and hint with
        // LocaleUtil translations.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmailAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback25, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, LocaleUtil.translate(mboundView2.getResources().getString(R.string.forgot_pass_header)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, LocaleUtil.translate(mboundView3.getResources().getString(R.string.forgot_pass_sub_header)));
            this.mboundView4.setHint(LocaleUtil.translate(mboundView4.getResources().getString(R.string.forgot_pass_email_hint)));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        com.seldavik.quotationpro.ui.auth.forgot_password.ForgotPasswordViewModel forgotPassViewModel = mForgotPassViewModel;
        // forgotPassViewModel != null
        boolean forgotPassViewModelJavaLangObjectNull = false;



        // The model is read once into a local, so the null check and the call see the same object,
        // and typing is ignored while no model is set. Only the new text goes to the model; start,
        // before and count are dropped.
        forgotPassViewModelJavaLangObjectNull = (forgotPassViewModel) != (null);
        if (forgotPassViewModelJavaLangObjectNull) {



            forgotPassViewModel.onEmailTextChanged(callbackArg_0);
        }
    }
}
