/*
 * Keeps the manage-terms bottom sheet in step with a TermsViewModel. It observes four LiveData
 * values on the model: the name text and the create, update and remove results. Each observed
 * change, or a new view model, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes those bits and refreshes only the views that depend on them. Text typed into
 * inputName goes back to the model in two ways: the inverse listener writes it into the name
 * LiveData, and the text-changed callback passes it to onNameTextChanged. While a result reports
 * loading, its progress bar shows and its button label is blanked.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing OnTextChanged.Listener lets the single callback object built in the constructor
 * route inputName text changes into _internalCallbackOnTextChanged.
 */
public class DialogSheetManageTermsConditionBindingImpl extends DialogSheetManageTermsConditionBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * No included layouts are declared here; the bottom sheet handle in slot 10 is wrapped
     * directly in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expressions get fixed slots 11 to 14, so
        // mapBindings can place them in the bindings array by id; the other views fill slots 0 to
        // 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelHeader, 11);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelDiscountType, 12);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.spinnerTermType, 13);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llUpdateTerm, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * Null when slot 10 holds no view, so any use of it must check for null first.
     */
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding bottomSheetHandle;
    @NonNull
    private final android.widget.ProgressBar progressAdd;
    @NonNull
    private final android.widget.ProgressBar progressRemove;
    @NonNull
    private final android.widget.ProgressBar progressUpdate;
    /**
     * Built once in the constructor with source id 1, and installed on inputName only during a
     * full rebind.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged textChangedCallback;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputNameTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text in inputName changes and copies that text into the view model's name
        // LiveData. If the view model or its name LiveData is null, the edit is dropped. When the
        // binding is observing that LiveData, the write marks bit 0x1, and the next rebind hands
        // the same text back to inputName.
        @Override
        public void onChange() {
            // Inverse of mTermsViewModel.name.getValue()
            //         is mTermsViewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputName);
            // localize variables for thread safety
            // mTermsViewModel != null
            boolean mTermsViewModelJavaLangObjectNull = false;
            // mTermsViewModel
            com.seldavik.quotationpro.ui.terms.TermsViewModel mTermsViewModel = DialogSheetManageTermsConditionBindingImpl.this.mTermsViewModel;
            // mTermsViewModel.name != null
            boolean mTermsViewModelNameJavaLangObjectNull = false;
            // mTermsViewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> mTermsViewModelName = null;



            mTermsViewModelJavaLangObjectNull = (mTermsViewModel) != (null);
            if (mTermsViewModelJavaLangObjectNull) {


                mTermsViewModelName = mTermsViewModel.getName();

                mTermsViewModelNameJavaLangObjectNull = (mTermsViewModelName) != (null);
                if (mTermsViewModelNameJavaLangObjectNull) {




                    mTermsViewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    
    /**
     * Each bit stands for one source of change: 0x1 name, 0x2 update result, 0x4 remove result,
     * 0x8 create result, 0x10 a new view model and 0x20 full invalidation. Starting at -1 sets
     * every bit, so a rebind is owed even before the constructor's invalidateAll narrows the value
     * to 0x20.
     */
    private  long mDirtyFlags = -1L;

    public DialogSheetManageTermsConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots hold the indices 0 to 14 that the constructor reads below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogSheetManageTermsConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the number of observed LiveData fields, matching local field ids 0 to 3 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (com.seldavik.quotationpro.utils.CustomSpinner) bindings[13]
            );
        // Each view taken from the bindings array has its tag reset to null once it is stored in
        // its field.
        this.btnAddTerm.setTag(null);
        this.btnRemoveTerm.setTag(null);
        this.btnUpdateTerm.setTag(null);
        this.inputName.setTag(null);
        this.labelSubHeader.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Slot 10 is an included layout; it gets its own binding only when the view exists, and
        // otherwise the field stays null.
        this.bottomSheetHandle = (bindings[10] != null) ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[10]) : null;
        this.progressAdd = (android.widget.ProgressBar) bindings[5];
        this.progressAdd.setTag(null);
        this.progressRemove = (android.widget.ProgressBar) bindings[7];
        this.progressRemove.setTag(null);
        this.progressUpdate = (android.widget.ProgressBar) bindings[9];
        this.progressUpdate.setTag(null);
        // Ties this binding to the root view, so a later lookup of the binding for that view finds
        // this instance.
        setRootTag(root);
        // listeners
        textChangedCallback = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // Sets the full-invalidation bit and schedules the first executeBindings, which fills the
        // labels and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 on its own is enough, because every mask in executeBindings (0x3f,
                // 0x31, 0x32, 0x34, 0x38, 0x20) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 is termsViewModel; any other id returns false and leaves the binding unchanged.
        if (16 == variableId) {
            setTermsViewModel((com.seldavik.quotationpro.ui.terms.TermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTermsViewModel(@Nullable com.seldavik.quotationpro.ui.terms.TermsViewModel TermsViewModel) {
        // Bit 0x10 makes the next pass re-read all four LiveData from the new model, because each
        // of the masks 0x31, 0x32, 0x34 and 0x38 includes it.
        this.mTermsViewModel = TermsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding that variable 16 changed, then schedules the rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the name, 1 the
        // update result, 2 the remove result and 3 the create result. A true return tells the base
        // class that a rebind is needed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTermsViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTermsViewModelUpdateTermResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>>>) object, fieldId);
            case 2 :
                return onChangeTermsViewModelRemoveTermResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm>>>) object, fieldId);
            case 3 :
                return onChangeTermsViewModelCreateTermResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>>>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the LiveData value itself changed; only then is bit 0x1 set, so the
     * next pass rewrites inputName.
     */
    private boolean onChangeTermsViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> TermsViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 limits the next pass to the update button and progressUpdate, plus any work from
     * other bits.
     */
    private boolean onChangeTermsViewModelUpdateTermResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>>> TermsViewModelUpdateTermResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 limits the next pass to the remove button and progressRemove.
     */
    private boolean onChangeTermsViewModelRemoveTermResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm>>> TermsViewModelRemoveTermResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 limits the next pass to the add button and progressAdd.
     */
    private boolean onChangeTermsViewModelCreateTermResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>>> TermsViewModelCreateTermResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives while the views
        // are being written sets new bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int TermsViewModelCreateTermResultGetValueStatusLOADINGProgressAddAndroidViewViewVISIBLEProgressAddAndroidViewViewGONE = 0;
        java.lang.String stringBtnUpdateTermAndroidStringManageProductButtonUpdate = null;
        java.lang.String mTermsViewModelNameGetValue = null;
        boolean TermsViewModelRemoveTermResultGetValueStatusLOADING = false;
        boolean TermsViewModelUpdateTermResultGetValueStatusLOADING = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> TermsViewModelName = null;
        int progressUpdateVisibility = 0;
        java.lang.String stringBtnRemoveTermAndroidStringManageProductButtonRemove = null;
        int progressRemoveVisibility = 0;
        // Reading the field once means the whole pass uses a single view model, even if
        // setTermsViewModel runs meanwhile.
        com.seldavik.quotationpro.ui.terms.TermsViewModel TermsViewModel = mTermsViewModel;
        java.lang.String stringBtnAddTermAndroidStringManageProductButtonAdd = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>> TermsViewModelCreateTermResultGetValue1 = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm>> TermsViewModelRemoveTermResultGetValue1 = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>>> TermsViewModelCreateTermResult = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>>> TermsViewModelUpdateTermResult = null;
        boolean TermsViewModelCreateTermResultGetValueStatusLOADING = false;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm>>> TermsViewModelRemoveTermResult = null;
        com.seldavik.quotationpro.data.remote.Status TermsViewModelCreateTermResultGetValueStatus = null;
        com.seldavik.quotationpro.data.remote.Status TermsViewModelUpdateTermResultGetValueStatus = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms>> TermsViewModelUpdateTermResultGetValue1 = null;
        com.seldavik.quotationpro.data.remote.Status TermsViewModelRemoveTermResultGetValueStatus = null;

        // If none of the six source bits is set, nothing is read here and no view below is
        // written.
        if (((dirtyFlags & 0x3fL) != 0)) {
            if (((dirtyFlags & 0x31L) != 0)) {
                    if (TermsViewModel != null) {
                        // read mTermsViewModel.name
                        TermsViewModelName = TermsViewModel.getName();
                    }
                // Runs even when the LiveData is null. It points observer slot 0 at the current
                // LiveData, or drops it, so a view model that has been replaced no longer drives
                // inputName.
                updateLiveDataRegistration(0, TermsViewModelName);


                // A null view model or a null LiveData leaves the text null.
                if (TermsViewModelName != null) {
                    // read mTermsViewModel.name.getValue()
                    mTermsViewModelNameGetValue = TermsViewModelName.getValue();
                }
            }
            // Update branch. A null at any step of the LiveData, value and status chain leaves
            // isLoading false, so a missing result shows the update label and hides
            // progressUpdate.
            if (((dirtyFlags & 0x32L) != 0)) {

                    if (TermsViewModel != null) {
                        // read mTermsViewModel.updateTermResult
                        TermsViewModelUpdateTermResult = TermsViewModel.getUpdateTermResult();
                    }
                updateLiveDataRegistration(1, TermsViewModelUpdateTermResult);


                if (TermsViewModelUpdateTermResult != null) {
                    // read mTermsViewModel.updateTermResult.getValue()
                    TermsViewModelUpdateTermResultGetValue1 = TermsViewModelUpdateTermResult.getValue();
                }


                if (TermsViewModelUpdateTermResultGetValue1 != null) {
                    // read mTermsViewModel.updateTermResult.getValue().status
                    TermsViewModelUpdateTermResultGetValueStatus = TermsViewModelUpdateTermResultGetValue1.getStatus();
                }


                if (TermsViewModelUpdateTermResultGetValueStatus != null) {
                    // read mTermsViewModel.updateTermResult.getValue().status.isLoading()
                    TermsViewModelUpdateTermResultGetValueStatusLOADING = TermsViewModelUpdateTermResultGetValueStatus.isLoading();
                }

                if ((dirtyFlags & 0x32L) != 0) {
                    if (TermsViewModelUpdateTermResultGetValueStatusLOADING) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read mTermsViewModel.updateTermResult.getValue().status.isLoading() ? View.VISIBLE : View.GONE
                    progressUpdateVisibility = ((TermsViewModelUpdateTermResultGetValueStatusLOADING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if ((dirtyFlags & 0x32L) != 0) {
                    if (!TermsViewModelUpdateTermResultGetValueStatusLOADING) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read mTermsViewModel.updateTermResult.getValue().status.isLoading() ? "" : translated update label
                    stringBtnUpdateTermAndroidStringManageProductButtonUpdate = ((!TermsViewModelUpdateTermResultGetValueStatusLOADING) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnUpdateTerm.getResources().getString(com.seldavik.quotationpro.R.string.manage_product_button_update))) : (""));
            }
            // Remove branch, using the same chain. For example, a status whose isLoading is true
            // makes progressRemove VISIBLE and sets the text of btnRemoveTerm to empty; any other
            // status restores the translated remove label and hides the bar.
            if (((dirtyFlags & 0x34L) != 0)) {

                    if (TermsViewModel != null) {
                        // read mTermsViewModel.removeTermResult
                        TermsViewModelRemoveTermResult = TermsViewModel.getRemoveTermResult();
                    }
                updateLiveDataRegistration(2, TermsViewModelRemoveTermResult);


                if (TermsViewModelRemoveTermResult != null) {
                    // read mTermsViewModel.removeTermResult.getValue()
                    TermsViewModelRemoveTermResultGetValue1 = TermsViewModelRemoveTermResult.getValue();
                }


                if (TermsViewModelRemoveTermResultGetValue1 != null) {
                    // read mTermsViewModel.removeTermResult.getValue().status
                    TermsViewModelRemoveTermResultGetValueStatus = TermsViewModelRemoveTermResultGetValue1.getStatus();
                }


                if (TermsViewModelRemoveTermResultGetValueStatus != null) {
                    // read mTermsViewModel.removeTermResult.getValue().status.isLoading()
                    TermsViewModelRemoveTermResultGetValueStatusLOADING = TermsViewModelRemoveTermResultGetValueStatus.isLoading();
                }

                if ((dirtyFlags & 0x34L) != 0) {
                    if (TermsViewModelRemoveTermResultGetValueStatusLOADING) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read mTermsViewModel.removeTermResult.getValue().status.isLoading() ? View.VISIBLE : View.GONE
                    progressRemoveVisibility = ((TermsViewModelRemoveTermResultGetValueStatusLOADING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if ((dirtyFlags & 0x34L) != 0) {
                    if (!TermsViewModelRemoveTermResultGetValueStatusLOADING) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read mTermsViewModel.removeTermResult.getValue().status.isLoading() ? "" : translated remove label
                    stringBtnRemoveTermAndroidStringManageProductButtonRemove = ((!TermsViewModelRemoveTermResultGetValueStatusLOADING) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnRemoveTerm.getResources().getString(com.seldavik.quotationpro.R.string.manage_product_button_remove))) : (""));
            }
            // Create branch. A loading status shows progressAdd and empties the text of
            // btnAddTerm; otherwise progressAdd is GONE and the translated add label returns.
            if (((dirtyFlags & 0x38L) != 0)) {

                    if (TermsViewModel != null) {
                        // read mTermsViewModel.createTermResult
                        TermsViewModelCreateTermResult = TermsViewModel.getCreateTermResult();
                    }
                updateLiveDataRegistration(3, TermsViewModelCreateTermResult);


                if (TermsViewModelCreateTermResult != null) {
                    // read mTermsViewModel.createTermResult.getValue()
                    TermsViewModelCreateTermResultGetValue1 = TermsViewModelCreateTermResult.getValue();
                }


                if (TermsViewModelCreateTermResultGetValue1 != null) {
                    // read mTermsViewModel.createTermResult.getValue().status
                    TermsViewModelCreateTermResultGetValueStatus = TermsViewModelCreateTermResultGetValue1.getStatus();
                }


                if (TermsViewModelCreateTermResultGetValueStatus != null) {
                    // read mTermsViewModel.createTermResult.getValue().status.isLoading()
                    TermsViewModelCreateTermResultGetValueStatusLOADING = TermsViewModelCreateTermResultGetValueStatus.isLoading();
                }

                if ((dirtyFlags & 0x38L) != 0) {
                    if (TermsViewModelCreateTermResultGetValueStatusLOADING) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read mTermsViewModel.createTermResult.getValue().status.isLoading() ? View.VISIBLE : View.GONE
                    TermsViewModelCreateTermResultGetValueStatusLOADINGProgressAddAndroidViewViewVISIBLEProgressAddAndroidViewViewGONE = ((TermsViewModelCreateTermResultGetValueStatusLOADING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if ((dirtyFlags & 0x38L) != 0) {
                    if (!TermsViewModelCreateTermResultGetValueStatusLOADING) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read mTermsViewModel.createTermResult.getValue().status.isLoading() ? "" : translated add label
                    stringBtnAddTermAndroidStringManageProductButtonAdd = ((!TermsViewModelCreateTermResultGetValueStatusLOADING) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnAddTerm.getResources().getString(com.seldavik.quotationpro.R.string.manage_product_button_add))) : (""));
            }
        }

        // Each button and progress pair is written only when its own bit, the view-model bit or
        // the full bit is set. A change to one result therefore leaves the other two pairs
        // untouched.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddTerm, stringBtnAddTermAndroidStringManageProductButtonAdd);
            this.progressAdd.setVisibility(TermsViewModelCreateTermResultGetValueStatusLOADINGProgressAddAndroidViewViewVISIBLEProgressAddAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRemoveTerm, stringBtnRemoveTermAndroidStringManageProductButtonRemove);
            this.progressRemove.setVisibility(progressRemoveVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUpdateTerm, stringBtnUpdateTermAndroidStringManageProductButtonUpdate);
            this.progressUpdate.setVisibility(progressUpdateVisibility);
        }
        // The hint, the sub-header text and the watcher depend on no observed value, so they are
        // set only on a full invalidation. The watcher sends each change both to
        // textChangedCallback and to the inverse listener that writes the name LiveData.
        if ((dirtyFlags & 0x20L) != 0) {

            this.inputName.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputName.getResources().getString(com.seldavik.quotationpro.R.string.manage_terms_name_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)textChangedCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputNameTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSubHeader, com.seldavik.quotationpro.utils.LocaleUtil.translate(labelSubHeader.getResources().getString(com.seldavik.quotationpro.R.string.manage_terms_sub_header)));
        }
        // TextViewBindingAdapter.setText leaves the field as it is when the new text matches what
        // is already shown, so echoing typed text back does not disturb editing.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, mTermsViewModelNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // mTermsViewModel
        com.seldavik.quotationpro.ui.terms.TermsViewModel mTermsViewModel = this.mTermsViewModel;
        // mTermsViewModel != null
        boolean mTermsViewModelJavaLangObjectNull = false;



        // Only one callback, with source id 1, is created, so sourceId is not checked. The text
        // goes to onNameTextChanged, the start, before and count arguments are ignored, and the
        // change is dropped when there is no view model.
        mTermsViewModelJavaLangObjectNull = (mTermsViewModel) != (null);
        if (mTermsViewModelJavaLangObjectNull) {




            mTermsViewModel.onNameTextChanged(callbackArg_0);
        }
    }
}
