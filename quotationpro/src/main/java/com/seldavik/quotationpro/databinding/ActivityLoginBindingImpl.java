/*
 * Keeps the login screen's views in step with a LoginViewModel through the Android Data Binding
 * library. The constructor maps the layout's views once and schedules a full pass.
 * setLoginViewModel and the LiveData callbacks in onFieldChange only set bits in mDirtyFlags.
 * executeBindings later reads and clears those bits to decide which views to refresh. Four
 * LiveData sources are watched in slots 0 to 3: login result, email, password and current auth
 * type; together they drive the login button text and the email, Google and Facebook progress
 * bars. Typing flows the other way: watchers on both input fields forward each change to the view
 * model and write the text back into its email and password LiveData.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

/**
 * Holds the view references and the dirty-bit bookkeeping, and receives both text-change callbacks
 * itself, telling them apart by the source id each OnTextChanged was built with.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array,
     * so mapBindings can find them by id instead of by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 19 to 22 continue after the 19 tagged views at slots 0 to 18, giving the 23 slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgYoutube, 19);
        sViewsWithIds.put(R.id.btnGoogle, 20);
        sViewsWithIds.put(R.id.btnFacebook, 21);
        sViewsWithIds.put(R.id.btnGoogle1, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These views are bound only by this class, not exposed by the parent binding; each is taken
     * once in the constructor from its bindings slot.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Progress bar for the email login, driven by emailProgressVisibility.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Input layouts 4 and 6 only ever receive their hint text, for the email and password fields.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView6;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback65;
    /**
     * Both watchers call back into _internalCallbackOnTextChanged on this object; source id 1
     * marks the email field and 2 the password field.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback66;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputEmailAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the email field's text changes and copies the current text into
        // viewModel.email, the reverse of the setText in executeBindings; it does nothing while no
        // view model or email LiveData exists.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmailAddress);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.auth.login.LoginViewModel viewModel = mLoginViewModel;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // getEmail is read on each change, so a view model set after the watcher was wired
                // is still reached.
                viewModelEmail = viewModel.getEmail();
                // viewModel.email != null
                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // setValue updates the LiveData on the calling thread; because this binding
                    // observes it in slot 1, the change sets bit 0x2 and rebinds the email field.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the password field, writing into viewModel.password, which is observed
        // in slot 2 and sets bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel
            com.seldavik.quotationpro.ui.auth.login.LoginViewModel viewModel = mLoginViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();
                // viewModel.password != null
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array: slots 0 to 22 hold every view mapped from the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding tracks, matching ids 0 to 3 in
        // onFieldChange; the other arguments hand the parent its public views from their slots.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ProgressBar) bindings[18]
            );
        // Clears the tags that located each view during mapping, for the parent's views and the
        // local ones alike.
        this.btnLogin.setTag(null);
        this.inputEmailAddress.setTag(null);
        this.inputPassword.setTag(null);
        this.labelContactUs.setTag(null);
        this.labelForgotPassword.setTag(null);
        this.labelRegisterHere.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.pbFacebookLogin.setTag(null);
        this.pbGoogleLogin.setTag(null);
        this.pbGoogleLogin1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        mCallback66 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        // Schedules the first full pass, which sets every label, hint and watcher; the all-ones
        // starting value of mDirtyFlags is replaced here by the single full-pass bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is the full-pass bit: every mask tested against the stored flags in executeBindings
        // (0x3f, 0x39, 0x32, 0x34 and 0x20) includes it, so the next pass refreshes everything.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // requestRebind defers the work, so executeBindings runs later rather than inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is the full-pass bit or a LiveData change
            // not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for the login view model; any other id returns false, so callers
        // know the variable does not belong to this layout.
        if (5 == variableId) {
            setLoginViewModel((com.seldavik.quotationpro.ui.auth.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.seldavik.quotationpro.ui.auth.login.LoginViewModel LoginViewModel) {
        // Bit 0x10 makes the next pass re-read every view-model source, because 0x10 is in the
        // 0x39, 0x32 and 0x34 masks.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding are told property 5 changed before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // the login result, 1 email, 2 password and 3 the current auth type. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelLoginResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginViewModelCurrentAuthType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelLoginResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>> LoginViewModelLoginResult, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which asks for a rebind; any other fieldId
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in the 0x39 mask only, so a new login result recomputes the button
                    // text and progress bars but leaves the input fields alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in the 0x32 mask only, so an email change refreshes just the email
                    // field.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is in the 0x34 mask only, so a password change refreshes just the
                    // password field.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelCurrentAuthType(androidx.lifecycle.LiveData<java.lang.String> LoginViewModelCurrentAuthType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is in the 0x39 mask, so a new auth type recomputes the progress bars and
                    // button text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. It reads the view-model values the dirty bits require
     * and derives branch bits above 0x3f for the auth-type comparisons. It then writes only the
     * views whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change arriving during the pass sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one view model even if setLoginViewModel runs
        // meanwhile.
        com.seldavik.quotationpro.ui.auth.login.LoginViewModel loginViewModel = mLoginViewModel;
        boolean loginViewModelLoginResultLoading = false;
        java.lang.String loginViewModelEmailGetValue = null;
        java.lang.String loginViewModelPasswordGetValue = null;
        java.lang.String loginViewModelCurrentAuthTypeValue = null;
        boolean currentAuthTypeIsFacebook = false;
        boolean currentAuthTypeIsGoogle = false;
        boolean currentAuthTypeIsEmail = false;
        java.lang.String btnLoginText = null;
        int emailProgressVisibility = 0;
        int googleProgressVisibility = 0;
        int facebookProgressVisibility = 0;

        // All view-model reads are skipped when none of the six low bits is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x39 covers login result (0x1), auth type (0x8), view model (0x10) and full pass
            // (0x20).
            if ((dirtyFlags & 0x39L) != 0) {

                    // read viewModel.loginResult
                    androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>> loginViewModelLoginResult = null;
                    // With no view model, every read below stays null, loading stays false and all
                    // progress bars end up GONE.
                    if (loginViewModel != null) {

                    loginViewModelLoginResult = loginViewModel.getLoginResult();
                    }
                    // Re-registers slot 0 on the current LiveData so later values reach
                    // onFieldChange; passing null drops the slot's observer.
                    updateLiveDataRegistration(0, loginViewModelLoginResult);

                    // read viewModel.loginResult.getValue()
                    com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken> loginViewModelLoginResultValue = null;
                    if (loginViewModelLoginResult != null) {

                    loginViewModelLoginResultValue = loginViewModelLoginResult.getValue();
                    }

                    // read viewModel.loginResult.getValue().status
                    com.seldavik.quotationpro.data.remote.Status loginViewModelLoginResultStatus = null;
                    // A missing result or status leaves loading false.
                    if (loginViewModelLoginResultValue != null) {

                    loginViewModelLoginResultStatus = loginViewModelLoginResultValue.getStatus();
                    }

                    // read viewModel.loginResult.getValue().status.loading
                    if (loginViewModelLoginResultStatus != null) {

                    loginViewModelLoginResultLoading = loginViewModelLoginResultStatus.isLoading();
                    }
                    // Loading sets 0x200, 0x800 and 0x80000 (the email, Google and Facebook
                    // comparisons), and their union 0x80a00 gates the auth-type read below. Not
                    // loading sets the 0x40500 bits instead, so the auth type is not read in this
                    // pass.
                    if(loginViewModelLoginResultLoading) {
                            dirtyFlags |= 0x80a00L;
                    }
                    else {
                            dirtyFlags |= 0x40500L;
                    }
            }
            // 0x32 covers email (0x2), view model (0x10) and full pass (0x20).
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.email
                    androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelEmail = null;
                    if (loginViewModel != null) {

                    loginViewModelEmail = loginViewModel.getEmail();
                    }
                    // Observing slot 1 is what routes the inverse listener's setValue back into
                    // this binding.
                    updateLiveDataRegistration(1, loginViewModelEmail);

                    // read viewModel.email.getValue()
                    if (loginViewModelEmail != null) {

                    loginViewModelEmailGetValue = loginViewModelEmail.getValue();
                    }
            }
            // 0x34 covers password (0x4), view model and full pass.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.password
                    androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPassword = null;
                    if (loginViewModel != null) {

                    loginViewModelPassword = loginViewModel.getPassword();
                    }
                    updateLiveDataRegistration(2, loginViewModelPassword);

                    // read viewModel.password.getValue()
                    if (loginViewModelPassword != null) {

                    loginViewModelPasswordGetValue = loginViewModelPassword.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80a00L) != 0) {

                // read viewModel.currentAuthType
                androidx.lifecycle.LiveData<java.lang.String> loginViewModelCurrentAuthType = null;
                // Reached only while loading; slot 3 is registered here so auth-type changes set
                // bit 0x8.
                if (loginViewModel != null) {

                loginViewModelCurrentAuthType = loginViewModel.getCurrentAuthType();
                }
                updateLiveDataRegistration(3, loginViewModelCurrentAuthType);

                // read viewModel.currentAuthType.getValue()
                if (loginViewModelCurrentAuthType != null) {

                loginViewModelCurrentAuthTypeValue = loginViewModelCurrentAuthType.getValue();
                }
        }
        // Each comparison runs only if its branch bit is set, and a null auth type leaves its flag
        // false. For example, while loading with the auth type equal to AuthType.GOOGLE's value,
        // only currentAuthTypeIsGoogle becomes true.
        if ((dirtyFlags & 0x80000L) != 0) {

                // read AuthType.FACEBOOK.getAuthValue()
                java.lang.String facebookAuthValue = com.seldavik.quotationpro.ui.auth.login.AuthType.FACEBOOK.getAuthValue();
                if(loginViewModelCurrentAuthTypeValue != null){
                      // equals is called on the view-model value, so a null auth value from the
                      // enum just yields false.
                      currentAuthTypeIsFacebook = loginViewModelCurrentAuthTypeValue.equals(facebookAuthValue);
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                // read AuthType.GOOGLE.getAuthValue()
                java.lang.String googleAuthValue = com.seldavik.quotationpro.ui.auth.login.AuthType.GOOGLE.getAuthValue();
                if(loginViewModelCurrentAuthTypeValue != null){
                      currentAuthTypeIsGoogle = loginViewModelCurrentAuthTypeValue.equals(googleAuthValue);
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // read AuthType.EMAIL.getAuthValue()
                java.lang.String emailAuthValue = com.seldavik.quotationpro.ui.auth.login.AuthType.EMAIL.getAuthValue();
                if(loginViewModelCurrentAuthTypeValue != null){
                      currentAuthTypeIsEmail = loginViewModelCurrentAuthTypeValue.equals(emailAuthValue);
                }
        }

        // Derived values are recomputed only for the 0x39 causes; editing the email or password
        // alone leaves the button and progress bars as they were.
        if ((dirtyFlags & 0x39L) != 0) {
            // a progress bar only shows while loading and for the auth type in use
            if (!loginViewModelLoginResultLoading) {
                currentAuthTypeIsEmail = false;
            }
            if (!loginViewModelLoginResultLoading) {
                currentAuthTypeIsGoogle = false;
            }
            if (!loginViewModelLoginResultLoading) {
                currentAuthTypeIsFacebook = false;
            }
            // The bits set from here to the notEmailLoading branch record which way each choice
            // went; the view updates below use the local booleans.
            if(currentAuthTypeIsEmail) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            if((dirtyFlags & 0x39L) != 0) {
                if(currentAuthTypeIsGoogle) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x39L) != 0) {
                if(currentAuthTypeIsFacebook) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Example: loading with the auth type equal to EMAIL makes the email progress bar
            // VISIBLE and the Google and Facebook bars GONE. notEmailLoading is then false, so the
            // button text becomes the empty string.
            emailProgressVisibility = ((currentAuthTypeIsEmail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            boolean notEmailLoading = !currentAuthTypeIsEmail;
            googleProgressVisibility = ((currentAuthTypeIsGoogle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            facebookProgressVisibility = ((currentAuthTypeIsFacebook) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x39L) != 0) {
                if(notEmailLoading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // the button text is hidden while the e-mail login is loading
            btnLoginText = ((notEmailLoading) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(this.btnLogin.getResources().getString(R.string.login_button))) : (""));
        }
        // batch finished
        if ((dirtyFlags & 0x39L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLogin, btnLoginText);
            // All four progress bars and the button text change together, from one consistent set
            // of booleans.
            this.mboundView10.setVisibility(emailProgressVisibility);
            this.pbFacebookLogin.setVisibility(facebookProgressVisibility);
            this.pbGoogleLogin.setVisibility(googleProgressVisibility);
            // pbGoogleLogin1 follows the same Google flag as pbGoogleLogin.
            this.pbGoogleLogin1.setVisibility(googleProgressVisibility);
        }
        // Writes the LiveData email into the field; this also runs for changes the field itself
        // pushed through the inverse listener.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmailAddress, loginViewModelEmailGetValue);
        }
        // Full pass only: the watchers and the translated labels and hints are set here, so
        // neither a new view model nor a later language change reapplies them until invalidateAll
        // runs again. A view-model swap needs no rewiring, because the listeners and callbacks
        // read mLoginViewModel when they fire.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmailAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback65, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback66, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPasswordandroidTextAttrChanged);
            // Each label passes its string resource through LocaleUtil.translate before display.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelContactUs, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.labelContactUs.getResources().getString(R.string.login_contact_us)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelForgotPassword, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.labelForgotPassword.getResources().getString(R.string.login_forgot_password)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelRegisterHere, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.labelRegisterHere.getResources().getString(R.string.login_sign_up_here)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView1.getResources().getString(R.string.login_header)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView11.getResources().getString(R.string.login_no_account)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView13.getResources().getString(R.string.login_social_sign_in)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView15.getResources().getString(R.string.login_need_help)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView2.getResources().getString(R.string.login_sub_header)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView3.getResources().getString(R.string.login_header)));
            // The email and password prompts are TextInputLayout hints, not EditText text.
            this.mboundView4.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView4.getResources().getString(R.string.login_email_hint)));
            this.mboundView6.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView6.getResources().getString(R.string.login_password_hint)));
        }
        // Password text is refreshed for password changes, a new view model or a full pass.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, loginViewModelPasswordGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence text, int start, int before, int count) {
        // localize variables for thread safety
        // viewModel.onPasswordTextChanged(text)
        java.lang.CharSequence viewModelOnPasswordTextChangedText = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onEmailTextChanged(text)
        java.lang.CharSequence viewModelOnEmailTextChangedText = null;
        // viewModel
        com.seldavik.quotationpro.ui.auth.login.LoginViewModel viewModel = mLoginViewModel;



        // sourceId comes from the OnTextChanged built in the constructor: 1 for email and 2 for
        // password, and any other id does nothing. Both cases skip the call when no view model is
        // set.
        switch(sourceId) {
            case 1: {
                // viewModel.onEmailTextChanged(text)
                viewModelOnEmailTextChangedText = (text);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Called on each text change with the field's current text.
                    viewModel.onEmailTextChanged(((java.lang.CharSequence)(viewModelOnEmailTextChangedText)));
                }
                break;
            }
            case 2: {
                // viewModel.onPasswordTextChanged(text)
                viewModelOnPasswordTextChangedText = (text);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Same for the password field, with the field's current text.
                    viewModel.onPasswordTextChanged(((java.lang.CharSequence)(viewModelOnPasswordTextChangedText)));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
