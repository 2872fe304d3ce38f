/*
 * Keeps the product form's text fields and its add, remove and update buttons in step with a
 * ManageProductViewModel in both directions. executeBindings copies nine observed LiveData values
 * into the views, choosing which blocks to run from bit flags set by invalidateAll, setViewModel
 * and onFieldChange. Six text listeners write edits back into the matching MutableLiveData, and
 * four OnTextChanged callbacks pass keystrokes to ViewModel handlers through
 * _internalCallbackOnTextChanged. mDirtyFlags is the shared state: writers set bits under this
 * object's lock, and executeBindings takes and clears them in one locked step. Until a ViewModel
 * is set, edits and keystroke events are dropped.
 */
package com.seldavik.quotationpro.databinding;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityManageProductBindingImpl extends ActivityManageProductBinding  implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots in the 24-entry array built by mapBindings, and slot 0 is the
        // root. Slots missing here (6 to 9, 11, 13, 14, 16, 17 and 19 to 22) are the views that
        // carry bindings. They are located by their layout tags instead of by id.
        sViewsWithIds.put(R.id.rlProductImage, 1);
        sViewsWithIds.put(R.id.imgProduct, 2);
        sViewsWithIds.put(R.id.rlEditProductImage, 3);
        sViewsWithIds.put(R.id.imgUpdateProductImage, 4);
        sViewsWithIds.put(R.id.textInputChooseCategory, 5);
        sViewsWithIds.put(R.id.textInputTextPercentage, 10);
        sViewsWithIds.put(R.id.textInputHsnCode, 12);
        sViewsWithIds.put(R.id.rvFormView, 15);
        sViewsWithIds.put(R.id.llUpdateProduct, 18);
        sViewsWithIds.put(R.id.adContainerView, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This is the HSN-code field, kept here because the parent has no field for slot 13.
     * executeBindings writes getHsnCode into it, and mboundView13androidTextAttrChanged writes
     * edits back.
     */
    @NonNull
    private final android.widget.EditText mboundView13;
    /**
     * These three progress bars, with mboundView20 and mboundView22, sit beside the add, remove
     * and update buttons. Each is shown only while its operation's result reports loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView17;
    @NonNull
    private final android.widget.ProgressBar mboundView20;
    @NonNull
    private final android.widget.ProgressBar mboundView22;
    // variables
    // values
    // listeners
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback1;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback2;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback3;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputProductNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the product name text changes: it reads the field's current text and stores it
        // in getName(). With no ViewModel, or a null LiveData, the edit is not stored. The five
        // listeners below follow the same pattern for unit cost, unit of measure, tax percentage,
        // HSN code and description.
        @Override
        public void onChange() {
            // Inverse of viewModel.getName().getValue()
            //         is viewModel.getName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputProductName);
            // Reading mViewModel once into a local means a setViewModel on another thread cannot
            // swap it between the null check and the getName call.
            com.seldavik.quotationpro.ui.product.manage.ManageProductViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getName();
                if ((liveData) != (null)) {
                    // setValue notifies the observer registered for slot 0, which arrives as
                    // onFieldChange(0, ..., BR._all). That sets flag 0x1, so the next
                    // executeBindings runs the 0x601 block and writes the same value back into
                    // inputProductName.
                    liveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputUnitCostandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUnitCost().getValue()
            //         is viewModel.getUnitCost().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputUnitCost);
            com.seldavik.quotationpro.ui.product.manage.ManageProductViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getUnitCost();
                if ((liveData) != (null)) {
                    liveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputUnitOfMeasureandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUnitOfMeasure().getValue()
            //         is viewModel.getUnitOfMeasure().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputUnitOfMeasure);
            com.seldavik.quotationpro.ui.product.manage.ManageProductViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getUnitOfMeasure();
                if ((liveData) != (null)) {
                    liveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputTextPercentageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getTaxPercentage().getValue()
            //         is viewModel.getTaxPercentage().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputTextPercentage);
            com.seldavik.quotationpro.ui.product.manage.ManageProductViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getTaxPercentage();
                if ((liveData) != (null)) {
                    liveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView13androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getHsnCode().getValue()
            //         is viewModel.getHsnCode().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13);
            com.seldavik.quotationpro.ui.product.manage.ManageProductViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getHsnCode();
                if ((liveData) != (null)) {
                    liveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getDescription().getValue()
            //         is viewModel.getDescription().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputDescription);
            com.seldavik.quotationpro.ui.product.manage.ManageProductViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = viewModel.getDescription();
                if ((liveData) != (null)) {
                    liveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityManageProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size, covering slots 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityManageProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields, one per observed LiveData. These are the same ids 0 to 8 used by
        // updateLiveDataRegistration in executeBindings and by the cases in onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        // Clearing the tags that mapBindings used to find these views leaves the views with no
        // binding tag once mapping is done.
        this.btnAddProduct.setTag(null);
        this.btnRemoveProduct.setTag(null);
        this.btnUpdateProduct.setTag(null);
        this.inputChooseCategory.setTag(null);
        this.inputDescription.setTag(null);
        this.inputProductName.setTag(null);
        this.inputTextPercentage.setTag(null);
        this.inputUnitCost.setTag(null);
        this.inputUnitOfMeasure.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.EditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (android.widget.ProgressBar) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (android.widget.ProgressBar) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.ProgressBar) bindings[22];
        this.mboundView22.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // Each callback carries its sourceId so _internalCallbackOnTextChanged can tell the fields
        // apart: 1 category, 2 name, 3 unit cost, 4 unit of measure. All four are assigned before
        // invalidateAll, so they exist when the 0x400 block installs them.
        mCallback2 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        mCallback3 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 3);
        mCallback4 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is included in every mask tested by executeBindings, since each mask
                // is 0x600 plus one field bit, or 0x400 alone. The first pass therefore fills
                // every view and installs every text watcher.
                mDirtyFlags = 0x400L;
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
        // Only BR.viewModel belongs to this layout. Any other id returns false, so callers can
        // tell the variable was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.product.manage.ManageProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.product.manage.ManageProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x200 matches masks 0x601 through 0x700, so all nine LiveData blocks
            // re-read from the new ViewModel and re-register their observers. The 0x400 watcher
            // block does not run again, because the watchers and callbacks read mViewModel only
            // when they fire.
            mDirtyFlags |= 0x200L;
        }
        // Observers of this binding hear about the new variable first, and then a rebind is
        // scheduled to apply flag 0x200.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1 << n. For example, a change in slot 3 (tax percentage) sets 0x8,
        // which only the 0x608 block tests. Slots above 8 return false and mark nothing dirty.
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
            case 6 :
                return onChangeLiveData(0x40L, fieldId);
            case 7 :
                return onChangeLiveData(0x80L, fieldId);
            case 8 :
                return onChangeLiveData(0x100L, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(long flag, int fieldId) {
        // Only BR._all counts as a change. Any other field id returns false and leaves the flags
        // untouched, so no rebind is requested.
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
        // The flags are taken and reset in one locked step. A LiveData change that lands while
        // views are being updated sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All blocks below use this one snapshot of mViewModel. A null ViewModel makes every
        // LiveData, and so every value, null.
        com.seldavik.quotationpro.ui.product.manage.ManageProductViewModel viewModel = mViewModel;

        // Mask 0x601 is the name LiveData (0x1), the ViewModel itself (0x200) or a full invalidate
        // (0x400). A change to the unit cost alone sets 0x2 and skips this block.
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> inputProductNameLiveData = null;
            java.lang.String inputProductNameValue = null;
            if (viewModel != null) {
                // read viewModel.getName()
                inputProductNameLiveData = viewModel.getName();
            }
            // This ties slot 0 to whichever LiveData the current ViewModel returns, so after a
            // ViewModel swap, changes come from the new LiveData. Passing null when there is no
            // ViewModel leaves slot 0 with nothing to observe.
            updateLiveDataRegistration(0, inputProductNameLiveData);
            if (inputProductNameLiveData != null) {
                inputProductNameValue = inputProductNameLiveData.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputProductName, inputProductNameValue);
        }

        // The next five blocks repeat the name pattern, each with its own bit and slot: unit cost
        // 0x2/1, unit of measure 0x4/2, tax percentage 0x8/3, HSN code 0x10/4 and description
        // 0x20/5.
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> inputUnitCostLiveData = null;
            java.lang.String inputUnitCostValue = null;
            if (viewModel != null) {
                // read viewModel.getUnitCost()
                inputUnitCostLiveData = viewModel.getUnitCost();
            }
            updateLiveDataRegistration(1, inputUnitCostLiveData);
            if (inputUnitCostLiveData != null) {
                inputUnitCostValue = inputUnitCostLiveData.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputUnitCost, inputUnitCostValue);
        }

        if ((dirtyFlags & 0x604L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> inputUnitOfMeasureLiveData = null;
            java.lang.String inputUnitOfMeasureValue = null;
            if (viewModel != null) {
                // read viewModel.getUnitOfMeasure()
                inputUnitOfMeasureLiveData = viewModel.getUnitOfMeasure();
            }
            updateLiveDataRegistration(2, inputUnitOfMeasureLiveData);
            if (inputUnitOfMeasureLiveData != null) {
                inputUnitOfMeasureValue = inputUnitOfMeasureLiveData.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputUnitOfMeasure, inputUnitOfMeasureValue);
        }

        if ((dirtyFlags & 0x608L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> inputTextPercentageLiveData = null;
            java.lang.String inputTextPercentageValue = null;
            if (viewModel != null) {
                // read viewModel.getTaxPercentage()
                inputTextPercentageLiveData = viewModel.getTaxPercentage();
            }
            updateLiveDataRegistration(3, inputTextPercentageLiveData);
            if (inputTextPercentageLiveData != null) {
                inputTextPercentageValue = inputTextPercentageLiveData.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTextPercentage, inputTextPercentageValue);
        }

        // The HSN value goes to mboundView13, not to a field on the parent class.
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> mboundView13LiveData = null;
            java.lang.String mboundView13Value = null;
            if (viewModel != null) {
                // read viewModel.getHsnCode()
                mboundView13LiveData = viewModel.getHsnCode();
            }
            updateLiveDataRegistration(4, mboundView13LiveData);
            if (mboundView13LiveData != null) {
                mboundView13Value = mboundView13LiveData.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, mboundView13Value);
        }

        if ((dirtyFlags & 0x620L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> inputDescriptionLiveData = null;
            java.lang.String inputDescriptionValue = null;
            if (viewModel != null) {
                // read viewModel.getDescription()
                inputDescriptionLiveData = viewModel.getDescription();
            }
            updateLiveDataRegistration(5, inputDescriptionLiveData);
            if (inputDescriptionLiveData != null) {
                inputDescriptionValue = inputDescriptionLiveData.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputDescription, inputDescriptionValue);
        }

        // Add-button block, driven by getCreateProductResult in slot 6 (bit 0x40). The Resource's
        // status decides between showing the label and showing the progress bar.
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> btnAddProductResult = null;
            com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>> btnAddProductResultGetValue = null;
            boolean btnAddProductLoading = false;
            if (viewModel != null) {
                // read viewModel.getCreateProductResult()
                btnAddProductResult = viewModel.getCreateProductResult();
            }
            updateLiveDataRegistration(6, btnAddProductResult);
            if (btnAddProductResult != null) {
                btnAddProductResultGetValue = btnAddProductResult.getValue();
            }
            // A missing LiveData, a null Resource or a null status all leave btnAddProductLoading
            // false, so the button shows its label and the progress bar stays hidden.
            if (btnAddProductResultGetValue != null && btnAddProductResultGetValue.getStatus() != null) {
                // read viewModel.getCreateProductResult().getValue().status.isLoading()
                btnAddProductLoading = btnAddProductResultGetValue.getStatus().isLoading();
            }
            // While loading, the button text is blanked and mboundView17 is made visible in its
            // place. Otherwise the label is read from resources and passed through
            // LocaleUtil.translate each time this block runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddProduct, btnAddProductLoading ? "" : com.seldavik.quotationpro.utils.LocaleUtil.translate(btnAddProduct.getResources().getString(R.string.manage_product_button_add)));
            this.mboundView17.setVisibility(btnAddProductLoading ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // Same pattern for removal: getRemoveProductResult in slot 7 (bit 0x80) drives
        // btnRemoveProduct and progress bar mboundView20.
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.RemoveProduct>>> btnRemoveProductResult = null;
            com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.RemoveProduct>> btnRemoveProductResultGetValue = null;
            boolean btnRemoveProductLoading = false;
            if (viewModel != null) {
                // read viewModel.getRemoveProductResult()
                btnRemoveProductResult = viewModel.getRemoveProductResult();
            }
            updateLiveDataRegistration(7, btnRemoveProductResult);
            if (btnRemoveProductResult != null) {
                btnRemoveProductResultGetValue = btnRemoveProductResult.getValue();
            }
            if (btnRemoveProductResultGetValue != null && btnRemoveProductResultGetValue.getStatus() != null) {
                // read viewModel.getRemoveProductResult().getValue().status.isLoading()
                btnRemoveProductLoading = btnRemoveProductResultGetValue.getStatus().isLoading();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRemoveProduct, btnRemoveProductLoading ? "" : com.seldavik.quotationpro.utils.LocaleUtil.translate(btnRemoveProduct.getResources().getString(R.string.manage_product_button_remove)));
            this.mboundView20.setVisibility(btnRemoveProductLoading ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // Same pattern for update: getUpdateProductResult in slot 8 (bit 0x100) drives
        // btnUpdateProduct and progress bar mboundView22. Mask 0x700 is 0x100 plus the ViewModel
        // and invalidate bits.
        if ((dirtyFlags & 0x700L) != 0) {
            androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> btnUpdateProductResult = null;
            com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>> btnUpdateProductResultGetValue = null;
            boolean btnUpdateProductLoading = false;
            if (viewModel != null) {
                // read viewModel.getUpdateProductResult()
                btnUpdateProductResult = viewModel.getUpdateProductResult();
            }
            updateLiveDataRegistration(8, btnUpdateProductResult);
            if (btnUpdateProductResult != null) {
                btnUpdateProductResultGetValue = btnUpdateProductResult.getValue();
            }
            if (btnUpdateProductResultGetValue != null && btnUpdateProductResultGetValue.getStatus() != null) {
                // read viewModel.getUpdateProductResult().getValue().status.isLoading()
                btnUpdateProductLoading = btnUpdateProductResultGetValue.getStatus().isLoading();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUpdateProduct, btnUpdateProductLoading ? "" : com.seldavik.quotationpro.utils.LocaleUtil.translate(btnUpdateProduct.getResources().getString(R.string.manage_product_button_update)));
            this.mboundView22.setVisibility(btnUpdateProductLoading ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // The watchers are installed only on invalidateAll (bit 0x400). The category field gets
        // the keystroke callback but no inverse listener, so its text never reaches the ViewModel
        // through this binding. Tax percentage, HSN and description get only inverse listeners,
        // while name, unit cost and unit of measure get both.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseCategory, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputProductName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback2, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputProductNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUnitCost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback3, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputUnitCostandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUnitOfMeasure, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback4, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputUnitOfMeasureandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputTextPercentage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTextPercentageandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView13androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputDescriptionandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // With no ViewModel, the keystroke is dropped. This happens, for example, when text
        // changes before setViewModel is called.
        com.seldavik.quotationpro.ui.product.manage.ManageProductViewModel viewModel = mViewModel;
        if ((viewModel) == (null)) {
            return;
        }
        // Only the changed text is forwarded; the start, before and count arguments are dropped. A
        // sourceId outside 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                viewModel.onCategoryNameTextChanged(callbackArg_0);
                break;
            }
            case 2: {
                viewModel.onNameTextChanged(callbackArg_0);
                break;
            }
            case 3: {
                viewModel.onUnitCostTextChanged(callbackArg_0);
                break;
            }
            case 4: {
                viewModel.onUnitOfMeasureTextChanged(callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getName()
        flag 1 (0x2L): viewModel.getUnitCost()
        flag 2 (0x4L): viewModel.getUnitOfMeasure()
        flag 3 (0x8L): viewModel.getTaxPercentage()
        flag 4 (0x10L): viewModel.getHsnCode()
        flag 5 (0x20L): viewModel.getDescription()
        flag 6 (0x40L): viewModel.getCreateProductResult()
        flag 7 (0x80L): viewModel.getRemoveProductResult()
        flag 8 (0x100L): viewModel.getUpdateProductResult()
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
    //end
}
