/*
 * Keeps the manage-term screen's views in step with a TermsViewModel: a name field with two-way
 * binding, and add, update and remove buttons, each paired with a progress bar. LiveData changes
 * and the view-model setter only set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock and refreshes only the view groups whose mask
 * they hit. While an operation's Resource status reports loading, its button text is blank and its
 * progress bar is shown. Typing in the name field flows back to the view model through a
 * text-changed callback and an inverse listener.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.data.model.remote.BaseResponse;
import com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms;
import com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm;
import com.seldavik.quotationpro.data.remote.Resource;
import com.seldavik.quotationpro.data.remote.Status;
import com.seldavik.quotationpro.generated.callback.OnTextChanged;
import com.seldavik.quotationpro.ui.terms.TermsViewModel;
import com.seldavik.quotationpro.utils.LocaleUtil;

/**
 * Implements OnTextChanged.Listener so that the one text-changed callback built in the constructor
 * can route edits of inputName back into _internalCallbackOnTextChanged.
 */
public class ActivityManageTermBindingImpl extends ActivityManageTermBinding implements OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // llUpdateTerm is the only view given an id entry here. It lands in slot 8 of the
        // nine-slot bindings array that the public constructor builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llUpdateTerm, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView3;
    @NonNull
    private final ProgressBar mboundView5;
    @NonNull
    private final ProgressBar mboundView7;
    /**
     * Forwards inputName's text changes to this object's callback method with source id 1. It is
     * attached only in the full-refresh block of executeBindings.
     */
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback9;
    /**
     * Bit set of pending work. 0x1, 0x2, 0x4 and 0x8 mark changes to the removeTermResult, name,
     * updateTermResult and createTermResult LiveData, 0x10 marks a new view model, and 0x20 marks
     * a full refresh. Every later read or write happens inside synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityManageTermBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the nine views, slots 0 to 8, from the root and passes them to the private
        // constructor. Slot 0 is the root LinearLayout, slot 1 the name field, and slots 2 to 7
        // are the buttons and progress bars in alternation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityManageTermBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 is the number of observed local fields. It matches registration ids 0 to 3
        // in executeBindings and the cases of onFieldChange.
        super(bindingComponent, root, 4
            , (Button) bindings[2]
            , (Button) bindings[4]
            , (Button) bindings[6]
            , (EditText) bindings[1]
            , (LinearLayout) bindings[8]
            );
        // Clears the tags on the bound views once each one is held in a field.
        this.btnAddTerm.setTag(null);
        this.btnRemoveTerm.setTag(null);
        this.btnUpdateTerm.setTag(null);
        this.inputName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new OnTextChanged(this, 1);
        // Replaces the all-ones starting flags with 0x20 and schedules the first binding pass, so
        // the hint, the text watcher and every value group are set before the screen is first
        // drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here, because each group mask in executeBindings
                // contains 0x20. For example, 0x31 is 0x20 | 0x10 | 0x1, so 0x20 alone reaches
                // every group.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings rather than running it here, so several changes in a row are
        // folded into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit that is still set means executeBindings has not yet consumed that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the only variable id this binding accepts. Any other id returns false and leaves
        // the binding untouched.
        if (16 == variableId) {
            setTermsViewModel((TermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTermsViewModel(@Nullable TermsViewModel TermsViewModel) {
        // The reference is stored before the 0x10 bit is set, so the pass that the bit triggers
        // reads the new model.
        this.mTermsViewModel = TermsViewModel;
        synchronized(this) {
            // 0x10 makes all four LiveData groups re-read and re-register against the new model.
            // It does not rerun the 0x20 block, so the hint and the text watcher stay as they are.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding's bindable property that the view model has changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateLiveDataRegistration: 0 for
        // removeTermResult, 1 for name, 2 for updateTermResult and 3 for createTermResult.
        // Returning true lets the base class request a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTermsViewModelRemoveTermResult((LiveData<Resource<BaseResponse<RemoveTerm>>>) object, fieldId);
            case 1 :
                return onChangeTermsViewModelName((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeTermsViewModelUpdateTermResult((LiveData<Resource<BaseResponse<AddUpdateTerms>>>) object, fieldId);
            case 3 :
                return onChangeTermsViewModelCreateTermResult((LiveData<Resource<BaseResponse<AddUpdateTerms>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTermsViewModelRemoveTermResult(LiveData<Resource<BaseResponse<RemoveTerm>>> TermsViewModelRemoveTermResult, int fieldId) {
        // LiveData changes are reported with fieldId 0. Any other id leaves the flags alone and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsViewModelName(MutableLiveData<String> TermsViewModelName, int fieldId) {
        // Setting 0x2 selects only the 0x32 group, so a name change rewrites just the inputName
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsViewModelUpdateTermResult(LiveData<Resource<BaseResponse<AddUpdateTerms>>> TermsViewModelUpdateTermResult, int fieldId) {
        // Setting 0x4 selects only the 0x34 group: btnUpdateTerm's text and mboundView7's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsViewModelCreateTermResult(LiveData<Resource<BaseResponse<AddUpdateTerms>>> TermsViewModelCreateTermResult, int fieldId) {
        // Setting 0x8 selects only the 0x38 group: btnAddTerm's text and mboundView3's visibility.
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
        // Takes and clears the pending bits in one locked step. Changes that arrive during this
        // pass set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean termsViewModelRemoveTermResultStatusLoading = false;
        String termsViewModelUpdateTermResultStatusLoadingStringBtnUpdateTermAndroidStringManageProductButtonUpdateStringBtnUpdateTermAndroidStringManageProductButtonUpdate = null;
        String termsViewModelRemoveTermResultStatusLoadingBtnRemoveTermAndroidStringManageProductButtonRemoveStringBtnRemoveTermAndroidStringManageProductButtonRemove = null;
        Resource<BaseResponse<AddUpdateTerms>> termsViewModelCreateTermResultGetValue = null;
        int termsViewModelUpdateTermResultStatusLoadingViewVISIBLEViewGONE = 0;
        String termsViewModelNameGetValue = null;
        Status termsViewModelRemoveTermResultStatus = null;
        Resource<BaseResponse<AddUpdateTerms>> termsViewModelUpdateTermResultGetValue = null;
        boolean termsViewModelUpdateTermResultStatusLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxTermsViewModelRemoveTermResultStatusLoading = false;
        Resource<BaseResponse<RemoveTerm>> termsViewModelRemoveTermResultGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxTermsViewModelUpdateTermResultStatusLoading = false;
        int termsViewModelRemoveTermResultStatusLoadingViewVISIBLEViewGONE = 0;
        Status termsViewModelCreateTermResultStatus = null;
        MutableLiveData<String> termsViewModelName = null;
        LiveData<Resource<BaseResponse<AddUpdateTerms>>> termsViewModelUpdateTermResult = null;
        LiveData<Resource<BaseResponse<AddUpdateTerms>>> termsViewModelCreateTermResult = null;
        LiveData<Resource<BaseResponse<RemoveTerm>>> termsViewModelRemoveTermResult = null;
        boolean termsViewModelCreateTermResultStatusLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxTermsViewModelCreateTermResultStatusLoading = false;
        String termsViewModelCreateTermResultStatusLoadingBtnAddTermAndroidStringManageProductButtonAddStringBtnAddTermAndroidStringManageProductButtonAdd = null;
        Status termsViewModelUpdateTermResultStatus = null;
        int termsViewModelCreateTermResultLoadingViewVISIBLEViewGONE = 0;
        String inputNameAndroidStringManageTermsNameHint = null;

        // The model is read once, so a setTermsViewModel call during this pass cannot switch
        // models halfway through.
        TermsViewModel termsViewModel = mTermsViewModel;

        // Each group below runs when its own LiveData bit, 0x10 or 0x20 is set. A pass with only
        // 0x2 set, for example, skips the three button groups entirely.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Remove group. If the model, the LiveData, its value or the status is null, loading
            // stays false. For example, isLoading() true gives View.VISIBLE for mboundView5 and an
            // empty btnRemoveTerm text, while false gives View.GONE and the translated remove
            // label.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (termsViewModel != null) {
                        // read TermsViewModel.removeTermResult
                        termsViewModelRemoveTermResult = termsViewModel.getRemoveTermResult();
                    }
                    // Registers under local id 0 even when the LiveData is null. This drops the
                    // observer on whatever LiveData held that slot before, such as one from a
                    // previous model.
                    updateLiveDataRegistration(0, termsViewModelRemoveTermResult);

                    if (termsViewModelRemoveTermResult != null) {
                        // read TermsViewModel.removeTermResult.getValue()
                        termsViewModelRemoveTermResultGetValue = termsViewModelRemoveTermResult.getValue();
                    }


                    if (termsViewModelRemoveTermResultGetValue != null) {
                        // read TermsViewModel.removeTermResult.getValue().status
                        termsViewModelRemoveTermResultStatus = termsViewModelRemoveTermResultGetValue.getStatus();
                    }


                    if (termsViewModelRemoveTermResultStatus != null) {
                        // read TermsViewModel.removeTermResult.getValue().status.loading
                        termsViewModelRemoveTermResultStatusLoading = termsViewModelRemoveTermResultStatus.isLoading();
                    }

                // Only the visibility and button-text values computed from loading are applied to
                // views later in this method.
                if((dirtyFlags & 0x31L) != 0) {
                    if(termsViewModelRemoveTermResultStatusLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read TermsViewModel.removeTermResult.getValue().status.loading ? View.VISIBLE : View.GONE
                    termsViewModelRemoveTermResultStatusLoadingViewVISIBLEViewGONE = ((termsViewModelRemoveTermResultStatusLoading) ? (View.VISIBLE) : (View.GONE));

                // read !TermsViewModel.removeTermResult.getValue().status.loading
                androidxDatabindingViewDataBindingSafeUnboxTermsViewModelRemoveTermResultStatusLoading = !termsViewModelRemoveTermResultStatusLoading;
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxTermsViewModelRemoveTermResultStatusLoading) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read !TermsViewModel.removeTermResult.getValue().status.loading ? LocaleUtil.translate(@string/manage_product_button_remove) : ""
                termsViewModelRemoveTermResultStatusLoadingBtnRemoveTermAndroidStringManageProductButtonRemoveStringBtnRemoveTermAndroidStringManageProductButtonRemove = ((androidxDatabindingViewDataBindingSafeUnboxTermsViewModelRemoveTermResultStatusLoading) ? (LocaleUtil.translate(btnRemoveTerm.getResources().getString(R.string.manage_product_button_remove))) : (""));
            }
            // Name group. A null model or null LiveData leaves the text null, and that null is
            // still written to inputName further down.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (termsViewModel != null) {
                        // read TermsViewModel.name
                        termsViewModelName = termsViewModel.getName();
                    }
                    // Observed under local id 1, so a later setValue on name comes back through
                    // onChangeTermsViewModelName.
                    updateLiveDataRegistration(1, termsViewModelName);

                    if (termsViewModelName != null) {
                        // read TermsViewModel.name.getValue()
                        termsViewModelNameGetValue = termsViewModelName.getValue();
                    }
            }
            // Update group. It follows the remove group's rules, driving mboundView7 and
            // btnUpdateTerm from updateTermResult.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (termsViewModel != null) {
                        // read TermsViewModel.updateTermResult
                        termsViewModelUpdateTermResult = termsViewModel.getUpdateTermResult();
                    }
                    // Observed under local id 2, so changes land in
                    // onChangeTermsViewModelUpdateTermResult and set 0x4.
                    updateLiveDataRegistration(2, termsViewModelUpdateTermResult);

                    if (termsViewModelUpdateTermResult != null) {
                        // read TermsViewModel.updateTermResult.getValue()
                        termsViewModelUpdateTermResultGetValue = termsViewModelUpdateTermResult.getValue();
                    }


                    if (termsViewModelUpdateTermResultGetValue != null) {
                        // read TermsViewModel.updateTermResult.getValue().status
                        termsViewModelUpdateTermResultStatus = termsViewModelUpdateTermResultGetValue.getStatus();
                    }


                    if (termsViewModelUpdateTermResultStatus != null) {
                        // read TermsViewModel.updateTermResult.getValue().status.loading
                        termsViewModelUpdateTermResultStatusLoading = termsViewModelUpdateTermResultStatus.isLoading();
                    }

                if((dirtyFlags & 0x34L) != 0) {
                    if(termsViewModelUpdateTermResultStatusLoading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read !TermsViewModel.updateTermResult.getValue().status.loading
                androidxDatabindingViewDataBindingSafeUnboxTermsViewModelUpdateTermResultStatusLoading = !termsViewModelUpdateTermResultStatusLoading;
                    // read TermsViewModel.updateTermResult.getValue().status.loading ? View.VISIBLE : View.GONE
                    termsViewModelUpdateTermResultStatusLoadingViewVISIBLEViewGONE = ((termsViewModelUpdateTermResultStatusLoading) ? (View.VISIBLE) : (View.GONE));
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxTermsViewModelUpdateTermResultStatusLoading) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read !TermsViewModel.updateTermResult.getValue().status.loading ? LocaleUtil.translate(@string/manage_product_button_update) : ""
                termsViewModelUpdateTermResultStatusLoadingStringBtnUpdateTermAndroidStringManageProductButtonUpdateStringBtnUpdateTermAndroidStringManageProductButtonUpdate = ((androidxDatabindingViewDataBindingSafeUnboxTermsViewModelUpdateTermResultStatusLoading) ? (LocaleUtil.translate(btnUpdateTerm.getResources().getString(R.string.manage_product_button_update))) : (""));
            }
            // Create group. It follows the same rules, driving mboundView3 and btnAddTerm from
            // createTermResult.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (termsViewModel != null) {
                        // read TermsViewModel.createTermResult
                        termsViewModelCreateTermResult = termsViewModel.getCreateTermResult();
                    }
                    // Observed under local id 3, so changes land in
                    // onChangeTermsViewModelCreateTermResult and set 0x8.
                    updateLiveDataRegistration(3, termsViewModelCreateTermResult);

                    if (termsViewModelCreateTermResult != null) {
                        // read TermsViewModel.createTermResult.getValue()
                        termsViewModelCreateTermResultGetValue = termsViewModelCreateTermResult.getValue();
                    }


                    if (termsViewModelCreateTermResultGetValue != null) {
                        // read TermsViewModel.createTermResult.getValue().status
                        termsViewModelCreateTermResultStatus = termsViewModelCreateTermResultGetValue.getStatus();
                    }


                    if (termsViewModelCreateTermResultStatus != null) {
                        // read TermsViewModel.createTermResult.getValue().status.loading
                        termsViewModelCreateTermResultStatusLoading = termsViewModelCreateTermResultStatus.isLoading();
                    }

                if((dirtyFlags & 0x38L) != 0) {
                    if(termsViewModelCreateTermResultStatusLoading) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read TermsViewModel.createTermResult.getValue().status.loading ? View.VISIBLE : View.GONE
                    termsViewModelCreateTermResultLoadingViewVISIBLEViewGONE = ((termsViewModelCreateTermResultStatusLoading) ? (View.VISIBLE) : (View.GONE));

                // read !TermsViewModel.createTermResult.getValue().status.loading
                androidxDatabindingViewDataBindingSafeUnboxTermsViewModelCreateTermResultStatusLoading = !termsViewModelCreateTermResultStatusLoading;
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxTermsViewModelCreateTermResultStatusLoading) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read !TermsViewModel.createTermResult.getValue().status.loading ? LocaleUtil.translate(@string/manage_product_button_add) : ""
                termsViewModelCreateTermResultStatusLoadingBtnAddTermAndroidStringManageProductButtonAddStringBtnAddTermAndroidStringManageProductButtonAdd = ((androidxDatabindingViewDataBindingSafeUnboxTermsViewModelCreateTermResultStatusLoading) ? (LocaleUtil.translate(btnAddTerm.getResources().getString(R.string.manage_product_button_add))) : (""));
            }
        }
        // Runs only on a full refresh. The translated hint and the text watcher are applied once
        // here, not after every model or LiveData change.
        if ((dirtyFlags & 0x20L) != 0) {

            // read LocaleUtil.translate(inputName.getResources().getString(R.string.manage_terms_name_hint))
            inputNameAndroidStringManageTermsNameHint = LocaleUtil.translate(inputName.getResources().getString(R.string.manage_terms_name_hint));

            this.inputName.setHint(inputNameAndroidStringManageTermsNameHint);
            // Installs the on-text-changed callback and the inverse listener on inputName
            // together. Leaving this block out of later passes keeps them from being removed and
            // added again on each change.
            TextViewBindingAdapter.setTextWatcher(this.inputName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)mCallback9, (TextViewBindingAdapter.AfterTextChanged)null
                , inputNameandroidTextAttrChanged);
        }
        // Views are written only after every value is computed, one group per mask. A change to
        // one operation's result touches only its own button and progress bar.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.btnRemoveTerm, termsViewModelRemoveTermResultStatusLoadingBtnRemoveTermAndroidStringManageProductButtonRemoveStringBtnRemoveTermAndroidStringManageProductButtonRemove);
            this.mboundView5.setVisibility(termsViewModelRemoveTermResultStatusLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.btnUpdateTerm, termsViewModelUpdateTermResultStatusLoadingStringBtnUpdateTermAndroidStringManageProductButtonUpdateStringBtnUpdateTermAndroidStringManageProductButtonUpdate);
            this.mboundView7.setVisibility(termsViewModelUpdateTermResultStatusLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.btnAddTerm, termsViewModelCreateTermResultStatusLoadingBtnAddTermAndroidStringManageProductButtonAddStringBtnAddTermAndroidStringManageProductButtonAdd);
            this.mboundView3.setVisibility(termsViewModelCreateTermResultLoadingViewVISIBLEViewGONE);
        }
        // setText leaves the field alone when the text is unchanged. That ends the loop in which
        // typing updates name, and name's observer then sets 0x2 and writes the same text back.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.inputName, termsViewModelNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // TermsViewModel != null
        boolean termsViewModelJavaLangObjectNull = false;
        // TermsViewModel
        TermsViewModel termsViewModel = mTermsViewModel;



        // With no model set, the edit is dropped. sourceId is not checked, because mCallback9 is
        // the only callback that calls in.
        termsViewModelJavaLangObjectNull = (termsViewModel) != (null);
        if (termsViewModelJavaLangObjectNull) {



            // Only the new text is passed on; the start, before and count arguments are ignored.
            termsViewModel.onNameTextChanged(callbackArg_0);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener inputNameandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the watcher installed in executeBindings on each edit of inputName, after the
        // on-text-changed callback.
        @Override
        public void onChange() {
            // Inverse of TermsViewModel.name.getValue()
            //         is TermsViewModel.name.setValue(inputName.getTextString())
            // localize variables for thread safety
            // TermsViewModel != null
            boolean termsViewModelJavaLangObjectNull = false;
            // TermsViewModel.name
            MutableLiveData<String> termsViewModelName = null;
            // TermsViewModel.name != null
            boolean termsViewModelNameJavaLangObjectNull = false;
            // inputName.getTextString()
            String inputNameGetTextString = null;
            // TermsViewModel
            TermsViewModel termsViewModel = mTermsViewModel;



            // read inputName.getTextString()
            inputNameGetTextString = TextViewBindingAdapter.getTextString(inputName);
            // read TermsViewModel != null
            termsViewModelJavaLangObjectNull = (termsViewModel) != (null);
            // If the model or its name LiveData is null, the typed text is not stored and no error
            // is raised.
            if (termsViewModelJavaLangObjectNull) {


                // read TermsViewModel.name
                termsViewModelName = termsViewModel.getName();

                // read TermsViewModel.name != null
                termsViewModelNameJavaLangObjectNull = (termsViewModelName) != (null);
                if (termsViewModelNameJavaLangObjectNull) {




                    // LiveData.setValue has to run on the main thread, which is where text watcher
                    // callbacks arrive. The value then triggers name's observer and a rebind of
                    // inputName.
                    termsViewModelName.setValue(((String) inputNameGetTextString));
                }
            }
        }
    };
}
