/*
 * Binds the registration screen's views to a RegisterViewModel. The name, email and password
 * LiveData fill the three EditTexts and are written back from them. The register result's loading
 * status and the current auth type decide which progress bar shows and what the register button
 * says. Fixed labels and hints are set once from translated string resources. Changes arrive as
 * bits in mDirtyFlags, set by invalidateAll, setRegisterViewModel or the onChange handlers that
 * onFieldChange dispatches to, and executeBindings takes and clears those bits and updates only
 * the views whose masks they hit.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.BR;
import com.seldavik.quotationpro.R;

/**
 * The two listener interfaces let each callback object built in the constructor hold this binding
 * plus a source id, and call back into the _internalCallback methods, which switch on that id.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener, com.seldavik.quotationpro.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * No included layouts are declared, so sIncludes stays null and mapBindings works from
     * sViewsWithIds alone for views found by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no bound expressions to their slots in the bindings array:
     * indices 17 to 21, after the tagged views at 0 to 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cppContainer lands at index 17, which the constructor wraps with
        // LayoutCountryPickerViewBinding.bind only when that view was found, passing null
        // otherwise.
        sViewsWithIds.put(R.id.cppContainer, 17);
        sViewsWithIds.put(R.id.labelAcceptTerms, 18);
        sViewsWithIds.put(R.id.btnGoogle, 19);
        sViewsWithIds.put(R.id.btnFacebook, 20);
        sViewsWithIds.put(R.id.btnGoogle1, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Views kept here have no public field in the base binding and are reached only through the
     * bindings array; mboundView12 is the progress bar made visible while an e-mail registration
     * is loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Checkbox at index 10 whose checked changes reach the view model's onCheckedChange through
     * mCallback30.
     */
    @NonNull
    private final android.widget.CheckBox mboundView10;
    // callbacks
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback27;
    /**
     * Each callback keeps the source id it was built with: mCallback27 has 1 for name, mCallback28
     * has 2 for email, mCallback29 has 3 for password and mCallback30 has 4 for the checkbox.
     * These ids must match the cases in the _internalCallback methods.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback30;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback28;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback29;
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputEmailAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher installed in executeBindings each time the email field's text
        // changes, copying the text into viewModel.getEmail() so the LiveData follows what the
        // user types.
        @Override
        public void onChange() {
            // Inverse of viewModel.Email.getValue()
            //         is viewModel.Email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmailAddress);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.auth.register.RegisterViewModel viewModel = mRegisterViewModel;
            // viewModel.Email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.Email != null
            boolean viewModelEmailJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or a null Email LiveData, the typed text is not stored anywhere
            // and the edit only lives in the view.
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // Setting the LiveData comes back as dirty bit 0x2 through
                    // onChangeRegisterViewModelEmail, and the next executeBindings writes the same
                    // text into the field; TextViewBindingAdapter.setText leaves the view alone
                    // when the text is unchanged, so the loop stops there.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for the name field, targeting viewModel.getName(); the value set here
     * returns as dirty bit 0x1 and is written back by the 0x61 block.
     */
    private androidx.databinding.InverseBindingListener inputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.Name.getValue()
            //         is viewModel.Name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputName);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.auth.register.RegisterViewModel viewModel = mRegisterViewModel;
            // viewModel.Name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.Name != null
            boolean viewModelNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for the password field, targeting viewModel.getPassword(); the value set
     * here returns as dirty bit 0x10 and is written back by the 0x70 block.
     */
    private androidx.databinding.InverseBindingListener inputPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.Password.getValue()
            //         is viewModel.Password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPassword);
            // localize variables for thread safety
            // viewModel.Password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.Password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel
            com.seldavik.quotationpro.ui.auth.register.RegisterViewModel viewModel = mRegisterViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Combined Long value
    private long mDirtyFlags = -1L;

    /**
     * Used when the layout is inflated: mapBindings walks root and fills an array of 22 views,
     * tagged views by their binding index and the rest through sViewsWithIds. mDirtyFlags starts
     * at -1L but is replaced by 0x40 when the private constructor ends with invalidateAll.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of observed fields, matching local field ids 0 to 4 used
        // by onFieldChange and updateLiveDataRegistration; the remaining arguments hand array
        // slots to the base class's public view fields in its parameter order.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[11]
            , (bindings[17] != null) ? com.seldavik.quotationpro.databinding.LayoutCountryPickerViewBinding.bind((android.view.View) bindings[17]) : null
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ProgressBar) bindings[16]
            );
        // Clearing the tags removes the binding markers that mapBindings read to place each view
        // in the array.
        this.btnRegister.setTag(null);
        this.inputEmailAddress.setTag(null);
        this.inputName.setTag(null);
        this.inputPassword.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pbFacebookLogin.setTag(null);
        this.pbGoogleLogin.setTag(null);
        this.pbGoogleLogin1.setTag(null);
        // setRootTag stores this binding on the root view so the data binding lookup can return it
        // again from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        mCallback30 = new com.seldavik.quotationpro.generated.callback.OnCheckedChangeListener(this, 4);
        mCallback28 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        mCallback29 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 3);
        // Must come after the callbacks are created: the first executeBindings runs with 0x40 set
        // and installs mCallback27 to mCallback30, which would still be null if this call came
        // earlier.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing in the new bit: 0x40 alone falls inside every mask that
     * executeBindings tests directly (0x7f, 0x61, 0x62, 0x6c, 0x70 and 0x40), so every view is
     * refreshed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports work pending whenever any dirty bit is set, checked under the same lock that every
     * writer of mDirtyFlags takes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 11, the same id setRegisterViewModel passes to
     * notifyPropertyChanged. Any other id returns false, so the caller knows the layout has no
     * such variable. An object of the wrong type under id 11 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setRegisterViewModel((com.seldavik.quotationpro.ui.auth.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: executeBindings then finds no LiveData, so the three fields get null text,
     * all progress bars are GONE and the button shows its translated label. The field is assigned
     * before the lock is taken; bit 0x20 makes every view-model-dependent block re-read its
     * LiveData on the next rebind.
     */
    @Override
    public void setRegisterViewModel(@Nullable com.seldavik.quotationpro.ui.auth.register.RegisterViewModel RegisterViewModel) {
        mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Dispatches a LiveData change by the local field id it was registered under in
     * executeBindings: 0 name, 1 email, 2 current auth type, 3 register result and 4 password. An
     * unknown id returns false and triggers nothing, while a true result makes the base class
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRegisterViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRegisterViewModelCurrentAuthType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRegisterViewModelRegisterResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>>) object, fieldId);
            case 4 :
                return onChangeRegisterViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when fieldId is BR._all, the id a LiveData change is reported with; any
     * other fieldId is ignored and returns false.
     */
    private boolean onChangeRegisterViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls inside mask 0x62 only, so an email change rewrites just the email field.
     */
    private boolean onChangeRegisterViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls inside mask 0x6c, so a new auth type reruns the loading check, and the auth
     * type is read again only if the register result still reports loading.
     */
    private boolean onChangeRegisterViewModelCurrentAuthType(androidx.lifecycle.LiveData<java.lang.String> RegisterViewModelCurrentAuthType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 also falls inside mask 0x6c, so each new register result recomputes the loading
     * status, all three progress bars and the button text.
     */
    private boolean onChangeRegisterViewModelRegisterResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>> RegisterViewModelRegisterResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 falls inside mask 0x70 only, so a password change rewrites just the password field.
     */
    private boolean onChangeRegisterViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every bound value first and writes to views afterward, guarding each step with a
     * mask of the dirty bits it depends on. Bits above 0x40 are never stored in mDirtyFlags; they
     * are added to the local copy to record which branch the loading check took and to gate the
     * auth type comparisons.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives while the
        // bindings run sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModel.Name.getValue()
        java.lang.String currentViewModelNameGetValue = null;
        // field currentViewModel.Email.getValue()
        java.lang.String currentViewModelEmailGetValue = null;
        // field currentViewModel.Password.getValue()
        java.lang.String currentViewModelPasswordGetValue = null;
        // field currentViewModel.RegisterResult.getValue().getStatus().isLoading()
        boolean currentViewModelRegisterResultStatusLoading = false;
        // field currentViewModel.CurrentAuthType.getValue()
        java.lang.String currentViewModelCurrentAuthTypeGetValue = null;
        // field currentViewModel.CurrentAuthType.getValue().equals(AuthType.FACEBOOK.getAuthValue())
        boolean currentAuthTypeFacebookEqualsCurrentViewModelCurrentAuthTypeGetValue = false;
        // field currentViewModel.CurrentAuthType.getValue().equals(AuthType.GOOGLE.getAuthValue())
        boolean currentAuthTypeGoogleEqualsCurrentViewModelCurrentAuthTypeGetValue = false;
        // field currentViewModel.CurrentAuthType.getValue().equals(AuthType.EMAIL.getAuthValue())
        boolean currentAuthTypeEMAILEqualsCurrentViewModelCurrentAuthTypeGetValue = false;
        // field visibility of pbGoogleLogin and pbGoogleLogin1
        int pbGoogleLoginVisibility = 0;
        // field visibility of pbFacebookLogin
        int pbFacebookLoginVisibility = 0;
        // field visibility of mboundView12
        int mboundView12Visibility = 0;
        // field text of btnRegister
        java.lang.String btnRegisterText = null;
        // field currentViewModel
        com.seldavik.quotationpro.ui.auth.register.RegisterViewModel currentViewModel = mRegisterViewModel;

        // 0x7f covers all seven stored bits: 0x1 to 0x10 for the five LiveData fields, 0x20 for a
        // new view model and 0x40 for a full refresh.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // field currentViewModel.Name
                androidx.lifecycle.MutableLiveData<java.lang.String> currentViewModelName = null;
                if (currentViewModel != null) {
                    // read currentViewModel.Name
                    currentViewModelName = currentViewModel.getName();
                }
                // Called even when the LiveData is null, so whatever was registered under id 0 is
                // replaced, and a change on a previous view model's Name no longer reaches this
                // binding through that id.
                updateLiveDataRegistration(0, currentViewModelName);
                if (currentViewModelName != null) {
                    // read currentViewModel.Name.getValue()
                    currentViewModelNameGetValue = currentViewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // field currentViewModel.Email
                androidx.lifecycle.MutableLiveData<java.lang.String> currentViewModelEmail = null;
                if (currentViewModel != null) {
                    // read currentViewModel.Email
                    currentViewModelEmail = currentViewModel.getEmail();
                }
                updateLiveDataRegistration(1, currentViewModelEmail);
                if (currentViewModelEmail != null) {
                    // read currentViewModel.Email.getValue()
                    currentViewModelEmailGetValue = currentViewModelEmail.getValue();
                }
            }
            // 0x6c is 0x40, 0x20, 0x8 and 0x4 combined, so the loading status is recomputed on a
            // new register result or auth type; a null LiveData, Resource or Status leaves loading
            // false.
            if ((dirtyFlags & 0x6cL) != 0) {
                // field currentViewModel.RegisterResult
                androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>> currentViewModelRegisterResult = null;
                // field currentViewModel.RegisterResult.getValue()
                com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken> currentViewModelRegisterResultGetValue = null;
                // field currentViewModel.RegisterResult.getValue().getStatus()
                com.seldavik.quotationpro.data.remote.Status currentViewModelRegisterResultStatus = null;
                if (currentViewModel != null) {
                    // read currentViewModel.RegisterResult
                    currentViewModelRegisterResult = currentViewModel.getRegisterResult();
                }
                updateLiveDataRegistration(3, currentViewModelRegisterResult);
                if (currentViewModelRegisterResult != null) {
                    // read currentViewModel.RegisterResult.getValue()
                    currentViewModelRegisterResultGetValue = currentViewModelRegisterResult.getValue();
                }
                if (currentViewModelRegisterResultGetValue != null) {
                    // read currentViewModel.RegisterResult.getValue().getStatus()
                    currentViewModelRegisterResultStatus = currentViewModelRegisterResultGetValue.getStatus();
                }
                if (currentViewModelRegisterResultStatus != null) {
                    // read currentViewModel.RegisterResult.getValue().getStatus().isLoading()
                    currentViewModelRegisterResultStatusLoading = currentViewModelRegisterResultStatus.isLoading();
                }
                // The added bits decide which comparisons run next. 0x140400 enables the EMAIL
                // (0x100000), FACEBOOK (0x40000) and GOOGLE (0x400) checks, while 0xa0200 only
                // marks the not-loading branch and no later mask tests it.
                if (currentViewModelRegisterResultStatusLoading) {
                        dirtyFlags |= 0x140400L;
                }
                else {
                        dirtyFlags |= 0xa0200L;
                }
            }
            // 0x70 is 0x40, 0x20 and 0x10 combined, so only a full refresh, a new view model or a
            // password change re-reads the password.
            if ((dirtyFlags & 0x70L) != 0) {
                // field currentViewModel.Password
                androidx.lifecycle.MutableLiveData<java.lang.String> currentViewModelPassword = null;
                if (currentViewModel != null) {
                    // read currentViewModel.Password
                    currentViewModelPassword = currentViewModel.getPassword();
                }
                updateLiveDataRegistration(4, currentViewModelPassword);
                if (currentViewModelPassword != null) {
                    // read currentViewModel.Password.getValue()
                    currentViewModelPasswordGetValue = currentViewModelPassword.getValue();
                }
            }
        }
        // the current auth type is only read while a registration is loading
        if ((dirtyFlags & 0x140400L) != 0) {
            // field currentViewModel.CurrentAuthType
            androidx.lifecycle.LiveData<java.lang.String> currentViewModelCurrentAuthType = null;
            if (currentViewModel != null) {
                // read currentViewModel.CurrentAuthType
                currentViewModelCurrentAuthType = currentViewModel.getCurrentAuthType();
            }
            updateLiveDataRegistration(2, currentViewModelCurrentAuthType);
            if (currentViewModelCurrentAuthType != null) {
                // read currentViewModel.CurrentAuthType.getValue()
                currentViewModelCurrentAuthTypeGetValue = currentViewModelCurrentAuthType.getValue();
            }
        }
        // Each comparison stays false when the auth type value is null. For example, while loading
        // with an auth type equal to AuthType.FACEBOOK.getAuthValue(), the Facebook result becomes
        // true, so pbFacebookLogin is shown further down.
        if ((dirtyFlags & 0x40000L) != 0) {
            // read AuthType.FACEBOOK.getAuthValue()
            java.lang.String currentAuthTypeFacebookGetAuthValue = com.seldavik.quotationpro.ui.auth.login.AuthType.FACEBOOK.getAuthValue();
            if (currentViewModelCurrentAuthTypeGetValue != null) {
                currentAuthTypeFacebookEqualsCurrentViewModelCurrentAuthTypeGetValue = currentViewModelCurrentAuthTypeGetValue.equals(currentAuthTypeFacebookGetAuthValue);
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // read AuthType.GOOGLE.getAuthValue()
            java.lang.String currentAuthTypeGoogleGetAuthValue = com.seldavik.quotationpro.ui.auth.login.AuthType.GOOGLE.getAuthValue();
            if (currentViewModelCurrentAuthTypeGetValue != null) {
                currentAuthTypeGoogleEqualsCurrentViewModelCurrentAuthTypeGetValue = currentViewModelCurrentAuthTypeGetValue.equals(currentAuthTypeGoogleGetAuthValue);
            }
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // read AuthType.EMAIL.getAuthValue()
            java.lang.String currentAuthTypeEMAILGetAuthValue = com.seldavik.quotationpro.ui.auth.login.AuthType.EMAIL.getAuthValue();
            if (currentViewModelCurrentAuthTypeGetValue != null) {
                currentAuthTypeEMAILEqualsCurrentViewModelCurrentAuthTypeGetValue = currentViewModelCurrentAuthTypeGetValue.equals(currentAuthTypeEMAILGetAuthValue);
            }
        }
        // Uses the same 0x6c mask as the loading block, so this runs exactly when the loading
        // status was recomputed in this pass.
        if ((dirtyFlags & 0x6cL) != 0) {
            // When not loading, the comparisons were skipped in this pass; they are held false
            // here so that every progress bar ends up GONE and the button keeps its label.
            if (!currentViewModelRegisterResultStatusLoading) {
                currentAuthTypeGoogleEqualsCurrentViewModelCurrentAuthTypeGetValue = false;
                currentAuthTypeFacebookEqualsCurrentViewModelCurrentAuthTypeGetValue = false;
                currentAuthTypeEMAILEqualsCurrentViewModelCurrentAuthTypeGetValue = false;
            }
            // These bits only record the branch taken; no later mask in this method tests them.
            dirtyFlags |= currentAuthTypeGoogleEqualsCurrentViewModelCurrentAuthTypeGetValue ? 0x100L : 0x80L;
            dirtyFlags |= currentAuthTypeFacebookEqualsCurrentViewModelCurrentAuthTypeGetValue ? 0x4000L : 0x2000L;
            dirtyFlags |= currentAuthTypeEMAILEqualsCurrentViewModelCurrentAuthTypeGetValue ? 0x10000L : 0x8000L;

            // The Google result drives two progress bars, pbGoogleLogin and pbGoogleLogin1.
            // Example: loading with auth type GOOGLE gives both of them VISIBLE, leaves the
            // Facebook bar and mboundView12 GONE, and keeps the translated button label.
            pbGoogleLoginVisibility = (currentAuthTypeGoogleEqualsCurrentViewModelCurrentAuthTypeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            pbFacebookLoginVisibility = (currentAuthTypeFacebookEqualsCurrentViewModelCurrentAuthTypeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            mboundView12Visibility = (currentAuthTypeEMAILEqualsCurrentViewModelCurrentAuthTypeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

            // the button text is hidden while an e-mail registration is loading
            boolean notEmailLoading = !currentAuthTypeEMAILEqualsCurrentViewModelCurrentAuthTypeGetValue;
            dirtyFlags |= notEmailLoading ? 0x1000L : 0x800L;
            // Example: loading with auth type EMAIL shows mboundView12 and sets the text to an
            // empty string; every other case shows the registration_button string passed through
            // LocaleUtil.translate, read from the button's own resources.
            btnRegisterText = notEmailLoading ? com.seldavik.quotationpro.utils.LocaleUtil.translate(btnRegister.getResources().getString(R.string.registration_button)) : "";
        }
        // Writes the button text and all four progress bar visibilities together under the same
        // 0x6c mask, so these views change only when the loading inputs, the view model or a full
        // refresh do.
        if ((dirtyFlags & 0x6cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRegister, btnRegisterText);
            this.mboundView12.setVisibility(mboundView12Visibility);
            this.pbFacebookLogin.setVisibility(pbFacebookLoginVisibility);
            this.pbGoogleLogin.setVisibility(pbGoogleLoginVisibility);
            this.pbGoogleLogin1.setVisibility(pbGoogleLoginVisibility);
        }
        // Rewrites the email field on any change to its LiveData, including the echo of the user's
        // own typing that comes back through the inverse listener.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmailAddress, currentViewModelEmailGetValue);
        }
        // 0x40 is set only by invalidateAll, so watchers, the checkbox listener and the translated
        // labels and hints are installed at construction or on a full refresh, never on ordinary
        // data changes.
        if ((dirtyFlags & 0x40L) != 0) {

            // Each field gets its numbered onTextChanged callback and its inverse listener in one
            // watcher; the null arguments are the before-change and after-change hooks, which stay
            // unused.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmailAddress, (null), mCallback28, (null), inputEmailAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, (null), mCallback27, (null), inputNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (null), mCallback29, (null), inputPasswordandroidTextAttrChanged);
            // The null is the inverse listener for the checked attribute, so the checked state
            // reaches the view model only through onCheckedChange and is not written to any
            // LiveData.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView10, mCallback30, (null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView13.getResources().getString(R.string.login_social_sign_in)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView2.getResources().getString(R.string.registration_header)));
            this.mboundView3.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView3.getResources().getString(R.string.registration_name_hint)));
            this.mboundView5.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView5.getResources().getString(R.string.registration_email_hint)));
            this.mboundView7.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView7.getResources().getString(R.string.registration_password_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView9.getResources().getString(R.string.registration_password_length)));
        }
        // 0x61 is 0x40, 0x20 and 0x1 combined: the name field is rewritten on a full refresh, a
        // new view model or a Name change.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, currentViewModelNameGetValue);
        }
        // Same rule for the password field with mask 0x70; a null value from a missing view model
        // clears the field.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, currentViewModelPasswordGetValue);
        }
    }



    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.seldavik.quotationpro.ui.auth.register.RegisterViewModel viewModel = mRegisterViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Routes by the source id the callback was built with: 1 name, 2 email, 3 password. Each
        // handler receives only the new text, so start, before and count are dropped, and with no
        // view model set the event is ignored.
        switch(sourceId) {
            case 3: {
                // viewModel.onPasswordTextChanged(callbackArg_0)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPasswordTextChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel.onEmailTextChanged(callbackArg_0)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEmailTextChanged(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel.onNameTextChanged(callbackArg_0)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNameTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Only the checkbox callback with source id 4 lands here, so no switch is needed; the button
     * and its new checked state go to the view model's onCheckedChange when one is set.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.seldavik.quotationpro.ui.auth.register.RegisterViewModel viewModel = mRegisterViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCheckedChange(callbackArg_0, callbackArg_1);
        }
    }
}
