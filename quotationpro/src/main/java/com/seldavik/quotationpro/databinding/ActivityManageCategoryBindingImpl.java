/*
 * Binds the manage-category screen to a CategoryViewModel: the category-name field and four
 * operation results (create, update, remove, image update) each drive a button label or icon and a
 * progress bar. Changes come in through onFieldChange from observed LiveData, or through
 * setViewModel and invalidateAll. Each of these ORs bits into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits and recomputes only the view groups whose bits
 * are set. Edits in the name field flow back two ways: the inverse listener writes the text into
 * the name LiveData, and the text-changed callback hands it to onNameTextChanged.
 */
package com.seldavik.quotationpro.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.data.model.remote.BaseResponse;
import com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory;
import com.seldavik.quotationpro.data.model.remote.category.RemoveCategory;
import com.seldavik.quotationpro.data.remote.Resource;
import com.seldavik.quotationpro.data.remote.Status;
import com.seldavik.quotationpro.ui.category.CategoryViewModel;
import com.seldavik.quotationpro.utils.LocaleUtil;

/**
 * Acts as its own OnTextChanged.Listener, so the name field's text-changed events, routed through
 * mCallback26, end in _internalCallbackOnTextChanged at the bottom of this class.
 */
public class ActivityManageCategoryBindingImpl extends ActivityManageCategoryBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, keyed to slots 10 to 13 of the array that
     * mapBindings fills; the private constructor casts those same slots into the superclass layout
     * fields, so the indices here and there must stay in step.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adContainerView, 10);
        sViewsWithIds.put(R.id.imgCategory, 11);
        sViewsWithIds.put(R.id.rlEditCategoryImage, 12);
        sViewsWithIds.put(R.id.llUpdateCategory, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Progress bars: mboundView2 goes with the image update, mboundView5 with create, mboundView7
     * with remove and mboundView9 with update, as the view writes at the end of executeBindings
     * pair them.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    // listeners
    @NonNull
    private final TextViewBindingAdapter.OnTextChanged mCallback26;
    /**
     * The write-back half of the two-way name binding. On each text change reported by the watcher
     * installed in executeBindings, it copies the EditText's current text into the view model's
     * categoryName LiveData. The new value sets bit 0x1 through onChangeViewModelCategoryName, and
     * the rebind that follows writes the same text back. TextViewBindingAdapter.setText returns
     * early when the contents already match, so the round trip ends after one pass.
     */
    private InverseBindingListener inputCategoryNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCategoryName().getValue()
            //         is viewModel.getCategoryName().setValue(callbackArg_0)
            // localize variables for thread safety
            // viewModel.getCategoryName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
            // viewModel
            com.seldavik.quotationpro.ui.category.CategoryViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // callbackArg_0
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputCategoryName);

            // With no view model, or a getCategoryName that returns null, the edit is dropped and
            // nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelCategoryName = viewModel.getCategoryName();
            }

            if ((viewModelJavaLangObjectNull)) {
                if ((viewModelCategoryName) != (null)) {
                    viewModelCategoryName.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    /**
     * Bits of pending work: 0x1 name, 0x2 remove result, 0x4 image result, 0x8 create result, 0x10
     * update result, 0x20 view model replaced, 0x40 full invalidate. Starting at -1L marks
     * everything dirty until the constructor's invalidateAll narrows it to 0x40, which still
     * reaches every block in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityManageCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 14-slot array; the casts in the private
        // constructor depend on each view's slot position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityManageCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of observed LiveData slots, matching registration indices
        // 0 to 4 in executeBindings and the cases switched on in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // Tags are cleared on every view taken from the bindings array; setRootTag below then
        // records this binding on the root view.
        this.btnAddCategory.setTag(null);
        this.btnRemoveCategory.setTag(null);
        this.btnUpdateCategory.setTag(null);
        this.imgUpdateCategoryImage.setTag(null);
        this.inputCategoryName.setTag(null);
        // initialize fields
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // Runs last, so the first binding pass sees every view field and mCallback26 already set;
        // its 0x40 bit is the only one that installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, and no pending work is lost: 0x40 lies inside every
                // mask tested in executeBindings.
                mDirtyFlags = 0x40L;
        }
        // The requested rebind ends in executeBindings, which consumes these flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1L, means executeBindings still has views to
            // update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted and cast to CategoryViewModel; any other id returns
        // false, telling the caller the variable was not bound here. A wrong object type for id 18
        // throws ClassCastException.
        if (18 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.category.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.category.CategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 lies in every per-result mask, so the next pass rereads all five LiveData
            // from the new model and moves the observers to them. Passing null clears the name
            // field and shows every button idle with its label.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's own bindable property, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // name, 1 remove, 2 image, 3 create, 4 update. Each handler ORs its own bit and returns
        // true only for fieldId 0; any other fieldId is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategoryName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRemoveCategoryResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.RemoveCategory>>>) object, fieldId);
            case 2 :
                return onChangeViewModelUpdateCategoryImageResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory>>>) object, fieldId);
            case 3 :
                return onChangeViewModelCreateCategoryResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory>>>) object, fieldId);
            case 4 :
                return onChangeViewModelUpdateCategoryResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory>>>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelCategoryName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCategoryName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemoveCategoryResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.RemoveCategory>>> ViewModelRemoveCategoryResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateCategoryImageResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory>>> ViewModelUpdateCategoryImageResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreateCategoryResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory>>> ViewModelCreateCategoryResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateCategoryResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory>>> ViewModelUpdateCategoryResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A LiveData change that arrives mid-pass
        // then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local; a setViewModel call during this pass takes
        // effect on the next one.
        CategoryViewModel viewModel = mViewModel;
        // These defaults never reach a view on their own: each view write below is guarded by the
        // same mask as the block that computes its value.
        String viewModelCategoryNameGetValue = null;
        String removeCategoryText = null;
        int removeCategoryProgressVisibility = 0;
        Drawable updateCategoryImageDrawable = null;
        int updateCategoryImageProgressVisibility = 0;
        String addCategoryText = null;
        int createCategoryProgressVisibility = 0;
        String updateCategoryText = null;
        int updateCategoryProgressVisibility = 0;

        // 0x7f covers bits 0x1 through 0x40; if none is set, nothing is recomputed.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Runs when the name changed (0x1), the model was replaced (0x20) or everything was
            // invalidated (0x40); the other four blocks follow the same pattern, each with its own
            // bit.
            if (((dirtyFlags & 0x61L) != 0)) {
                    MutableLiveData<String> viewModelCategoryName = null;
                    if (viewModel != null) {
                        // read viewModel.getCategoryName()
                        viewModelCategoryName = viewModel.getCategoryName();
                    }
                    // Registering again on every pass moves the slot-0 observer to whatever
                    // LiveData the current model returns, or drops it when that is null, so later
                    // setValue calls keep reaching onFieldChange.
                    updateLiveDataRegistration(0, viewModelCategoryName);

                    if (viewModelCategoryName != null) {
                        // read viewModel.getCategoryName().getValue()
                        viewModelCategoryNameGetValue = viewModelCategoryName.getValue();
                    }
            }
            if (((dirtyFlags & 0x62L) != 0)) {
                    LiveData<Resource<BaseResponse<RemoveCategory>>> viewModelRemoveCategoryResult = null;
                    Resource<BaseResponse<RemoveCategory>> viewModelRemoveCategoryResultGetValue = null;
                    Status viewModelRemoveCategoryResultStatus = null;
                    boolean removeCategoryLoading = false;

                    if (viewModel != null) {
                        // read viewModel.removeCategoryResult
                        viewModelRemoveCategoryResult = viewModel.getRemoveCategoryResult();
                    }
                    updateLiveDataRegistration(1, viewModelRemoveCategoryResult);

                    if (viewModelRemoveCategoryResult != null) {
                        // read viewModel.removeCategoryResult.getValue()
                        viewModelRemoveCategoryResultGetValue = viewModelRemoveCategoryResult.getValue();
                    }
                    // Each missing link in the chain (model, LiveData, value or status) leaves
                    // removeCategoryLoading false, so an absent result is shown as idle.
                    if (viewModelRemoveCategoryResultGetValue != null) {
                        // read viewModel.removeCategoryResult.getValue().status
                        viewModelRemoveCategoryResultStatus = viewModelRemoveCategoryResultGetValue.getStatus();
                    }
                    if (viewModelRemoveCategoryResultStatus != null) {
                        // read viewModel.removeCategoryResult.getValue().status.isLoading
                        removeCategoryLoading = viewModelRemoveCategoryResultStatus.isLoading();
                    }

                    // record which branch of the loading condition was taken
                    dirtyFlags |= removeCategoryLoading ? 0x100L : 0x80L;
                    // Example: a loading status gives mboundView7 VISIBLE and an empty remove
                    // label; any other status gives GONE and the manage_category_button_remove
                    // string passed through LocaleUtil.translate.
                    removeCategoryProgressVisibility = removeCategoryLoading ? View.VISIBLE : View.GONE;
                    dirtyFlags |= !removeCategoryLoading ? 0x1000L : 0x800L;
                    removeCategoryText = !removeCategoryLoading
                            ? LocaleUtil.translate(btnRemoveCategory.getResources().getString(R.string.manage_category_button_remove))
                            : "";
            }
            if (((dirtyFlags & 0x64L) != 0)) {
                    LiveData<Resource<BaseResponse<AddUpdateCategory>>> viewModelUpdateCategoryImageResult = null;
                    Resource<BaseResponse<AddUpdateCategory>> viewModelUpdateCategoryImageResultGetValue = null;
                    Status viewModelUpdateCategoryImageResultStatus = null;
                    boolean updateCategoryImageLoading = false;

                    if (viewModel != null) {
                        // read viewModel.updateCategoryImageResult
                        viewModelUpdateCategoryImageResult = viewModel.getUpdateCategoryImageResult();
                    }
                    // Slot 2 must match case 2 in onFieldChange, or image-result changes would set
                    // the wrong dirty bit.
                    updateLiveDataRegistration(2, viewModelUpdateCategoryImageResult);

                    if (viewModelUpdateCategoryImageResult != null) {
                        // read viewModel.updateCategoryImageResult.getValue()
                        viewModelUpdateCategoryImageResultGetValue = viewModelUpdateCategoryImageResult.getValue();
                    }
                    if (viewModelUpdateCategoryImageResultGetValue != null) {
                        // read viewModel.updateCategoryImageResult.getValue().status
                        viewModelUpdateCategoryImageResultStatus = viewModelUpdateCategoryImageResultGetValue.getStatus();
                    }
                    if (viewModelUpdateCategoryImageResultStatus != null) {
                        // read viewModel.updateCategoryImageResult.getValue().status.isLoading
                        updateCategoryImageLoading = viewModelUpdateCategoryImageResultStatus.isLoading();
                    }

                    // record which branch of the loading condition was taken
                    dirtyFlags |= updateCategoryImageLoading ? 0x410000L : 0x208000L;
                    // While the image update loads, the edit icon is removed with a null drawable
                    // and mboundView2's progress bar shows instead. When idle, ic_update_image is
                    // loaded through imgUpdateCategoryImage's context.
                    updateCategoryImageDrawable = updateCategoryImageLoading
                            ? null
                            : AppCompatResources.getDrawable(imgUpdateCategoryImage.getContext(), R.drawable.ic_update_image);
                    updateCategoryImageProgressVisibility = updateCategoryImageLoading ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x68L) != 0)) {
                    LiveData<Resource<BaseResponse<AddUpdateCategory>>> viewModelCreateCategoryResult = null;
                    Resource<BaseResponse<AddUpdateCategory>> viewModelCreateCategoryResultGetValue = null;
                    Status viewModelCreateCategoryResultStatus = null;
                    boolean createCategoryLoading = false;

                    if (viewModel != null) {
                        // read viewModel.createCategoryResult
                        viewModelCreateCategoryResult = viewModel.getCreateCategoryResult();
                    }
                    updateLiveDataRegistration(3, viewModelCreateCategoryResult);

                    if (viewModelCreateCategoryResult != null) {
                        // read viewModel.createCategoryResult.getValue()
                        viewModelCreateCategoryResultGetValue = viewModelCreateCategoryResult.getValue();
                    }
                    if (viewModelCreateCategoryResultGetValue != null) {
                        // read viewModel.createCategoryResult.getValue().status
                        viewModelCreateCategoryResultStatus = viewModelCreateCategoryResultGetValue.getStatus();
                    }
                    if (viewModelCreateCategoryResultStatus != null) {
                        // read viewModel.createCategoryResult.getValue().status.isLoading
                        createCategoryLoading = viewModelCreateCategoryResultStatus.isLoading();
                    }

                    // record which branch of the loading condition was taken
                    dirtyFlags |= createCategoryLoading ? 0x100000L : 0x80000L;
                    // Same rule as remove: while loading, mboundView5 shows and the add button's
                    // text is empty.
                    createCategoryProgressVisibility = createCategoryLoading ? View.VISIBLE : View.GONE;
                    dirtyFlags |= !createCategoryLoading ? 0x4000L : 0x2000L;
                    addCategoryText = !createCategoryLoading
                            ? LocaleUtil.translate(btnAddCategory.getResources().getString(R.string.manage_category_button_add))
                            : "";
            }
            if (((dirtyFlags & 0x70L) != 0)) {
                    LiveData<Resource<BaseResponse<AddUpdateCategory>>> viewModelUpdateCategoryResult = null;
                    Resource<BaseResponse<AddUpdateCategory>> viewModelUpdateCategoryResultGetValue = null;
                    Status viewModelUpdateCategoryResultStatus = null;
                    boolean updateCategoryLoading = false;

                    if (viewModel != null) {
                        // read viewModel.updateCategoryResult
                        viewModelUpdateCategoryResult = viewModel.getUpdateCategoryResult();
                    }
                    updateLiveDataRegistration(4, viewModelUpdateCategoryResult);

                    if (viewModelUpdateCategoryResult != null) {
                        // read viewModel.updateCategoryResult.getValue()
                        viewModelUpdateCategoryResultGetValue = viewModelUpdateCategoryResult.getValue();
                    }
                    if (viewModelUpdateCategoryResultGetValue != null) {
                        // read viewModel.updateCategoryResult.getValue().status
                        viewModelUpdateCategoryResultStatus = viewModelUpdateCategoryResultGetValue.getStatus();
                    }
                    if (viewModelUpdateCategoryResultStatus != null) {
                        // read viewModel.updateCategoryResult.getValue().status.isLoading
                        updateCategoryLoading = viewModelUpdateCategoryResultStatus.isLoading();
                    }

                    // record which branch of the loading condition was taken
                    dirtyFlags |= updateCategoryLoading ? 0x400L : 0x200L;
                    // Same rule for update, with mboundView9 and btnUpdateCategory.
                    updateCategoryProgressVisibility = updateCategoryLoading ? View.VISIBLE : View.GONE;
                    dirtyFlags |= !updateCategoryLoading ? 0x40000L : 0x20000L;
                    updateCategoryText = !updateCategoryLoading
                            ? LocaleUtil.translate(btnUpdateCategory.getResources().getString(R.string.manage_category_button_update))
                            : "";
            }
        }
        // View writes reuse the block masks, so each widget is touched only when its own LiveData,
        // the model or the whole binding is dirty.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.btnAddCategory, addCategoryText);
            this.mboundView5.setVisibility(createCategoryProgressVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.btnRemoveCategory, removeCategoryText);
            this.mboundView7.setVisibility(removeCategoryProgressVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.btnUpdateCategory, updateCategoryText);
            this.mboundView9.setVisibility(updateCategoryProgressVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imgUpdateCategoryImage, updateCategoryImageDrawable);
            this.mboundView2.setVisibility(updateCategoryImageProgressVisibility);
        }
        // Passes the name LiveData's value, or null when the model, the LiveData or its value is
        // missing.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.inputCategoryName, viewModelCategoryNameGetValue);
        }
        // Only a full invalidate (0x40) installs the watcher, so it is added by the constructor's
        // invalidateAll and by later invalidateAll calls, but not by setViewModel. It carries
        // mCallback26 for onNameTextChanged and the inverse listener that updates categoryName.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCategoryName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback26, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputCategoryNameandroidTextAttrChanged);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.seldavik.quotationpro.ui.category.CategoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Hands the new text to onNameTextChanged; sourceId and the three int arguments are not
        // used, and with no view model the event is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onNameTextChanged(callbackArg_0);
        }
    }
}
