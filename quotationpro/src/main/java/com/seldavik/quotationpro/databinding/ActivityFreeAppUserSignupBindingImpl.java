/*
 * Keeps a free-user signup screen in step with two view models. It copies name, email and password
 * LiveData into three EditTexts and writes edits back through inverse listeners. It also shows or
 * hides a register progress bar, the register button label and two social-login progress bars,
 * based on the loading state of four result LiveData. Setters and onFieldChange only set bits in
 * mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits, re-reads
 * only the values whose bits are set, re-registers observers by slot 0 to 7 and pushes results
 * into the views. Text-change and checkbox events come back through callback objects tagged with
 * source ids 1 to 4 and are forwarded to the register view model. The constructor calls
 * invalidateAll last so the first pass binds every view, including the hints and listeners that
 * are only set when the all-bindings flag is present.
 */
package com.seldavik.quotationpro.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.BR;
import com.seldavik.quotationpro.R;

/**
 * Implements both callback listener interfaces so the four callback objects built in the
 * constructor can route view events back into this instance by their source id.
 */
public class ActivityFreeAppUserSignupBindingImpl extends ActivityFreeAppUserSignupBinding implements com.seldavik.quotationpro.generated.callback.OnCheckedChangeListener.Listener, com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * No included-layout table is passed to mapBindings; the country picker in slot 12 is instead
     * wrapped by calling LayoutCountryPickerViewBinding.bind on it in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expressions to fixed slots, so mapBindings places
        // them at indexes 12 to 15 after the bound views, which take 0 to 11 from their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 12 is the country picker container; the constructor turns it into a nested binding,
        // or null when the view is absent from the inflated layout.
        sViewsWithIds.put(R.id.cppContainer, 12);
        sViewsWithIds.put(R.id.labelAcceptTerms, 13);
        sViewsWithIds.put(R.id.btnFacebook, 14);
        sViewsWithIds.put(R.id.btnGoogle1, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Header text, filled once with a translated string during the all-bindings pass.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Label near the password field showing the translated length rule; like the header, it is
     * only set when flag 0x400 is present.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Terms checkbox; its only binding is mCallback6, which forwards checked changes to the
     * register view model.
     */
    @NonNull
    private final android.widget.CheckBox mboundView7;
    /**
     * Register progress bar, shown while any of the four tracked results reports loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    /**
     * Checked-change callback with source id 4; _internalCallbackOnCheckedChanged ignores the id
     * because this is the only callback of its kind.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback6;
    /**
     * Text callback with source id 3, attached to inputPassword and routed to
     * onPasswordTextChanged.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback5;
    /**
     * Text callback with source id 2, attached to inputEmailAddress and routed to
     * onEmailTextChanged.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback4;
    /**
     * Text callback with source id 1, attached to inputName and routed to onNameTextChanged.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputEmailAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the email field's text changes and copies it into registerViewModel.email, the
        // reverse direction of the setText in executeBindings. Setting the LiveData raises a
        // change on slot 1, which marks flag 0x2 and leads to a pass that writes the same text
        // back to the field.
        @Override
        public void onChange() {
            // Inverse of registerViewModel.email.getValue()
            //         is registerViewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmailAddress);
            // localize variables for thread safety
            // registerViewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelEmail = null;
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel
            com.seldavik.quotationpro.ui.migration.FreeAppUserSignUpViewModel registerViewModel = mRegisterViewModel;



            // The view model was read once into a local, so a concurrent setRegisterViewModel
            // cannot swap it between the null check and the call; with no view model, or a null
            // email LiveData, the edit is simply not stored.
            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {


                registerViewModelEmail = registerViewModel.getEmail();

                if (registerViewModelEmail != null) {
                    // MutableLiveData.setValue must run on the main thread; text watchers fire
                    // there, so edits typed by the user meet that rule.
                    registerViewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the email listener, but for inputName and registerViewModel.name, which is
     * observed in slot 0 under flag 0x1.
     */
    private androidx.databinding.InverseBindingListener inputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerViewModel.name.getValue()
            //         is registerViewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputName);
            // localize variables for thread safety
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelName = null;
            // registerViewModel
            com.seldavik.quotationpro.ui.migration.FreeAppUserSignUpViewModel registerViewModel = mRegisterViewModel;



            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {


                registerViewModelName = registerViewModel.getName();

                if (registerViewModelName != null) {
                    // A null name LiveData drops the edit silently instead of throwing.
                    registerViewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for inputPassword and registerViewModel.password, observed in slot 6 under flag
     * 0x40.
     */
    private androidx.databinding.InverseBindingListener inputPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerViewModel.password.getValue()
            //         is registerViewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPassword);
            // localize variables for thread safety
            // registerViewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelPassword = null;
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel
            com.seldavik.quotationpro.ui.migration.FreeAppUserSignUpViewModel registerViewModel = mRegisterViewModel;



            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {


                registerViewModelPassword = registerViewModel.getPassword();

                if (registerViewModelPassword != null) {
                    registerViewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // fields
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 16-slot array: views tagged for binding land
     * at their tag indexes 0 to 11 and the id-only views from sViewsWithIds at 12 to 15. The array
     * is then handed to the private constructor.
     */
    public ActivityFreeAppUserSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityFreeAppUserSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 8 tells the base class how many observable fields this binding tracks, matching
        // localFieldId 0 to 7 in onFieldChange and the slots passed to updateLiveDataRegistration.
        // The remaining arguments cast array slots to the typed view fields of the parent class; a
        // missing slot 12 yields a null country picker binding rather than a crash.
        super(bindingComponent, root, 8
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[8]
            , (bindings[12] != null) ? com.seldavik.quotationpro.databinding.LayoutCountryPickerViewBinding.bind((android.view.View) bindings[12]) : null
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            );
        // Clears the tags that marked these views for binding once mapBindings has found them; the
        // id-only views in slots 12 to 15 are not touched here.
        this.btnRegister.setTag(null);
        this.inputEmailAddress.setTag(null);
        this.inputName.setTag(null);
        this.inputPassword.setTag(null);
        this.mainLayout.setTag(null);
        // Bound views that have no field in the parent class are kept in private mboundView fields
        // named after their slot index.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.pbFacebookLogin.setTag(null);
        this.pbGoogleLogin1.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.seldavik.quotationpro.generated.callback.OnCheckedChangeListener(this, 4);
        // Each callback holds this instance and a source id, so view events come back through the
        // _internalCallback methods below.
        mCallback5 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 3);
        mCallback4 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        mCallback3 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // Must come last: it sets the all-bindings flag and requests the first pass, which needs
        // the views, callbacks and inverse listeners above to exist already.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs flag 0x400; every mask tested in executeBindings either contains
     * 0x400 or is set from a branch guarded by one that does, so this single bit makes the next
     * pass recompute every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Schedules a pass instead of binding at once; other bits set before that pass runs are
        // handled by the same pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. Because mDirtyFlags starts at -1, with
     * all bits set, this is true from construction until the first executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        // Locked so the read agrees with setters and change handlers that may update the flags
        // from other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by id: id 11 goes to the register view model and id 6 to the migration view
     * model. Any other id returns false so the caller can tell the variable does not belong to
     * this layout; a value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setRegisterViewModel((com.seldavik.quotationpro.ui.migration.FreeAppUserSignUpViewModel) variable);
        }
        else if (6 == variableId) {
            setMigrationViewModel((com.seldavik.quotationpro.ui.migration.MigrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets flag 0x100 and asks for a rebind. Every branch that reads
     * registerViewModel's LiveData is reached through a mask containing 0x100, so name, email,
     * password and registerResult, and currentAuthType while loading, are re-read and re-observed
     * against the new model. With a null model the texts are bound from null values and
     * registerResult counts as not loading.
     */
    @Override
    public void setRegisterViewModel(@Nullable com.seldavik.quotationpro.ui.migration.FreeAppUserSignUpViewModel RegisterViewModel) {
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners registered on this binding for its registerViewModel property before
        // the rebind is scheduled.
        notifyPropertyChanged(BR.registerViewModel);
        super.requestRebind();
    }
    /**
     * Same steps as setRegisterViewModel but with flag 0x200, which is in masks 0x7bc and 0x7b8,
     * so the migrate-data, login and company-image results are re-read under the loading chain
     * rules.
     */
    @Override
    public void setMigrationViewModel(@Nullable com.seldavik.quotationpro.ui.migration.MigrationViewModel MigrationViewModel) {
        this.mMigrationViewModel = MigrationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.migrationViewModel);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered under a slot changes; the slot picks the handler, and each
     * cast matches the type registered in that slot by executeBindings. Returning true asks for a
     * rebind; an unknown slot returns false.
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
                return onChangeMigrationViewModelLoginResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>>) object, fieldId);
            case 5 :
                return onChangeMigrationViewModelMigrateDataResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>>) object, fieldId);
            case 6 :
                return onChangeRegisterViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMigrationViewModelMigrateCompanyImages((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse>>>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets the dirty bit for slot 0, but only for a whole-value change (BR._all); any other field
     * id leaves the flags unchanged and returns false, as do the handlers below for their own
     * slots.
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
     * Slot 1, flag 0x2; this bit is only in mask 0x502, so a new email value updates
     * inputEmailAddress and nothing else.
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
     * Slot 2 is first registered in a pass where registerResult reports loading, so this handler
     * only fires after such a pass; flag 0x4 is in mask 0x50c.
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
     * Flag 0x8 feeds both the social-progress branch (mask 0x50c) and the loading chain (mask
     * 0x7b8).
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
     * Flag 0x10 is in mask 0x7b8, but loginResult itself is only re-read when registration and
     * data migration are both not loading.
     */
    private boolean onChangeMigrationViewModelLoginResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>> MigrationViewModelLoginResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x20 is in mask 0x7b8; migrateDataResult is only re-read when registration is not
     * loading.
     */
    private boolean onChangeMigrationViewModelMigrateDataResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>> MigrationViewModelMigrateDataResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x40 is only in mask 0x540, so a new password value updates inputPassword alone.
     */
    private boolean onChangeRegisterViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x80 is in mask 0x7b8; migrateCompanyImages is the last link of the loading chain and
     * is only re-read when the other three results are not loading.
     */
    private boolean onChangeMigrationViewModelMigrateCompanyImages(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse>>> MigrationViewModelMigrateCompanyImages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both view models once; a setter running meanwhile is picked up on the next pass
        // through its own flag.
        com.seldavik.quotationpro.ui.migration.FreeAppUserSignUpViewModel registerViewModel = mRegisterViewModel;
        com.seldavik.quotationpro.ui.migration.MigrationViewModel migrationViewModel = mMigrationViewModel;
        // Defaults for branches that are skipped; each view update below is guarded by the same
        // mask as the branch that computes its value, so a default only reaches a view when its
        // source is null or counted as not loading.
        java.lang.String registerViewModelNameGetValue = null;
        java.lang.String registerViewModelEmailGetValue = null;
        java.lang.String registerViewModelPasswordGetValue = null;
        java.lang.String registerViewModelCurrentAuthTypeGetValue = null;
        boolean registerViewModelRegisterResultLoading = false;
        boolean migrationViewModelMigrateDataResultLoading = false;
        boolean migrationViewModelLoginResultLoading = false;
        boolean migrationViewModelMigrateCompanyImagesLoading = false;
        boolean registerOrMigrateDataLoading = false;
        boolean registerOrMigrateDataOrLoginLoading = false;
        boolean anyLoading = false;
        boolean currentAuthTypeIsFacebook = false;
        boolean currentAuthTypeIsGoogle = false;
        int facebookProgressVisibility = 0;
        int googleProgressVisibility = 0;
        int registerProgressVisibility = 0;
        java.lang.String btnRegisterText = null;

        // 0x7ff covers flags 0 to 10, that is any tracked change; the higher bits tested later are
        // only set inside this block.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x501 is name (0x1), the register view model (0x100) and all bindings (0x400).
            // Example: when only the name LiveData changes, dirtyFlags is 0x1, so this branch and
            // the inputName update run and every other mask misses.
            if ((dirtyFlags & 0x501L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelName = null;

                    if (registerViewModel != null) {
                        // read registerViewModel.name
                        registerViewModelName = registerViewModel.getName();
                    }
                    // Points slot 0 at the current LiveData, moving the observer when the view
                    // model or its LiveData changed; a null value removes the slot's observer.
                    updateLiveDataRegistration(0, registerViewModelName);


                    if (registerViewModelName != null) {
                        // read registerViewModel.name.getValue()
                        registerViewModelNameGetValue = registerViewModelName.getValue();
                    }
            }
            // 0x502 is email (0x2), the register view model and all bindings.
            if ((dirtyFlags & 0x502L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelEmail = null;

                    if (registerViewModel != null) {
                        // read registerViewModel.email
                        registerViewModelEmail = registerViewModel.getEmail();
                    }
                    updateLiveDataRegistration(1, registerViewModelEmail);


                    if (registerViewModelEmail != null) {
                        // read registerViewModel.email.getValue()
                        registerViewModelEmailGetValue = registerViewModelEmail.getValue();
                    }
            }
            // 0x7bc covers currentAuthType, the four results, both view models and all bindings;
            // name, email and password (0x1, 0x2, 0x40) are left out because nothing in this block
            // depends on them.
            if ((dirtyFlags & 0x7bcL) != 0) {
                    androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>> registerViewModelRegisterResult = null;
                    com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken> registerViewModelRegisterResultGetValue = null;
                    com.seldavik.quotationpro.data.remote.Status registerViewModelRegisterResultStatus = null;

                    if (registerViewModel != null) {
                        // read registerViewModel.registerResult
                        registerViewModelRegisterResult = registerViewModel.getRegisterResult();
                    }
                    updateLiveDataRegistration(3, registerViewModelRegisterResult);


                    if (registerViewModelRegisterResult != null) {
                        // read registerViewModel.registerResult.getValue()
                        registerViewModelRegisterResultGetValue = registerViewModelRegisterResult.getValue();
                    }
                    // Each step tolerates null: no LiveData, no value or no status all leave
                    // registerViewModelRegisterResultLoading false.
                    if (registerViewModelRegisterResultGetValue != null) {
                        // read registerViewModel.registerResult.getValue().getStatus()
                        registerViewModelRegisterResultStatus = registerViewModelRegisterResultGetValue.getStatus();
                    }
                    if (registerViewModelRegisterResultStatus != null) {
                        // read registerViewModel.registerResult.getValue().getStatus().isLoading()
                        registerViewModelRegisterResultLoading = registerViewModelRegisterResultStatus.isLoading();
                    }

                    // While registering, bits 0x4000000 and 0x10000 are set so currentAuthType is
                    // read and both the Facebook and Google comparisons below run; otherwise none
                    // of them run and both social flags stay false.
                    if ((dirtyFlags & 0x50cL) != 0) {
                        if (registerViewModelRegisterResultLoading) {
                                dirtyFlags |= 0x4010000L;
                        }
                        else {
                                dirtyFlags |= 0x2008000L;
                        }
                    }
                    // First link of an OR chain: when registration is loading the chain is already
                    // true, so 0x400000 is set and migrateDataResult is not read; otherwise
                    // 0x200000 requests that read.
                    if ((dirtyFlags & 0x7b8L) != 0) {
                        if (registerViewModelRegisterResultLoading) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
            }
            // 0x540 is password (0x40), the register view model and all bindings.
            if ((dirtyFlags & 0x540L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> registerViewModelPassword = null;

                    if (registerViewModel != null) {
                        // read registerViewModel.password
                        registerViewModelPassword = registerViewModel.getPassword();
                    }
                    updateLiveDataRegistration(6, registerViewModelPassword);


                    if (registerViewModelPassword != null) {
                        // read registerViewModel.password.getValue()
                        registerViewModelPasswordGetValue = registerViewModelPassword.getValue();
                    }
            }
        }
        // Reached only in a loading pass; in other passes slot 2 keeps its existing registration
        // and the auth type value stays null here.
        if ((dirtyFlags & 0x4010000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> registerViewModelCurrentAuthType = null;

                    if (registerViewModel != null) {
                        // read registerViewModel.currentAuthType
                        registerViewModelCurrentAuthType = registerViewModel.getCurrentAuthType();
                    }
                    updateLiveDataRegistration(2, registerViewModelCurrentAuthType);


                    if (registerViewModelCurrentAuthType != null) {
                        // read registerViewModel.currentAuthType.getValue()
                        registerViewModelCurrentAuthTypeGetValue = registerViewModelCurrentAuthType.getValue();
                    }
        }
        // Second link of the chain, reached only when registerResult is not loading; when skipped,
        // slot 5 is not re-registered this pass.
        if ((dirtyFlags & 0x200000L) != 0) {
                androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>> migrationViewModelMigrateDataResult = null;
                com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken> migrationViewModelMigrateDataResultGetValue = null;
                com.seldavik.quotationpro.data.remote.Status migrationViewModelMigrateDataResultStatus = null;

                if (migrationViewModel != null) {
                    // read migrationViewModel.migrateDataResult
                    migrationViewModelMigrateDataResult = migrationViewModel.getMigrateDataResult();
                }
                updateLiveDataRegistration(5, migrationViewModelMigrateDataResult);


                if (migrationViewModelMigrateDataResult != null) {
                    // read migrationViewModel.migrateDataResult.getValue()
                    migrationViewModelMigrateDataResultGetValue = migrationViewModelMigrateDataResult.getValue();
                }
                if (migrationViewModelMigrateDataResultGetValue != null) {
                    // read migrationViewModel.migrateDataResult.getValue().getStatus()
                    migrationViewModelMigrateDataResultStatus = migrationViewModelMigrateDataResultGetValue.getStatus();
                }
                if (migrationViewModelMigrateDataResultStatus != null) {
                    // read migrationViewModel.migrateDataResult.getValue().getStatus().isLoading()
                    migrationViewModelMigrateDataResultLoading = migrationViewModelMigrateDataResultStatus.isLoading();
                }
        }
        // Compares the stored auth type with the Facebook value; equals is only called after the
        // null check, so a missing value leaves the flag false.
        if ((dirtyFlags & 0x4000000L) != 0) {
                // read registerViewModel.currentAuthType.getValue().equals(AuthType.FACEBOOK.getAuthValue())
                java.lang.String facebookAuthValue = com.seldavik.quotationpro.ui.auth.login.AuthType.FACEBOOK.getAuthValue();
                if (registerViewModelCurrentAuthTypeGetValue != null) {
                    currentAuthTypeIsFacebook = registerViewModelCurrentAuthTypeGetValue.equals(facebookAuthValue);
                }
        }
        // Same comparison for the Google value, run under the same condition as the Facebook one.
        if ((dirtyFlags & 0x10000L) != 0) {
                // read registerViewModel.currentAuthType.getValue().equals(AuthType.GOOGLE.getAuthValue())
                java.lang.String googleAuthValue = com.seldavik.quotationpro.ui.auth.login.AuthType.GOOGLE.getAuthValue();
                if (registerViewModelCurrentAuthTypeGetValue != null) {
                    currentAuthTypeIsGoogle = registerViewModelCurrentAuthTypeGetValue.equals(googleAuthValue);
                }
        }
        // Example: registerResult loading and currentAuthType equal to the Google value gives
        // Google VISIBLE and Facebook GONE. Once loading ends both become GONE, even if
        // currentAuthType still holds the Google value, because of the reset just below.
        if ((dirtyFlags & 0x50cL) != 0) {
            // the social login progress bars only show while registering
            if (!registerViewModelRegisterResultLoading) {
                currentAuthTypeIsGoogle = false;
                currentAuthTypeIsFacebook = false;
            }

            if (currentAuthTypeIsGoogle) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            if (currentAuthTypeIsFacebook) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }

            googleProgressVisibility = currentAuthTypeIsGoogle ? android.view.View.VISIBLE : android.view.View.GONE;
            facebookProgressVisibility = currentAuthTypeIsFacebook ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Combines the first two results; true sets 0x1000000, while false sets 0x800000, which is
        // the bit that lets the loginResult read below run.
        if ((dirtyFlags & 0x7b8L) != 0) {
            registerOrMigrateDataLoading = registerViewModelRegisterResultLoading || migrationViewModelMigrateDataResultLoading;

            if (registerOrMigrateDataLoading) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
        }
        // Third link, read only when neither registration nor data migration is loading; otherwise
        // migrationViewModelLoginResultLoading keeps its false default and slot 4 is not
        // re-registered this pass.
        if ((dirtyFlags & 0x800000L) != 0) {
                androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken>> migrationViewModelLoginResult = null;
                com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.auth.AuthToken> migrationViewModelLoginResultGetValue = null;
                com.seldavik.quotationpro.data.remote.Status migrationViewModelLoginResultStatus = null;

                if (migrationViewModel != null) {
                    // read migrationViewModel.loginResult
                    migrationViewModelLoginResult = migrationViewModel.getLoginResult();
                }
                updateLiveDataRegistration(4, migrationViewModelLoginResult);


                if (migrationViewModelLoginResult != null) {
                    // read migrationViewModel.loginResult.getValue()
                    migrationViewModelLoginResultGetValue = migrationViewModelLoginResult.getValue();
                }
                if (migrationViewModelLoginResultGetValue != null) {
                    // read migrationViewModel.loginResult.getValue().getStatus()
                    migrationViewModelLoginResultStatus = migrationViewModelLoginResultGetValue.getStatus();
                }
                if (migrationViewModelLoginResultStatus != null) {
                    // read migrationViewModel.loginResult.getValue().getStatus().isLoading()
                    migrationViewModelLoginResultLoading = migrationViewModelLoginResultStatus.isLoading();
                }
        }
        // True sets 0x40000; false sets 0x20000, which is the bit that lets the
        // migrateCompanyImages read below run.
        if ((dirtyFlags & 0x7b8L) != 0) {
            registerOrMigrateDataOrLoginLoading = registerOrMigrateDataLoading || migrationViewModelLoginResultLoading;

            if (registerOrMigrateDataOrLoginLoading) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        // Fourth link, reached only when the first three results are all not loading.
        if ((dirtyFlags & 0x20000L) != 0) {
                androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse>>> migrationViewModelMigrateCompanyImages = null;
                com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse>> migrationViewModelMigrateCompanyImagesGetValue = null;
                com.seldavik.quotationpro.data.remote.Status migrationViewModelMigrateCompanyImagesStatus = null;

                if (migrationViewModel != null) {
                    // read migrationViewModel.migrateCompanyImages
                    migrationViewModelMigrateCompanyImages = migrationViewModel.getMigrateCompanyImages();
                }
                updateLiveDataRegistration(7, migrationViewModelMigrateCompanyImages);


                if (migrationViewModelMigrateCompanyImages != null) {
                    // read migrationViewModel.migrateCompanyImages.getValue()
                    migrationViewModelMigrateCompanyImagesGetValue = migrationViewModelMigrateCompanyImages.getValue();
                }
                if (migrationViewModelMigrateCompanyImagesGetValue != null) {
                    // read migrationViewModel.migrateCompanyImages.getValue().getStatus()
                    migrationViewModelMigrateCompanyImagesStatus = migrationViewModelMigrateCompanyImagesGetValue.getStatus();
                }
                if (migrationViewModelMigrateCompanyImagesStatus != null) {
                    // read migrationViewModel.migrateCompanyImages.getValue().getStatus().isLoading()
                    migrationViewModelMigrateCompanyImagesLoading = migrationViewModelMigrateCompanyImagesStatus.isLoading();
                }
        }
        // anyLoading is the OR of all four results. Example: registerResult idle and
        // migrateDataResult loading make registerOrMigrateDataLoading true, so loginResult and
        // migrateCompanyImages are skipped, anyLoading is true, the progress bar shows and the
        // button label is the empty string.
        if ((dirtyFlags & 0x7b8L) != 0) {
            anyLoading = registerOrMigrateDataOrLoginLoading || migrationViewModelMigrateCompanyImagesLoading;

            if (anyLoading) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }

            // VISIBLE while anything loads, GONE otherwise, so the bar takes no layout space when
            // idle.
            registerProgressVisibility = anyLoading ? android.view.View.VISIBLE : android.view.View.GONE;

            if (!anyLoading) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }

            // the register button shows no text while something is loading
            btnRegisterText = !anyLoading ? com.seldavik.quotationpro.utils.LocaleUtil.translate(btnRegister.getResources().getString(R.string.free_app_user_signup_button)) : "";
        }
        // batch finished
        if ((dirtyFlags & 0x7b8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRegister, btnRegisterText);
            // The button text and the register progress bar are written together because both
            // derive from anyLoading.
            this.mboundView9.setVisibility(registerProgressVisibility);
        }
        // Runs only on a full invalidation: the hints, fixed labels and listeners depend on no
        // variable, so they are set after construction or after invalidateAll. Each field gets a
        // translated hint and a watcher that both forwards the typed text to the view model and
        // stores it through its inverse listener.
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            this.inputEmailAddress.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputEmailAddress.getResources().getString(R.string.free_app_user_signup_email_hint)));
            // The email field pairs mCallback4 (source id 2) with the email inverse listener;
            // pairing the wrong callback would send typed text to another view-model method.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmailAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback4, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailAddressandroidTextAttrChanged);
            this.inputName.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputName.getResources().getString(R.string.free_app_user_signup_name_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback3, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputNameandroidTextAttrChanged);
            this.inputPassword.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputPassword.getResources().getString(R.string.free_app_user_signup_password_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback5, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPasswordandroidTextAttrChanged);
            // The header and the password-length label are translated from string resources at
            // bind time rather than set in the layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView2.getResources().getString(R.string.free_app_user_signup_header)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView6.getResources().getString(R.string.free_app_user_signup_password_length)));
            // Only a checked-change callback is attached; the null inverse listener means the
            // checkbox state is not written into any LiveData, only reported through
            // onCheckedChange.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, mCallback6, (androidx.databinding.InverseBindingListener)null);
        }
        // Email text is pushed from the view model; the adapter's setText leaves the field
        // unchanged when the text already matches, which stops the round trip with the inverse
        // listener and keeps the cursor in place while typing.
        if ((dirtyFlags & 0x502L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmailAddress, registerViewModelEmailGetValue);
        }
        // Name text is pushed under the same mask that read it, 0x501.
        if ((dirtyFlags & 0x501L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, registerViewModelNameGetValue);
        }
        // Password text is pushed under the same mask that read it, 0x540.
        if ((dirtyFlags & 0x540L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, registerViewModelPasswordGetValue);
        }
        // Both social progress bars share mask 0x50c with the branch that computed their
        // visibility.
        if ((dirtyFlags & 0x50cL) != 0) {
            // api target 1

            this.pbFacebookLogin.setVisibility(facebookProgressVisibility);
            this.pbGoogleLogin1.setVisibility(googleProgressVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // registerViewModel != null
        boolean registerViewModelJavaLangObjectNull = false;
        // registerViewModel
        com.seldavik.quotationpro.ui.migration.FreeAppUserSignUpViewModel registerViewModel = mRegisterViewModel;



        // Forwards the button and its new checked state to the view model; with no view model set,
        // the change is dropped.
        registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
        if (registerViewModelJavaLangObjectNull) {


            registerViewModel.onCheckedChange(callbackArg_0, callbackArg_1);
        }
    }
    /**
     * Routes text changes by source id: 1 from inputName, 2 from inputEmailAddress and 3 from
     * inputPassword, matching the ids given to mCallback3, mCallback4 and mCallback5. Only the new
     * text is forwarded; the start, before and count arguments are ignored, and any other id does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // registerViewModel
                com.seldavik.quotationpro.ui.migration.FreeAppUserSignUpViewModel registerViewModel = mRegisterViewModel;
                // registerViewModel != null
                boolean registerViewModelJavaLangObjectNull = false;



                // Same null guard as the inverse listeners: with no view model, the keystroke is
                // only stored nowhere and no method is called.
                registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
                if (registerViewModelJavaLangObjectNull) {




                    // Runs on the same text change as the name inverse listener, so the view model
                    // gets both this call and a new value in its name LiveData.
                    registerViewModel.onNameTextChanged(((java.lang.CharSequence) callbackArg_0));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // registerViewModel
                com.seldavik.quotationpro.ui.migration.FreeAppUserSignUpViewModel registerViewModel = mRegisterViewModel;
                // registerViewModel != null
                boolean registerViewModelJavaLangObjectNull = false;



                registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
                if (registerViewModelJavaLangObjectNull) {




                    // Email counterpart of the name case, using source id 2.
                    registerViewModel.onEmailTextChanged(((java.lang.CharSequence) callbackArg_0));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // registerViewModel
                com.seldavik.quotationpro.ui.migration.FreeAppUserSignUpViewModel registerViewModel = mRegisterViewModel;
                // registerViewModel != null
                boolean registerViewModelJavaLangObjectNull = false;



                registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
                if (registerViewModelJavaLangObjectNull) {




                    // Password counterpart, using source id 3; as in the other cases, the raw
                    // CharSequence is passed without conversion to String.
                    registerViewModel.onPasswordTextChanged(((java.lang.CharSequence) callbackArg_0));
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): registerViewModel.name
        flag 1 (0x2L): registerViewModel.email
        flag 2 (0x4L): registerViewModel.currentAuthType
        flag 3 (0x8L): registerViewModel.registerResult
        flag 4 (0x10L): migrationViewModel.loginResult
        flag 5 (0x20L): migrationViewModel.migrateDataResult
        flag 6 (0x40L): registerViewModel.password
        flag 7 (0x80L): migrationViewModel.migrateCompanyImages
        flag 8 (0x100L): registerViewModel
        flag 9 (0x200L): migrationViewModel
        flag 10 (0x400L): all bindings
    flag mapping end*/
}
