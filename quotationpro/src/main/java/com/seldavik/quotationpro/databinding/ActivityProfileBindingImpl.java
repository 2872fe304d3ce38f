/*
 * Keeps the profile screen's name and email fields in two-way sync with the view model's name and
 * email LiveData. Each bit in mDirtyFlags records a reason to rebind: the name LiveData emitting
 * (0x1), the email LiveData emitting (0x2), a new view model (0x8), or the first full pass (0x20).
 * setViewModel and onFieldChange set bits and request a pass. executeBindings snapshots and clears
 * the bits, re-registers the LiveData observers in local slots 0 and 1, and writes the current
 * values into the EditTexts. On the first pass it also installs text watchers, whose inverse
 * listeners push typed text back into the same LiveData.
 */
package com.seldavik.quotationpro.databinding;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the nine id'd views. Slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgUser, 1);
        sViewsWithIds.put(R.id.inputName, 2);
        sViewsWithIds.put(R.id.inputEmailId, 3);
        sViewsWithIds.put(R.id.labelEmailVerification, 4);
        // Slot 5 is wrapped in its own nested binding by the constructor rather than stored as a
        // view.
        sViewsWithIds.put(R.id.cppContainer, 5);
        sViewsWithIds.put(R.id.btnSaveChanges, 6);
        sViewsWithIds.put(R.id.llChangePassword, 7);
        sViewsWithIds.put(R.id.llDeleteAccount, 8);
        sViewsWithIds.put(R.id.labelLogout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in inputName. It copies the current text into the view model's
        // name LiveData, so an edit reaches the view model without a save action.
        @Override
        public void onChange() {
            // Inverse of viewModel.getName() into the text of inputName
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputName);
            // Reads the field once, so that the null check and the use see the same view model.
            com.seldavik.quotationpro.ui.profile.ProfileViewModel viewModel = mViewModel;
            // Without a view model or a name LiveData, the edit is dropped rather than stored.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = viewModel.getName();
                if (viewModelName != null) {
                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the name listener, but writes inputEmailId's text into the email LiveData.
     */
    private androidx.databinding.InverseBindingListener inputEmailIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmail() into the text of inputEmailId
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmailId);
            com.seldavik.quotationpro.ui.profile.ProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved for the name and email LiveData observers. Slot 5 is bound
        // as a country picker binding when present and passed as null otherwise.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (bindings[5] != null) ? com.seldavik.quotationpro.databinding.LayoutCountryPickerViewBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that it can be found from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, and it is part of both the 0x29 and 0x2a masks. The first pass
                // therefore reads both values and also installs the watchers, which happens only
                // under 0x20.
                mDirtyFlags = 0x20L;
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
        // Dispatches by BR id. An unknown id returns false and leaves both variables untouched.
        if (BR.sessionManager == variableId) {
            setSessionManager((com.seldavik.quotationpro.ui.session.SessionManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSessionManager(@Nullable com.seldavik.quotationpro.ui.session.SessionManager SessionManager) {
        // Stores the reference but sets no bit and requests no pass. Nothing in executeBindings
        // reads it.
        this.mSessionManager = SessionManager;
    }

    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.profile.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both 0x29 and 0x2a, so a new view model re-reads and rewrites both name
            // and email.
            mDirtyFlags |= 0x8L;
        }
        // Lets anything observing this binding's viewModel property hear of the change before the
        // rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the name LiveData and 1 is the email LiveData, matching the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // For LiveData the only change reported is BR._all. Returning true tells the base class
        // the change matters, and it then schedules a pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen under the lock, so a change that arrives during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailValue = null;
        com.seldavik.quotationpro.ui.profile.ProfileViewModel viewModel = mViewModel;

        // 0x29 is 0x20, 0x8 and 0x1 combined. For example, a name emission alone leaves 0x1, which
        // matches here but not 0x2a, so the email field is left untouched.
        if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // Moves observer slot 0 to the current name LiveData. Passing null stops observing
                // when there is no view model.
                updateLiveDataRegistration(0, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameValue = viewModelName.getValue();
                }
        }
        // 0x2a is 0x20, 0x8 and 0x2 combined: first pass, new view model, or email emission.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Moves observer slot 1 to the current email LiveData, or clears it when that
                // LiveData is null.
                updateLiveDataRegistration(1, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailValue = viewModelEmail.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {

            // Writes only under the same mask that read the value, so a null read from a missing
            // view model clears the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, viewModelNameValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmailId, viewModelEmailValue);
        }
        // Only the initial 0x20 bit reaches this branch, so each watcher is attached on the first
        // pass and not added again on later rebinds.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, null, null, null, inputNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmailId, null, null, null, inputEmailIdandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): sessionManager
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
