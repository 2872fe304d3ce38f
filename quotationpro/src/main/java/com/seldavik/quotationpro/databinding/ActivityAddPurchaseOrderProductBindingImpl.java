/*
 * Keeps the screen's views in step with an AddPurchaseOrderProductModel. Six MutableLiveData
 * string fields are pushed into text views, and six inputs push user edits back into them. Every
 * change source sets one bit in mDirtyFlags, and requestRebind leads to executeBindings, which
 * copies and clears the bits and then refreshes only the views whose masks match. The
 * updateProductResult LiveData drives a progress bar and the add button's label. Keystrokes in
 * five inputs also reach the model's on...TextChanged handlers through OnTextChanged callbacks,
 * which route by a numeric source id to _internalCallbackOnTextChanged.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.data.model.remote.BaseResponse;
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct;
import com.seldavik.quotationpro.data.remote.Resource;
import com.seldavik.quotationpro.data.remote.Status;
import com.seldavik.quotationpro.generated.callback.OnTextChanged;
import com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductModel;
import com.seldavik.quotationpro.utils.LocaleUtil;

/**
 * Implements OnTextChanged.Listener so that one method, _internalCallbackOnTextChanged, serves all
 * five text-change callbacks built in the constructor; each callback carries this instance and its
 * own id.
 */
public class ActivityAddPurchaseOrderProductBindingImpl extends ActivityAddPurchaseOrderProductBinding implements OnTextChanged.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of views that have no binding expression to their slot in the bindings array,
     * slots 13 to 20, after the tagged views in slots 0 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.adContainerView, 13);
        sViewsWithIds.put(R.id.textInputChooseCategory, 14);
        sViewsWithIds.put(R.id.textInputChooseProduct, 15);
        sViewsWithIds.put(R.id.textInputPercentage, 16);
        sViewsWithIds.put(R.id.labelDiscountType, 17);
        sViewsWithIds.put(R.id.spinnerDiscountType, 18);
        sViewsWithIds.put(R.id.textInputDiscount, 19);
        sViewsWithIds.put(R.id.rvFormView, 20);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bound two-way to viewModel.description. It is a different view from the inherited
     * inputDescription, which only receives a hint.
     */
    @NonNull
    private final EditText descriptionInput;
    /**
     * Visible only while the updateProductResult status reports loading, and GONE otherwise.
     */
    @NonNull
    private final ProgressBar loadingProgress;
    /**
     * quantityLayout and unitCostLayout only receive translated hints, and only on a full rebind.
     */
    @NonNull
    private final TextInputLayout quantityLayout;
    @NonNull
    private final TextInputLayout unitCostLayout;
    /**
     * Bound two-way to viewModel.taxPercentage, and it has no text-changed callback.
     */
    @NonNull
    private final EditText taxPercentageInput;
    // text change callbacks
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged categoryTextCallback;
    /**
     * The callback ids are category 1, product 2, quantity 3, unit cost 4 and discount 5; each id
     * selects one case in _internalCallbackOnTextChanged.
     */
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged discountTextCallback;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged productTextCallback;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged quantityTextCallback;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged unitCostTextCallback;
    // listeners
    private InverseBindingListener inputChooseCategoryandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when inputChooseCategory's text changes and copies the text into
        // viewModel.categoryName, completing the two-way binding. If there is no view model, or
        // its LiveData is null, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.categoryName.getValue()
            String textValue = TextViewBindingAdapter.getTextString(inputChooseCategory);
            // Inverse of viewModel.categoryName
            MutableLiveData<String> viewModelCategoryName = null;
            // viewModel
            AddPurchaseOrderProductModel viewModel = mViewModel;

            if ((viewModel != null)) {
                viewModelCategoryName = viewModel.getCategoryName();
                if (viewModelCategoryName != null) {
                    viewModelCategoryName.setValue(textValue);
                }
            }
        }
    };
    /**
     * Same write-back for inputChooseProduct into viewModel.productName, dropped when the model or
     * its LiveData is null.
     */
    private InverseBindingListener inputChooseProductandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.productName.getValue()
            String textValue = TextViewBindingAdapter.getTextString(inputChooseProduct);
            // Inverse of viewModel.productName
            MutableLiveData<String> viewModelProductName = null;
            // viewModel
            AddPurchaseOrderProductModel viewModel = mViewModel;

            if ((viewModel != null)) {
                viewModelProductName = viewModel.getProductName();
                if (viewModelProductName != null) {
                    viewModelProductName.setValue(textValue);
                }
            }
        }
    };
    /**
     * Writes inputQuantity's text into viewModel.quantity as a raw String; no parsing happens
     * here.
     */
    private InverseBindingListener inputQuantityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.quantity.getValue()
            String textValue = TextViewBindingAdapter.getTextString(inputQuantity);
            // Inverse of viewModel.quantity
            MutableLiveData<String> viewModelQuantity = null;
            // viewModel
            AddPurchaseOrderProductModel viewModel = mViewModel;

            if ((viewModel != null)) {
                viewModelQuantity = viewModel.getQuantity();
                if (viewModelQuantity != null) {
                    viewModelQuantity.setValue(textValue);
                }
            }
        }
    };
    /**
     * Writes inputUnitCost's text into viewModel.unitCost as a raw String.
     */
    private InverseBindingListener inputUnitCostandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.unitCost.getValue()
            String textValue = TextViewBindingAdapter.getTextString(inputUnitCost);
            // Inverse of viewModel.unitCost
            MutableLiveData<String> viewModelUnitCost = null;
            // viewModel
            AddPurchaseOrderProductModel viewModel = mViewModel;

            if ((viewModel != null)) {
                viewModelUnitCost = viewModel.getUnitCost();
                if (viewModelUnitCost != null) {
                    viewModelUnitCost.setValue(textValue);
                }
            }
        }
    };
    /**
     * Reads descriptionInput, not inputDescription, so only that view feeds viewModel.description.
     */
    private InverseBindingListener descriptionInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.description.getValue()
            String textValue = TextViewBindingAdapter.getTextString(descriptionInput);
            // Inverse of viewModel.description
            MutableLiveData<String> viewModelDescription = null;
            // viewModel
            AddPurchaseOrderProductModel viewModel = mViewModel;

            if ((viewModel != null)) {
                viewModelDescription = viewModel.getDescription();
                if (viewModelDescription != null) {
                    viewModelDescription.setValue(textValue);
                }
            }
        }
    };
    /**
     * Writes taxPercentageInput's text into viewModel.taxPercentage.
     */
    private InverseBindingListener taxPercentageInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.taxPercentage.getValue()
            String textValue = TextViewBindingAdapter.getTextString(taxPercentageInput);
            // Inverse of viewModel.taxPercentage
            MutableLiveData<String> viewModelTaxPercentage = null;
            // viewModel
            AddPurchaseOrderProductModel viewModel = mViewModel;

            if ((viewModel != null)) {
                viewModelTaxPercentage = viewModel.getTaxPercentage();
                if (viewModelTaxPercentage != null) {
                    viewModelTaxPercentage.setValue(textValue);
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 categoryName, 0x2 productName, 0x4 description, 0x8 unitCost, 0x10
     * taxPercentage, 0x20 updateProductResult, 0x40 quantity, 0x80 the view model itself, 0x100 a
     * full rebind. The field is read and written under this instance's lock. The starting value is
     * replaced with 0x100 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 21-slot array. Tagged views land in slots 0 to
     * 12, and the IDs listed in sViewsWithIds land in slots 13 to 20.
     */
    public ActivityAddPurchaseOrderProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                      @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * The 7 passed to super is the number of LiveData observation slots, matching localFieldId 0
     * to 6 in onFieldChange. Each cast must match the layout's view type at that slot, or
     * construction throws ClassCastException.
     */
    private ActivityAddPurchaseOrderProductBindingImpl(DataBindingComponent bindingComponent, View root,
                                                       Object[] bindings) {
        super(bindingComponent, root, 7, (android.widget.RelativeLayout) bindings[13],
                (android.widget.Button) bindings[11], (android.widget.EditText) bindings[1],
                (android.widget.EditText) bindings[2], (com.google.android.material.textfield.TextInputLayout) bindings[9],
                (android.widget.EditText) bindings[8], (android.widget.EditText) bindings[4],
                (android.widget.EditText) bindings[6], (android.widget.TextView) bindings[17],
                (androidx.recyclerview.widget.RecyclerView) bindings[20], (com.seldavik.quotationpro.utils.CustomSpinner) bindings[18],
                (com.google.android.material.textfield.TextInputLayout) bindings[14],
                (com.google.android.material.textfield.TextInputLayout) bindings[15],
                (com.google.android.material.textfield.TextInputLayout) bindings[19],
                (com.google.android.material.textfield.TextInputLayout) bindings[16]);
        // The tags were only needed to find these views during mapping, so they are cleared
        // afterwards.
        this.btnAddProduct.setTag(null);
        this.inputChooseCategory.setTag(null);
        this.inputChooseProduct.setTag(null);
        this.inputDescription.setTag(null);
        this.inputDiscount.setTag(null);
        this.inputQuantity.setTag(null);
        this.inputUnitCost.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionInput = (EditText) bindings[10];
        this.descriptionInput.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[12];
        this.loadingProgress.setTag(null);
        this.quantityLayout = (TextInputLayout) bindings[3];
        this.quantityLayout.setTag(null);
        this.unitCostLayout = (TextInputLayout) bindings[5];
        this.unitCostLayout.setTag(null);
        this.taxPercentageInput = (EditText) bindings[7];
        this.taxPercentageInput.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        categoryTextCallback = new OnTextChanged(this, 1);
        // Each OnTextChanged holds this binding and a source id, and both are handed back to
        // _internalCallbackOnTextChanged when the text changes.
        discountTextCallback = new OnTextChanged(this, 5);
        productTextCallback = new OnTextChanged(this, 2);
        quantityTextCallback = new OnTextChanged(this, 3);
        unitCostTextCallback = new OnTextChanged(this, 4);
        // Sets the full-rebind bit so that the first executeBindings installs watchers and hints
        // as well as values.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x100 instead of ORing into them. Every mask used in
     * executeBindings includes 0x100, so every view section runs on the next pass anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        // Called outside the lock so that scheduling the rebind does not hold this instance's
        // monitor.
        requestRebind();
    }

    /**
     * Any set bit means executeBindings has not yet applied some change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 18, the view model, is accepted; any other id returns false so the caller
     * knows it was not used. An object of the wrong type throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((AddPurchaseOrderProductModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before marking 0x80, so the rebind reads the new model. Because 0x80 is in
     * every per-field mask, all seven LiveData are read again and re-registered against the new
     * model.
     */
    @Override
    public void setViewModel(@Nullable AddPurchaseOrderProductModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 18 changed, then asks for a rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Called for a LiveData observed in slot localFieldId. Slots follow the
     * updateLiveDataRegistration calls in executeBindings: 0 categoryName, 1 productName, 2
     * description, 3 unitCost, 4 taxPercentage, 5 updateProductResult, 6 quantity. An unknown slot
     * returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCategoryName((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelProductName((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelDescription((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelUnitCost((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelTaxPercentage((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelUpdateProductResult((LiveData<Resource<BaseResponse<AddUpdateProduct>>>) object, fieldId);
            case 6:
                return onChangeViewModelQuantity((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the LiveData's value changed, so bit 0x1 is set and true is returned so the
     * base class schedules a rebind. Any other fieldId is ignored. The five methods below follow
     * the same pattern with their own bits.
     */
    private boolean onChangeViewModelCategoryName(MutableLiveData<String> ViewModelCategoryName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProductName(MutableLiveData<String> ViewModelProductName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescription(MutableLiveData<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUnitCost(MutableLiveData<String> ViewModelUnitCost, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTaxPercentage(MutableLiveData<String> ViewModelTaxPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x20, which refreshes both the button label and the progress bar visibility.
     */
    private boolean onChangeViewModelUpdateProductResult(LiveData<Resource<BaseResponse<AddUpdateProduct>>> ViewModelUpdateProductResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQuantity(MutableLiveData<String> ViewModelQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. The first phase reads only the LiveData whose bits
     * are set and re-registers observation for them. The second phase writes only the views whose
     * masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives mid-pass sets a fresh bit
        // and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // !viewModel.updateProductResult.getValue().getStatus().isLoading()
        boolean viewModelUpdateProductResultIsLoading = false;
        // viewModel.categoryName.getValue()
        java.lang.String viewModelCategoryNameGetValue = null;
        // viewModel.taxPercentage.getValue()
        java.lang.String viewModelTaxPercentageGetValue = null;
        // viewModel.updateProductResult.getValue()
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>> viewModelUpdateProductResultGetValue = null;
        // viewModel.updateProductResult.getValue().getStatus()
        Status viewModelUpdateProductResultGetStatus = null;
        // viewModel.updateProductResult.getValue().getStatus().isLoading()
        boolean viewModelUpdateProductResultGetStatusIsLoading = false;
        // viewModel.quantity.getValue()
        java.lang.String viewModelQuantityGetValue = null;
        // viewModel.unitCost.getValue()
        java.lang.String viewModelUnitCostGetValue = null;
        // viewModel.productName
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProductName1 = null;
        // viewModel.description.getValue()
        java.lang.String viewModelDescriptionGetValue = null;
        // viewModel.description
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription1 = null;
        // viewModel.productName.getValue()
        java.lang.String viewModelProductNameGetValue = null;
        // View.VISIBLE or View.GONE for loadingProgress. It is only applied under the same 0x1a0
        // mask that assigns it.
        int viewModelUpdateProductResultIsLoadingViewVISIBLEViewGONE = 0;
        // viewModel
        com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductModel viewModel = mViewModel;
        // viewModel.updateProductResult
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> viewModelUpdateProductResult = null;
        // viewModel.unitCost
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitCost1 = null;
        // Label for btnAddProduct: the translated add text when not loading, and an empty string
        // while loading.
        java.lang.String viewModelUpdateProductResultIsLoadingViewGONEViewVISIBLE = null;
        // viewModel.updateProductResult.getValue() != null
        boolean viewModelUpdateProductResultGetValueJavaLangObjectNull = false;
        // viewModel.taxPercentage
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage1 = null;
        // viewModel.categoryName
        MutableLiveData<String> viewModelCategoryName1 = null;
        // viewModel.quantity
        MutableLiveData<String> viewModelQuantity = null;

        // 0x1ff covers all nine stored bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 combines full rebind 0x100, view model 0x80 and categoryName 0x1. Example: a
            // new categoryName value gives dirtyFlags 0x1, and 0x1 & 0x181 = 0x1, so only this
            // section and the category setText below run.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryName
                        viewModelCategoryName1 = viewModel.getCategoryName();
                    }
                    // Points observation slot 0 at the current categoryName LiveData so that later
                    // changes reach onFieldChange. Passing null when there is no model leaves the
                    // slot with no source.
                    updateLiveDataRegistration(0, viewModelCategoryName1);

                    if (viewModelCategoryName1 != null) {
                        // read viewModel.categoryName.getValue()
                        viewModelCategoryNameGetValue = viewModelCategoryName1.getValue();
                    }
            }
            // 0x182 adds productName 0x2. The sections that follow use 0x184, 0x188, 0x190, 0x1a0
            // and 0x1c0 the same way for description, unitCost, taxPercentage, updateProductResult
            // and quantity.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productName
                        viewModelProductName1 = viewModel.getProductName();
                    }
                    updateLiveDataRegistration(1, viewModelProductName1);

                    if (viewModelProductName1 != null) {
                        // read viewModel.productName.getValue()
                        viewModelProductNameGetValue = viewModelProductName1.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription1 = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(2, viewModelDescription1);

                    if (viewModelDescription1 != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription1.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitCost
                        viewModelUnitCost1 = viewModel.getUnitCost();
                    }
                    updateLiveDataRegistration(3, viewModelUnitCost1);

                    if (viewModelUnitCost1 != null) {
                        // read viewModel.unitCost.getValue()
                        viewModelUnitCostGetValue = viewModelUnitCost1.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taxPercentage
                        viewModelTaxPercentage1 = viewModel.getTaxPercentage();
                    }
                    updateLiveDataRegistration(4, viewModelTaxPercentage1);

                    if (viewModelTaxPercentage1 != null) {
                        // read viewModel.taxPercentage.getValue()
                        viewModelTaxPercentageGetValue = viewModelTaxPercentage1.getValue();
                    }
            }
            // The updateProductResult section computes both the progress bar visibility and the
            // button label from one loading flag.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateProductResult
                        viewModelUpdateProductResult = viewModel.getUpdateProductResult();
                    }
                    updateLiveDataRegistration(5, viewModelUpdateProductResult);

                    if (viewModelUpdateProductResult != null) {
                        // read viewModel.updateProductResult.getValue()
                        viewModelUpdateProductResultGetValue = viewModelUpdateProductResult.getValue();
                    }


                    // A null Resource leaves loading false, so the progress bar is hidden and the
                    // button shows its label.
                    if (viewModelUpdateProductResultGetValue != null) {
                        // read viewModel.updateProductResult.getValue() != null
                        viewModelUpdateProductResultGetValueJavaLangObjectNull = true;
                    }


                    if (viewModelUpdateProductResultGetValueJavaLangObjectNull) {

                        if (viewModelUpdateProductResultGetValue != null) {
                            // read viewModel.updateProductResult.getValue().getStatus()
                            viewModelUpdateProductResultGetStatus = viewModelUpdateProductResultGetValue.getStatus();
                        }



                        // A null Status also counts as not loading.
                        if (viewModelUpdateProductResultGetStatus != null) {
                            // read viewModel.updateProductResult.getValue().getStatus().isLoading()
                            viewModelUpdateProductResultGetStatusIsLoading = viewModelUpdateProductResultGetStatus.isLoading();
                        }


                        // Bits 0x400 and 0x200 only record which branch was taken, in this local
                        // copy; they are not written back to mDirtyFlags.
                        if (viewModelUpdateProductResultGetStatusIsLoading) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.updateProductResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                    viewModelUpdateProductResultIsLoadingViewVISIBLEViewGONE = ((viewModelUpdateProductResultGetStatusIsLoading) ? (View.VISIBLE) : (View.GONE));


                    // read !viewModel.updateProductResult.getValue().getStatus().isLoading()
                    viewModelUpdateProductResultIsLoading = !viewModelUpdateProductResultGetStatusIsLoading;
                // viewModelUpdateProductResultIsLoading holds the negation, which is true when not
                // loading. Example: a loading status gives visibility View.VISIBLE, the negated
                // flag false and an empty label. Bits 0x1000 and 0x800 stay in the local copy,
                // like 0x400 and 0x200.
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelUpdateProductResultIsLoading) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                if((dirtyFlags & 0x1a0L) != 0) {
                        if(viewModelUpdateProductResultIsLoading) {
                                // When not loading, the button shows the add string from
                                // resources, passed through LocaleUtil.translate.
                                viewModelUpdateProductResultIsLoadingViewGONEViewVISIBLE = LocaleUtil.translate(this.btnAddProduct.getResources().getString(R.string.add_purchase_order_product_button_add));
                        }
                        else {
                                // While loading, the label is blank and the progress bar is shown.
                                viewModelUpdateProductResultIsLoadingViewGONEViewVISIBLE = "";
                        }
                }
            }
            // quantity uses observation slot 6 and bit 0x40, so the mask is 0x1c0.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quantity
                        viewModelQuantity = viewModel.getQuantity();
                    }
                    updateLiveDataRegistration(6, viewModelQuantity);

                    if (viewModelQuantity != null) {
                        // read viewModel.quantity.getValue()
                        viewModelQuantityGetValue = viewModelQuantity.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current content, so a value that came from the inverse listener does not reset the
            // cursor or loop back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseCategory, viewModelCategoryNameGetValue);
        }
        // Watchers and hints are installed only when the full-rebind bit is set, which is after
        // invalidateAll; swapping the view model alone does not reinstall them.
        if ((dirtyFlags & 0x100L) != 0) {

            // Each setTextWatcher pairs a text-changed callback, which calls a model handler, with
            // an inverse listener, which writes the text back to a LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseCategory, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)categoryTextCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputChooseCategoryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseProduct, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)productTextCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputChooseProductandroidTextAttrChanged);
                // inputDescription only receives this translated hint and is not bound to any
                // model value.
                java.lang.String inputDescriptionResourcesGetString = com.seldavik.quotationpro.utils.LocaleUtil.translate(this.inputDescription.getResources().getString(R.string.add_purchase_order_product_description_hint));

                this.inputDescription.setHint(inputDescriptionResourcesGetString);
            // Discount gets a callback but no inverse listener, so discount text reaches the model
            // only through onDiscountTextChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDiscount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)discountTextCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputQuantity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)quantityTextCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputQuantityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUnitCost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)unitCostTextCallback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputUnitCostandroidTextAttrChanged);
            // descriptionInput and taxPercentageInput get inverse listeners but no text-changed
            // callback.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionInputandroidTextAttrChanged);
            // Hints come from string resources and are passed through LocaleUtil.translate before
            // they are shown.
            java.lang.String quantityLayoutResourcesGetString = com.seldavik.quotationpro.utils.LocaleUtil.translate(this.quantityLayout.getResources().getString(R.string.add_purchase_order_product_quantity_hint));

            this.quantityLayout.setHint(quantityLayoutResourcesGetString);
                java.lang.String unitCostLayoutResourcesGetString = com.seldavik.quotationpro.utils.LocaleUtil.translate(this.unitCostLayout.getResources().getString(R.string.add_purchase_order_product_unit_cost_hint));

            this.unitCostLayout.setHint(unitCostLayoutResourcesGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.taxPercentageInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, taxPercentageInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseProduct, viewModelProductNameGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputQuantity, viewModelQuantityGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputUnitCost, viewModelUnitCostGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, viewModelDescriptionGetValue);
        }
        // Button text and progress visibility are set under the same mask, so both follow the same
        // Resource status.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddProduct, viewModelUpdateProductResultIsLoadingViewGONEViewVISIBLE);
            this.loadingProgress.setVisibility(viewModelUpdateProductResultIsLoadingViewVISIBLEViewGONE);
        }
        // taxPercentage text is refreshed for full rebinds, a new model, or bit 0x10.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxPercentageInput, viewModelTaxPercentageGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Dispatches a keystroke from one of the five OnTextChanged callbacks by source id. Only
        // the new text goes on to the model; the start, before and count arguments are dropped.
        // With no view model, or an id outside 1 to 5, nothing happens.
        switch(sourceId) {
            // Id 1 comes from inputChooseCategory.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductModel viewModel = mViewModel;

                // mViewModel is read once into a local, so the null check and the call use the
                // same object.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.onCategoryNameTextChanged(callbackArg_0)
                    viewModel.onCategoryNameTextChanged(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from inputChooseProduct and goes to onNameTextChanged.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.onNameTextChanged(callbackArg_0)
                    viewModel.onNameTextChanged(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from inputQuantity.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.onQuantityTextChanged(callbackArg_0)
                    viewModel.onQuantityTextChanged(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from inputUnitCost.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.onUnitCostTextChanged(callbackArg_0)
                    viewModel.onUnitCostTextChanged(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from inputDiscount, whose only link to the model is this handler.
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.onDiscountTextChanged(callbackArg_0)
                    viewModel.onDiscountTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
}
