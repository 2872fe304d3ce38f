/*
 * Connects a salesperson form to a SalespersonViewModel in both directions. executeBindings reads
 * six LiveData from the view model (name, email, two address lines, and the add and update
 * results), registers each as an observed local field, and pushes the values into text fields,
 * button labels and progress bars. When one of them changes, onFieldChange turns the change into a
 * dirty bit and a rebind follows. In the other direction, four InverseBindingListener fields copy
 * typed text back into the matching MutableLiveData, and two OnTextChanged callbacks forward name
 * and email edits to the view model. mDirtyFlags, guarded by synchronized(this), records what must
 * be redrawn.
 */
package com.seldavik.quotationpro.databinding;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityManageSalespersonBindingImpl extends ActivityManageSalespersonBinding  implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the slot in the bindings array for a view that carries no bound
        // expression. The unlisted slots 0, 3, 4, 6, 7, 10, 11, 15, 16 and 17 belong to views that
        // mapBindings finds through their binding tags.
        sViewsWithIds.put(R.id.llRoot, 1);
        sViewsWithIds.put(R.id.textInputName, 2);
        sViewsWithIds.put(R.id.cppContainer, 5);
        sViewsWithIds.put(R.id.llMakeAdmin, 8);
        sViewsWithIds.put(R.id.switchMakeAdmin, 9);
        sViewsWithIds.put(R.id.llUpdateSalesperson, 12);
        sViewsWithIds.put(R.id.rlDeactivate, 13);
        sViewsWithIds.put(R.id.btnDeactivate, 14);
        sViewsWithIds.put(R.id.adContainerView, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.EditText mboundView7;
    @NonNull
    private final android.widget.ProgressBar mboundView11;
    @NonNull
    private final android.widget.ProgressBar mboundView15;
    @NonNull
    private final android.widget.ProgressBar mboundView17;
    // variables
    // values
    // listeners
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback1;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getName().getValue()
            //         is viewModel.getName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputName);
            // The view model is read once into a local, so the null check and the calls below use
            // the same instance. If the view model or its LiveData is null, the typed text is
            // simply dropped.
            com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getName();
                if ((liveData) != (null)) {
                    // setValue is a main-thread call, which holds here because text watchers fire
                    // on the UI thread. The write makes the LiveData notify this binding, which
                    // schedules a rebind of this field. TextViewBindingAdapter.setText leaves a
                    // view alone when its text already matches, so the edit does not echo back
                    // into the field.
                    liveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same read-then-write pattern as the name listener, feeding the text of inputEmail into
     * viewModel.getEmail().
     */
    private androidx.databinding.InverseBindingListener inputEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmail().getValue()
            //         is viewModel.getEmail().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmail);
            com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getEmail();
                if ((liveData) != (null)) {
                    liveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * mboundView6 is bound to getAddress1 and mboundView7 to getAddress2, each through the same
     * copy-back steps.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAddress1().getValue()
            //         is viewModel.getAddress1().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getAddress1();
                if ((liveData) != (null)) {
                    liveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAddress2().getValue()
            //         is viewModel.getAddress2().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getAddress2();
                if ((liveData) != (null)) {
                    liveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityManageSalespersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots cover indices 0 to 18, the highest being adContainerView at 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityManageSalespersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData this binding observes, matching local field ids 0 to 5
        // in onFieldChange. Slot 5 is an included layout, so it is wrapped by
        // LayoutCountryPickerViewBinding.bind when the view exists and passed as null when it does
        // not.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[16]
            , (bindings[5] != null) ? com.seldavik.quotationpro.databinding.LayoutCountryPickerViewBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.seldavik.quotationpro.utils.FlexibleSwitch) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // Clearing the tags on the views that carried binding expressions marks them as resolved.
        // setRootTag then ties the root view to this binding.
        this.btnAddSalesperson.setTag(null);
        this.btnUpdateSalesperson.setTag(null);
        this.inputEmail.setTag(null);
        this.inputName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.ProgressBar) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.ProgressBar) bindings[17];
        this.mboundView17.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        mCallback2 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        // Invalidating at the end of construction makes the first executeBindings push every value
        // and attach the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 7 (0x80) is set, but every block in executeBindings tests a mask
                // containing 0x80 (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0 and 0x80 itself). One full
                // invalidation therefore reruns all six reads and reattaches the four watchers.
                mDirtyFlags = 0x80L;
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
        // Any other variable id is declined with false, telling the caller this binding has no
        // such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 (0x40) is part of all six data masks, so a new view model causes every
            // LiveData to be re-read and re-registered against the new instance. The watcher block
            // (0x80 alone) is not rerun, because the watchers read mViewModel only when they fire.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration and map one to one
        // onto bits 0x1 to 0x20. An unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData(0x1L, fieldId);
            case 1 :
                return onChangeLiveData(0x2L, fieldId);
            case 2 :
                return onChangeLiveData(0x4L, fieldId);
            case 3 :
                return onChangeLiveData(0x8L, fieldId);
            case 4 :
                return onChangeLiveData(0x10L, fieldId);
            case 5 :
                return onChangeLiveData(0x20L, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(long flag, int fieldId) {
        // Only a fieldId equal to BR._all sets the bit and returns true, which requests a rebind.
        // Any other id leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block below works against the same view-model instance.
        com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel viewModel = mViewModel;

        // 0xc1 combines the name bit 0x1, the view-model bit 0x40 and the full-invalidate bit
        // 0x80. For example, a name change sets only 0x1: 0x1 & 0xc1 is nonzero, so this block
        // runs, while 0x1 & 0xc2 is zero, so the email block is skipped.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> inputNameLiveData = null;
            java.lang.String inputNameValue = null;
            if (viewModel != null) {
                // read viewModel.getName()
                inputNameLiveData = viewModel.getName();
            }
            // Registration also runs with null, which removes the observer from the previous
            // LiveData in this slot. An old view model can then no longer mark this binding dirty.
            updateLiveDataRegistration(0, inputNameLiveData);
            if (inputNameLiveData != null) {
                inputNameValue = inputNameLiveData.getValue();
            }
            // When the view model or the LiveData value is missing, null text is passed to the
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, inputNameValue);
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> inputEmailLiveData = null;
            java.lang.String inputEmailValue = null;
            if (viewModel != null) {
                // read viewModel.getEmail()
                inputEmailLiveData = viewModel.getEmail();
            }
            updateLiveDataRegistration(1, inputEmailLiveData);
            if (inputEmailLiveData != null) {
                inputEmailValue = inputEmailLiveData.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmail, inputEmailValue);
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> mboundView6LiveData = null;
            java.lang.String mboundView6Value = null;
            if (viewModel != null) {
                // read viewModel.getAddress1()
                mboundView6LiveData = viewModel.getAddress1();
            }
            updateLiveDataRegistration(2, mboundView6LiveData);
            if (mboundView6LiveData != null) {
                mboundView6Value = mboundView6LiveData.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6Value);
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> mboundView7LiveData = null;
            java.lang.String mboundView7Value = null;
            if (viewModel != null) {
                // read viewModel.getAddress2()
                mboundView7LiveData = viewModel.getAddress2();
            }
            updateLiveDataRegistration(3, mboundView7LiveData);
            if (mboundView7LiveData != null) {
                mboundView7Value = mboundView7LiveData.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7Value);
        }

        // 0xd0 combines the add-result bit 0x10 with 0x40 and 0x80.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson>>> btnAddSalespersonResult = null;
            com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson>> btnAddSalespersonResultGetValue = null;
            boolean btnAddSalespersonLoading = false;
            if (viewModel != null) {
                // read viewModel.getAddSalespersonResult()
                btnAddSalespersonResult = viewModel.getAddSalespersonResult();
            }
            updateLiveDataRegistration(4, btnAddSalespersonResult);
            if (btnAddSalespersonResult != null) {
                btnAddSalespersonResultGetValue = btnAddSalespersonResult.getValue();
            }
            // Loading stays false when there is no result yet or the result has no status. By
            // default, then, the button keeps its label and mboundView11 is hidden.
            if (btnAddSalespersonResultGetValue != null && btnAddSalespersonResultGetValue.getStatus() != null) {
                // read viewModel.getAddSalespersonResult().getValue().status.isLoading()
                btnAddSalespersonLoading = btnAddSalespersonResultGetValue.getStatus().isLoading();
            }
            // While loading, the label is set to an empty string and mboundView11 is made visible.
            // Otherwise the label is read from resources and passed through LocaleUtil.translate
            // on each rebind of this block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddSalesperson, btnAddSalespersonLoading ? "" : com.seldavik.quotationpro.utils.LocaleUtil.translate(btnAddSalesperson.getResources().getString(R.string.manage_salesperson_button_add)));
            this.mboundView11.setVisibility(btnAddSalespersonLoading ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // 0xe0 combines the update-result bit 0x20 with 0x40 and 0x80. This block mirrors the add
        // block, using btnUpdateSalesperson and mboundView17.
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson>>> btnUpdateSalespersonResult = null;
            com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson>> btnUpdateSalespersonResultGetValue = null;
            boolean btnUpdateSalespersonLoading = false;
            if (viewModel != null) {
                // read viewModel.getUpdateSalespersonResult()
                btnUpdateSalespersonResult = viewModel.getUpdateSalespersonResult();
            }
            updateLiveDataRegistration(5, btnUpdateSalespersonResult);
            if (btnUpdateSalespersonResult != null) {
                btnUpdateSalespersonResultGetValue = btnUpdateSalespersonResult.getValue();
            }
            if (btnUpdateSalespersonResultGetValue != null && btnUpdateSalespersonResultGetValue.getStatus() != null) {
                // read viewModel.getUpdateSalespersonResult().getValue().status.isLoading()
                btnUpdateSalespersonLoading = btnUpdateSalespersonResultGetValue.getStatus().isLoading();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUpdateSalesperson, btnUpdateSalespersonLoading ? "" : com.seldavik.quotationpro.utils.LocaleUtil.translate(btnUpdateSalesperson.getResources().getString(R.string.manage_salesperson_button_update)));
            this.mboundView17.setVisibility(btnUpdateSalespersonLoading ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // Watchers are attached only on a full invalidation and never on a data change, so a text
        // edit does not replace the watcher that reported it.
        if ((dirtyFlags & 0x80L) != 0) {
            // Name and email get both an OnTextChanged callback and an inverse listener. The two
            // address fields get only the inverse listener, so their edits update LiveData but
            // call no view-model method.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback2, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Text edits made before any view model is set are ignored.
        com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel viewModel = mViewModel;
        if ((viewModel) == (null)) {
            return;
        }
        // sourceId is the number given to each OnTextChanged in the constructor, and an unknown id
        // does nothing. Only the new text is passed on; the start, before and count arguments are
        // dropped.
        switch(sourceId) {
            case 1: {
                viewModel.onNameTextChanged(callbackArg_0);
                break;
            }
            case 2: {
                viewModel.onEmailTextChanged(callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getName()
        flag 1 (0x2L): viewModel.getEmail()
        flag 2 (0x4L): viewModel.getAddress1()
        flag 3 (0x8L): viewModel.getAddress2()
        flag 4 (0x10L): viewModel.getAddSalespersonResult()
        flag 5 (0x20L): viewModel.getUpdateSalespersonResult()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
