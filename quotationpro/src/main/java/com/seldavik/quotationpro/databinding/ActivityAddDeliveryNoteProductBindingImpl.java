/*
 * Keeps the add-product form and an AddDeliveryNoteProductModel in step in both directions.
 * Observers on the model's LiveData set dirty bits and ask for a rebind, and executeBindings then
 * reads each changed value and writes it into the views in one pass. Typed text goes back by two
 * routes: inverse listeners write the new string into the matching MutableLiveData, and
 * OnTextChanged callbacks pass it to the model's handler methods, chosen by source id. Only a full
 * rebind installs the text watchers and translated hints. With no model set, reads give null and
 * edits are dropped.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.data.model.remote.BaseResponse;
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct;
import com.seldavik.quotationpro.data.remote.Resource;
import com.seldavik.quotationpro.data.remote.Status;
import com.seldavik.quotationpro.generated.callback.OnTextChanged;
import com.seldavik.quotationpro.utils.LocaleUtil;

/**
 * Binds the add-delivery-note-product screen to an AddDeliveryNoteProductModel. Seven LiveData fields flow
 * into views, and edits flow back through inverse listeners and the OnTextChanged callbacks. Each
 * pending change is one bit in mDirtyFlags: 0x1 category, 0x2 product name, 0x4 description, 0x8
 * unit cost, 0x10 tax percentage, 0x20 update result, 0x40 quantity, 0x80 view model replaced,
 * 0x100 full rebind.
 */
public class ActivityAddDeliveryNoteProductBindingImpl extends ActivityAddDeliveryNoteProductBinding implements OnTextChanged.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression; mapBindings stores each one at the slot
        // given here, after the fourteen bound views in slots 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adContainerView, 14);
        sViewsWithIds.put(R.id.textInputChooseCategory, 15);
        sViewsWithIds.put(R.id.textInputPercentage, 16);
        sViewsWithIds.put(R.id.labelDiscountType, 17);
        sViewsWithIds.put(R.id.spinnerDiscountType, 18);
        sViewsWithIds.put(R.id.textInputDiscount, 19);
        // Slot 20 is the highest one in use, which is why the constructor asks mapBindings for 21
        // slots.
        sViewsWithIds.put(R.id.rvFormView, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * Slot 11; the description text is bound here, while the superclass field inputDescription
     * only receives a hint.
     */
    @NonNull
    private final android.widget.EditText descriptionInput;
    /**
     * Slot 13; its visibility follows the loading status of the update result.
     */
    @NonNull
    private final android.widget.ProgressBar loadingIndicator;
    /**
     * Slots 4 and 6 hold these two layouts, which only get translated hints during a full rebind.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout quantityLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout unitCostLayout;
    /**
     * Slot 8; tax text is two-way bound but has no text-changed callback.
     */
    @NonNull
    private final android.widget.EditText taxPercentageInput;
    // text change callbacks
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged categoryTextChanged;
    /**
     * Each callback holds this binding and a source id from 1 (category) to 5 (discount), assigned
     * in the constructor and routed back through _internalCallbackOnTextChanged.
     */
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged productNameTextChanged;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged quantityTextChanged;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged unitCostTextChanged;
    /**
     * Discount has no inverse listener, so discount text reaches the model only through this
     * callback.
     */
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged discountTextChanged;
    // Inverse Binding Event Handlers
    private InverseBindingListener categoryTextattrChanged = new InverseBindingListener() {
        // Runs from the text watcher on inputChooseCategory after each edit; it reads the view's
        // current text as a String and stores it in the model's categoryName LiveData.
        @Override
        public void onChange() {
            // pushes the edited text into viewModel.getCategoryName()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputChooseCategory);
            // localize variables for thread safety
            // viewModel.getCategoryName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
            // viewModel
            com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCategoryName() != null
            boolean viewModelCategoryNameJavaLangObjectNull = false;

            // With no model, or a model whose categoryName is null, the edit is dropped and the
            // view keeps text the model does not hold.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCategoryName = viewModel.getCategoryName();

                viewModelCategoryNameJavaLangObjectNull = (viewModelCategoryName) != (null);
                if (viewModelCategoryNameJavaLangObjectNull) {

                    // setValue makes the observer registered as field id 0 set bit 0x1 and request
                    // a rebind; TextViewBindingAdapter.setText then finds the view already showing
                    // that text and skips it, so the edit does not loop.
                    viewModelCategoryName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for inputChooseProduct into the model's name LiveData, whose changes return as
     * field id 1 (bit 0x2).
     */
    private InverseBindingListener productTextattrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text into viewModel.getName()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputChooseProduct);
            // localize variables for thread safety
            // viewModel.getName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProductName = null;
            // viewModel
            com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getName() != null
            boolean viewModelProductNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelProductName = viewModel.getName();

                viewModelProductNameJavaLangObjectNull = (viewModelProductName) != (null);
                if (viewModelProductNameJavaLangObjectNull) {

                    // The raw text is stored, including an empty string when the field is cleared.
                    viewModelProductName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes inputQuantity text into the quantity LiveData, observed as field id 6 (bit 0x40); the
     * value stays a String such as "12.5" or "", so any parsing is left to the model.
     */
    private InverseBindingListener quantityTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text into viewModel.getQuantity()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputQuantity);
            // localize variables for thread safety
            // viewModel.getQuantity()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity = null;
            // viewModel
            com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getQuantity() != null
            boolean viewModelQuantityJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelQuantity = viewModel.getQuantity();

                viewModelQuantityJavaLangObjectNull = (viewModelQuantity) != (null);
                if (viewModelQuantityJavaLangObjectNull) {

                    viewModelQuantity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes inputUnitCost text into the unitCost LiveData, observed as field id 3 (bit 0x8).
     */
    private InverseBindingListener unitCostTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text into viewModel.getUnitCost()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputUnitCost);
            // localize variables for thread safety
            // viewModel.getUnitCost()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitCost = null;
            // viewModel
            com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getUnitCost() != null
            boolean viewModelUnitCostJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUnitCost = viewModel.getUnitCost();

                viewModelUnitCostJavaLangObjectNull = (viewModelUnitCost) != (null);
                if (viewModelUnitCostJavaLangObjectNull) {

                    viewModelUnitCost.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads descriptionInput, not inputDescription, and stores the text in the description
     * LiveData, observed as field id 2 (bit 0x4).
     */
    private InverseBindingListener descriptionTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text into viewModel.getDescription()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionInput);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getDescription()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
            // viewModel.getDescription() != null
            boolean viewModelDescriptionJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDescription = viewModel.getDescription();

                viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNull) {

                    viewModelDescription.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes taxPercentageInput text into the taxPercentage LiveData, observed as field id 4 (bit
     * 0x10).
     */
    private InverseBindingListener taxPercentageTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text into viewModel.getTaxPercentage()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(taxPercentageInput);
            // localize variables for thread safety
            // viewModel.getTaxPercentage()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage = null;
            // viewModel
            com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getTaxPercentage() != null
            boolean viewModelTaxPercentageJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTaxPercentage = viewModel.getTaxPercentage();

                viewModelTaxPercentageJavaLangObjectNull = (viewModelTaxPercentage) != (null);
                if (viewModelTaxPercentageJavaLangObjectNull) {

                    viewModelTaxPercentage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills a 21-slot array, placing tagged views by their
     * tag index and id-only views by the sViewsWithIds slots.
     */
    public ActivityAddDeliveryNoteProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeliveryNoteProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable fields, matching the ids 0 to 6 handled in
        // onFieldChange; the slots that follow are handed to the superclass's view fields.
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.Spinner) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            );
        // The layout tags were needed only so mapBindings could find these views; clearing them
        // leaves each view's tag free.
        this.btnAddProduct.setTag(null);
        this.inputChooseCategory.setTag(null);
        this.inputChooseProduct.setTag(null);
        this.inputDescription.setTag(null);
        this.inputDiscount.setTag(null);
        this.inputQuantity.setTag(null);
        this.inputUnitCost.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.descriptionInput = (android.widget.EditText) bindings[11];
        this.descriptionInput.setTag(null);
        this.loadingIndicator = (android.widget.ProgressBar) bindings[13];
        this.loadingIndicator.setTag(null);
        this.textInputChooseProduct.setTag(null);
        this.quantityLayout = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.quantityLayout.setTag(null);
        this.unitCostLayout = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.unitCostLayout.setTag(null);
        this.taxPercentageInput = (android.widget.EditText) bindings[8];
        this.taxPercentageInput.setTag(null);
        // Marks the root so that this binding can later be looked up from the root view.
        setRootTag(root);
        // listeners
        this.categoryTextChanged = new OnTextChanged(this, 1);
        this.productNameTextChanged = new OnTextChanged(this, 2);
        this.quantityTextChanged = new OnTextChanged(this, 3);
        this.unitCostTextChanged = new OnTextChanged(this, 4);
        // Each id passed here selects one case in _internalCallbackOnTextChanged; changing an id
        // would send that field's edits to another model handler.
        this.discountTextChanged = new OnTextChanged(this, 5);
        // Replaces the all-ones start value with 0x100 and schedules the first pass, which
        // installs watchers and hints and reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough because 0x100 is part of every mask tested in
        // executeBindings, so no other pending bit would change what runs.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Schedules a pass for later instead of binding the views inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writers, so a bit set from another thread is seen.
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
        // 18 is the same id that setViewModel reports through notifyPropertyChanged; any other id
        // returns false, telling the caller that this layout does not use that variable.
        if (18 == variableId) {
            // An object of any other type makes this cast throw ClassCastException.
            setViewModel((com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every section mask except the watcher block, so a new model makes
            // the next pass reread all seven LiveData fields and move each observer off the old
            // model.
            mDirtyFlags |= 0x80L;
        }
        // Lets listeners on this binding's own properties learn that the view model was replaced.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and field id n sets bit 1
        // << n; returning true makes the binding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategoryName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProductName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUnitCost((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTaxPercentage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUpdateProductResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>>) object, fieldId);
            case 6 :
                return onChangeViewModelQuantity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 6 report no change.
        return false;
    }
    private boolean onChangeViewModelCategoryName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCategoryName, int fieldId) {
        // LiveData observers report each change with BR._all; any other field id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProductName, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    // Field id 2 sets bit 0x4, keeping the rule bit = 1 << id across all seven
                    // fields.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitCost(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUnitCost, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxPercentage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTaxPercentage, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateProductResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> ViewModelUpdateProductResult, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    // A new Resource value, for example a status change from loading to done, sets
                    // 0x20 so the next pass redoes the button text and progress visibility.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuantity, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under one lock, so a change that arrives while views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCategoryNameGetValue = null;
        java.lang.String viewModelButtonText = null;
        java.lang.String viewModelProductNameGetValue = null;
        java.lang.String viewModelDescriptionGetValue = null;
        // Later sections reread mViewModel themselves; the local copy is the value that each
        // section starts from.
        com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitCost = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage = null;
        java.lang.String viewModelTaxPercentageGetValue = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> viewModelUpdateProductResult = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProductName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
        java.lang.String viewModelQuantityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity = null;
        java.lang.String viewModelUnitCostGetValue = null;
        boolean viewModelIsNotLoading = false;

        // 0x181 is the category bit 0x1 plus 0x80 (model replaced) plus 0x100 (full rebind); every
        // section below follows this pattern with its own field bit.
        if ((dirtyFlags & 0x181L) != 0) {

                // read viewModel.getCategoryName()
                viewModelCategoryName = null;
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelCategoryName = viewModel.getCategoryName();
                }
                // Moves the field id 0 observer to the current LiveData, or removes it when that
                // is null, so later category changes arrive through onFieldChange.
                updateLiveDataRegistration(0, viewModelCategoryName);

                // A missing LiveData leaves the text null, and writing null clears the category
                // field.
                if (viewModelCategoryName != null) {
                    // read viewModel.getCategoryName().getValue()
                    viewModelCategoryNameGetValue = viewModelCategoryName.getValue();
                }
        }
        // Bit 0x2 or a model change rereads getName() and re-registers it as field id 1.
        if ((dirtyFlags & 0x182L) != 0) {

                // read viewModel.getName()
                viewModelProductName = null;
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelProductName = viewModel.getName();
                }
                updateLiveDataRegistration(1, viewModelProductName);

                if (viewModelProductName != null) {
                    // read viewModel.getName().getValue()
                    viewModelProductNameGetValue = viewModelProductName.getValue();
                }
        }
        // Bit 0x4 or a model change rereads the description and re-registers it as field id 2.
        if ((dirtyFlags & 0x184L) != 0) {

                // read viewModel.getDescription()
                viewModelDescription = null;
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelDescription = viewModel.getDescription();
                }
                updateLiveDataRegistration(2, viewModelDescription);

                if (viewModelDescription != null) {
                    // read viewModel.getDescription().getValue()
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
        }
        // Bit 0x8 or a model change rereads the unit cost and re-registers it as field id 3.
        if ((dirtyFlags & 0x188L) != 0) {

                // read viewModel.getUnitCost()
                viewModelUnitCost = null;
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelUnitCost = viewModel.getUnitCost();
                }
                updateLiveDataRegistration(3, viewModelUnitCost);

                if (viewModelUnitCost != null) {
                    // read viewModel.getUnitCost().getValue()
                    viewModelUnitCostGetValue = viewModelUnitCost.getValue();
                }
        }
        // Bit 0x10 or a model change rereads the tax percentage and re-registers it as field id 4.
        if ((dirtyFlags & 0x190L) != 0) {

                // read viewModel.getTaxPercentage()
                viewModelTaxPercentage = null;
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelTaxPercentage = viewModel.getTaxPercentage();
                }
                updateLiveDataRegistration(4, viewModelTaxPercentage);

                if (viewModelTaxPercentage != null) {
                    // read viewModel.getTaxPercentage().getValue()
                    viewModelTaxPercentageGetValue = viewModelTaxPercentage.getValue();
                }
        }
        // 0x1a0 covers the update-result bit 0x20 plus a model change or full rebind; this section
        // derives both the button label and the progress visibility from one loading flag.
        if ((dirtyFlags & 0x1a0L) != 0) {

                // read viewModel.getUpdateProductResult()
                viewModelUpdateProductResult = null;
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelUpdateProductResult = viewModel.getUpdateProductResult();
                }
                updateLiveDataRegistration(5, viewModelUpdateProductResult);

                // read viewModel.getUpdateProductResult().getValue()
                Resource<BaseResponse<AddUpdateProduct>> viewModelUpdateProductResultGetValue = null;
                // Each step of the chain from LiveData to Resource to Status may be null; any null
                // along the way leaves the loading flag false.
                if (viewModelUpdateProductResult != null) {
                    viewModelUpdateProductResultGetValue = viewModelUpdateProductResult.getValue();
                }
                // read viewModel.getUpdateProductResult().getValue().getStatus()
                Status viewModelUpdateProductResultGetValueStatus = null;
                if (viewModelUpdateProductResultGetValue != null) {
                    viewModelUpdateProductResultGetValueStatus = viewModelUpdateProductResultGetValue.getStatus();
                }
                // read viewModel.getUpdateProductResult().getValue().getStatus().isLoading()
                boolean viewModelIsLoading = false;
                if (viewModelUpdateProductResultGetValueStatus != null) {
                    viewModelIsLoading = viewModelUpdateProductResultGetValueStatus.isLoading();
                }
                if (viewModelIsLoading) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
                // progress bar is only shown while the request is running
                viewModelIsLoadingViewVISIBLEViewGONE = viewModelIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;

                viewModelIsNotLoading = !viewModelIsLoading;
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelIsNotLoading) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // While loading, the button shows an empty label beside the visible progress bar;
                // otherwise it shows the add label. Example: a loading status gives "" and
                // VISIBLE, while a null result gives the label and GONE.
                if (viewModelIsNotLoading) {

                    // The label is read from the button's resources on each pass and passed
                    // through LocaleUtil.translate.
                    viewModelButtonText = LocaleUtil.translate(this.btnAddProduct.getResources().getString(R.string.add_delivery_note_product_button_add));
                }
                else {

                    viewModelButtonText = "";
                }
        }
        // 0x1c0 is the quantity bit 0x40 plus a model change or full rebind; field id 6 is
        // registered here.
        if ((dirtyFlags & 0x1c0L) != 0) {

                // read viewModel.getQuantity()
                viewModelQuantity = null;
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelQuantity = viewModel.getQuantity();
                }
                updateLiveDataRegistration(6, viewModelQuantity);

                if (viewModelQuantity != null) {
                    // read viewModel.getQuantity().getValue()
                    viewModelQuantityGetValue = viewModelQuantity.getValue();
                }
        }
        // All values were read above, so each view below is written at most once per pass, with
        // values from one snapshot.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddProduct, viewModelButtonText);
            this.loadingIndicator.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // On a full rebind this text is written before the category watcher is installed
            // further down, so the first value does not reach onCategoryNameTextChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseCategory, viewModelCategoryNameGetValue);
        }
        // Runs only on a full rebind; replacing the model keeps the installed watchers, which read
        // mViewModel at each event and so follow the new model.
        if ((dirtyFlags & 0x100L) != 0) {

            // The category watcher carries callback 1 and the category inverse listener; both run
            // on each edit of inputChooseCategory.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseCategory, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)categoryTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, categoryTextattrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseProduct, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)productNameTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, productTextattrChanged);

            // The description hint goes on inputDescription, while the description text is bound
            // to descriptionInput.
            this.inputDescription.setHint(LocaleUtil.translate(this.inputDescription.getResources().getString(R.string.add_delivery_note_product_description_hint)));
            // Discount gets callback 5 only; with no inverse listener, this binding never stores
            // discount text in a LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDiscount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)discountTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputQuantity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)quantityTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, quantityTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUnitCost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)unitCostTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, unitCostTextAttrChanged);
            // Description and tax watchers carry only inverse listeners, so the model gets no
            // text-changed call for those two fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionTextAttrChanged);

            // Hints are translated only here, so a later model change does not refresh them; only
            // another invalidateAll rereads them.
            this.textInputChooseProduct.setHint(LocaleUtil.translate(this.textInputChooseProduct.getResources().getString(R.string.add_delivery_note_product_product_hint)));
            this.quantityLayout.setHint(LocaleUtil.translate(this.quantityLayout.getResources().getString(R.string.add_delivery_note_product_quantity_hint)));
            this.unitCostLayout.setHint(LocaleUtil.translate(this.unitCostLayout.getResources().getString(R.string.add_delivery_note_product_unit_cost_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.taxPercentageInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, taxPercentageTextAttrChanged);
        }
        // Here the product watcher is already attached, so text written here that differs from the
        // view also reaches onNameTextChanged and writes the same value back into the name
        // LiveData.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseProduct, viewModelProductNameGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Quantity text is written after its watcher exists, so a changed value also calls
            // onQuantityTextChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputQuantity, viewModelQuantityGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // A changed unit cost also calls onUnitCostTextChanged through the watcher attached
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputUnitCost, viewModelUnitCostGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Description text goes to descriptionInput; its watcher has only the inverse
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Writing the tax text can fire only the tax inverse listener, since that field has no
            // callback.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxPercentageInput, viewModelTaxPercentageGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // sourceId is the id given to OnTextChanged in the constructor; callbackArg_0 is the new
        // text, and the other three arguments (start, before and count of the edit) are not used.
        // An unknown id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no model bound, the edit is ignored.
                if (viewModelJavaLangObjectNull) {

                    // The text is passed as the CharSequence from the watcher, not converted to a
                    // String as in the inverse listeners.
                    viewModel.onCategoryNameTextChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Product name edits go to onNameTextChanged, alongside the inverse listener
                    // that writes the name LiveData.
                    viewModel.onNameTextChanged(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Quantity edits reach the model both here and through
                    // quantityTextAttrChanged.
                    viewModel.onQuantityTextChanged(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Unit cost edits reach the model both here and through
                    // unitCostTextAttrChanged.
                    viewModel.onUnitCostTextChanged(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // This is the only route by which discount text reaches the model.
                    viewModel.onDiscountTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
}
