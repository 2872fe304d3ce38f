/*
 * Binds the add-quotation-product layout to an AddQuotationProductModel in both directions. Eight
 * LiveData values from the model (category name, product name, description, quantity, quantity2,
 * unit cost, tax percentage and the update result) are observed. Each change sets one bit in
 * mDirtyFlags and requests a rebind, and executeBindings then reads only the flagged values and
 * pushes them into the views. Text typed into the fields flows back two ways:
 * InverseBindingListener objects write the text into the matching MutableLiveData, and five
 * OnTextChanged callbacks forward keystrokes to the model's text-changed methods. Text watchers
 * and translated hints are installed only on a pass where bit 0x200 is set, and the constructor's
 * invalidateAll call sets that bit for the first pass.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.seldavik.quotationpro.R;

/**
 * Implementing the OnTextChanged listener lets one method, _internalCallbackOnTextChanged, receive
 * the keystroke events of every field that has a callback. The events are told apart by the
 * integer id each callback object was built with.
 */
public class ActivityAddQuotationProductBindingImpl extends ActivityAddQuotationProductBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression. Each resource id maps to the slot in
     * the bindings array where mapBindings stores that view: slots 15 to 22, after the tagged
     * views in slots 0 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The put order does not matter; only each id-to-slot pair has to agree with the casts in
        // the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adContainerView, 15);
        sViewsWithIds.put(R.id.textInputChooseCategory, 16);
        sViewsWithIds.put(R.id.textInputQuantity2, 17);
        sViewsWithIds.put(R.id.textInputPercentage, 18);
        sViewsWithIds.put(R.id.labelDiscountType, 19);
        sViewsWithIds.put(R.id.spinnerDiscountType, 20);
        sViewsWithIds.put(R.id.textInputDiscount, 21);
        sViewsWithIds.put(R.id.rvFormView, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views and the root mboundView0 above are held only here, not in the superclass.
     * mboundView4, 7 and 11 get translated hints, mboundView9 holds the tax percentage text and
     * mboundView14 is the progress bar.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView11;
    @NonNull
    private final android.widget.ProgressBar mboundView14;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView7;
    @NonNull
    private final android.widget.EditText mboundView9;
    // dirty flags; all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputChooseCategoryandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text of inputChooseCategory changes, reads that text and writes it into
        // viewModel.categoryName. The model and the LiveData are both null-checked, so an edit
        // made before setViewModel, or while getCategoryName returns null, is dropped rather than
        // throwing.
        @Override
        public void onChange() {
            // Inverse of viewModel.categoryName.getValue()
            //         is viewModel.categoryName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputChooseCategory);
            // localize variables for thread safety
            // viewModel.categoryName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.categoryName != null
            boolean viewModelCategoryNameJavaLangObjectNull = false;

            // mViewModel is read at the moment of the edit, so a model swapped in later by
            // setViewModel receives edits without the watcher being installed again.
            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCategoryName = mViewModel.getCategoryName();

                viewModelCategoryNameJavaLangObjectNull = (viewModelCategoryName) != (null);
                if (viewModelCategoryNameJavaLangObjectNull) {

                    // MutableLiveData.setValue must run on the main thread, which holds because
                    // text watchers fire on the UI thread. The LiveData then notifies this
                    // binding, which sets bit 0x2 and schedules a rebind that writes the same text
                    // back.
                    viewModelCategoryName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for inputChooseProduct: its text is copied into viewModel.productName, and the
     * resulting change marks bit 0x4.
     */
    private InverseBindingListener inputChooseProductandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.productName.getValue()
            //         is viewModel.productName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputChooseProduct);
            // localize variables for thread safety
            // viewModel.productName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProductName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.productName != null
            boolean viewModelProductNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelProductName = mViewModel.getProductName();

                viewModelProductNameJavaLangObjectNull = (viewModelProductName) != (null);
                if (viewModelProductNameJavaLangObjectNull) {

                    viewModelProductName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the text of inputDescription into viewModel.description, and the resulting change
     * marks bit 0x8. This field has no keystroke callback, so this listener is its only path to
     * the model.
     */
    private InverseBindingListener inputDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.description.getValue()
            //         is viewModel.description.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputDescription);
            // localize variables for thread safety
            // viewModel.description
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.description != null
            boolean viewModelDescriptionJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDescription = mViewModel.getDescription();

                viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNull) {

                    viewModelDescription.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the text of inputQuantity into viewModel.quantity, which is observed in slot 7 and
     * marks bit 0x80.
     */
    private InverseBindingListener inputQuantityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.quantity.getValue()
            //         is viewModel.quantity.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputQuantity);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.quantity
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity = null;
            // viewModel.quantity != null
            boolean viewModelQuantityJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelQuantity = mViewModel.getQuantity();

                viewModelQuantityJavaLangObjectNull = (viewModelQuantity) != (null);
                if (viewModelQuantityJavaLangObjectNull) {

                    viewModelQuantity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the text of inputQuantity2 into viewModel.quantity2, which is observed in slot 0 and
     * marks bit 0x1. This field also has no keystroke callback.
     */
    private InverseBindingListener inputQuantity2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.quantity2.getValue()
            //         is viewModel.quantity2.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputQuantity2);
            // localize variables for thread safety
            // viewModel.quantity2
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity2 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.quantity2 != null
            boolean viewModelQuantity2JavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelQuantity2 = mViewModel.getQuantity2();

                viewModelQuantity2JavaLangObjectNull = (viewModelQuantity2) != (null);
                if (viewModelQuantity2JavaLangObjectNull) {

                    viewModelQuantity2.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the text of inputUnitCost into viewModel.unitCost, which marks bit 0x10. The field
     * also forwards keystrokes through mCallback57.
     */
    private InverseBindingListener inputUnitCostandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.unitCost.getValue()
            //         is viewModel.unitCost.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputUnitCost);
            // localize variables for thread safety
            // viewModel.unitCost
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitCost = null;
            // viewModel.unitCost != null
            boolean viewModelUnitCostJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUnitCost = mViewModel.getUnitCost();

                viewModelUnitCostJavaLangObjectNull = (viewModelUnitCost) != (null);
                if (viewModelUnitCostJavaLangObjectNull) {

                    viewModelUnitCost.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * mboundView9 works the same way, copying its text into viewModel.taxPercentage, which marks
     * bit 0x20. The model learns of tax edits only through this listener.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.taxPercentage.getValue()
            //         is viewModel.taxPercentage.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // viewModel.taxPercentage != null
            boolean viewModelTaxPercentageJavaLangObjectNull = false;
            // viewModel.taxPercentage
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTaxPercentage = mViewModel.getTaxPercentage();

                viewModelTaxPercentageJavaLangObjectNull = (viewModelTaxPercentage) != (null);
                if (viewModelTaxPercentageJavaLangObjectNull) {

                    viewModelTaxPercentage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback55;
    /**
     * There is one keystroke callback per forwarding field. The id given to each in the
     * constructor selects its branch in _internalCallbackOnTextChanged: mCallback54 is 1, and
     * mCallback55 to mCallback58 are 2 to 5.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback56;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback57;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback58;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback54;
    // End Listeners

    public ActivityAddQuotationProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills an array of 23 slots, indexes 0
        // to 22, which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityAddQuotationProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed to the superclass is the number of observable local fields, matching slots
        // 0 to 7 in updateLiveDataRegistration and the cases of onFieldChange. The casts must
        // follow the parameter order of the superclass constructor.
        super(bindingComponent, root, 8
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.Spinner) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            );
        // The tags existed only so mapBindings could find these views; they are cleared once each
        // view sits in its field.
        this.btnAddProduct.setTag(null);
        this.inputChooseCategory.setTag(null);
        this.inputChooseProduct.setTag(null);
        this.inputDescription.setTag(null);
        this.inputDiscount.setTag(null);
        this.inputQuantity.setTag(null);
        this.inputQuantity2.setTag(null);
        this.inputUnitCost.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (com.google.android.material.textfield.TextInputLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.ProgressBar) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.textInputChooseProduct.setTag(null);
        // setRootTag attaches this binding to the root view so the binding can be retrieved from
        // that view later.
        setRootTag(root);
        // listeners
        mCallback55 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        // Each callback keeps this binding as its listener together with an id, so every field's
        // events arrive at the same dispatch method.
        mCallback56 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 3);
        mCallback57 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 4);
        mCallback58 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 5);
        // Ids 1 to 5 route to category name, product name, quantity, unit cost and discount, in
        // that order.
        mCallback54 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // This call comes last because the first binding pass reads every view field, listener and
        // callback set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the LiveData change handlers, setViewModel and
        // executeBindings all read or write.
        synchronized(this) {
                // Only bit 0x200 is set here, replacing the all-ones starting value. Every mask in
                // executeBindings includes 0x200, so this one bit forces all values to be read,
                // plus the watcher and hint setup that tests 0x200 alone.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // changes before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a change has been recorded but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the variable id this class uses for viewModel, the same id setViewModel passes to
        // notifyPropertyChanged. For any other id the value is ignored and false is returned.
        if (18 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel ViewModel) {
        // The model is stored before bit 0x100 is marked. Every mask in executeBindings includes
        // 0x100, so the next pass re-reads and re-registers all eight LiveData values from the new
        // model. Passing null is accepted: each read then yields null, every registration slot is
        // updated with null and the views get null text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when the LiveData registered in slot localFieldId changes. Slot n sets bit 1<<n,
        // so slot 6 (updateProductResult) sets 0x40. Returning true tells the caller that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuantity2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCategoryName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProductName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUnitCost((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTaxPercentage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelUpdateProductResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>>) object, fieldId);
            case 7 :
                return onChangeViewModelQuantity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot changes no flag and returns false, so nothing is rebound.
        return false;
    }
    private boolean onChangeViewModelQuantity2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuantity2, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty; any other fieldId
        // returns false. The other seven handlers below follow this same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCategoryName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProductName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitCost(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUnitCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxPercentage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTaxPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change of updateProductResult sets 0x40. In the next pass that recomputes both the
     * progress bar visibility and the button text.
     */
    private boolean onChangeViewModelUpdateProductResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> ViewModelUpdateProductResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, and the pass works from the copy. A
        // change that arrives during the pass sets a new bit in mDirtyFlags and schedules another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCategoryNameValue = null;
        java.lang.String viewModelUpdateProductResultDataBtnTextBtnAddProductAndroidStringAddQuotationProductButtonAdd = null;
        java.lang.String viewModelQuantityValue = null;
        java.lang.String viewModelTaxPercentageValue = null;
        java.lang.String viewModelDescriptionValue = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> viewModelUpdateProductResult = null;
        java.lang.String viewModelProductNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProductName = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>> viewModelUpdateProductResultValue = null;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdateProductResultDataStatus = null;
        java.lang.String viewModelQuantity2Value = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitCost = null;
        int viewModelUpdateProductResultDataBtnContainerViewViewGONEViewVISIBLE = 0;
        com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel viewModel = mViewModel;
        java.lang.String viewModelUnitCostValue = null;
        boolean viewModelUpdateProductResultDataBtnContainerViewInt1 = false;
        boolean viewModelUpdateProductResultDataBtnContainerViewInt0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage = null;

        // 0x3ff covers every bit from 0x1 through 0x200, so the whole reading phase is skipped
        // when none of them is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each block runs if its own bit, the model bit 0x100 or the full bit 0x200 is set.
            // Example: after only quantity2 changed, the flags are 0x1, so 0x301 matches and 0x302
            // does not. Only quantity2 is then re-read, and only inputQuantity2 is updated below.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quantity2
                        viewModelQuantity2 = viewModel.getQuantity2();
                    }
                    // Registering slot 0 routes later changes of this LiveData back through
                    // onFieldChange case 0. The call also runs when the model is null, updating
                    // the slot with null.
                    updateLiveDataRegistration(0, viewModelQuantity2);


                    // A null LiveData leaves the value null, and the view is then given null text.
                    if (viewModelQuantity2 != null) {
                        // read viewModel.quantity2.getValue()
                        viewModelQuantity2Value = viewModelQuantity2.getValue();
                    }
            }
            // The same read-and-register steps repeat for each observed value; the slot number
            // passed to updateLiveDataRegistration always matches the block's dirty bit.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryName
                        viewModelCategoryName = viewModel.getCategoryName();
                    }
                    updateLiveDataRegistration(1, viewModelCategoryName);


                    if (viewModelCategoryName != null) {
                        // read viewModel.categoryName.getValue()
                        viewModelCategoryNameValue = viewModelCategoryName.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productName
                        viewModelProductName = viewModel.getProductName();
                    }
                    updateLiveDataRegistration(2, viewModelProductName);


                    if (viewModelProductName != null) {
                        // read viewModel.productName.getValue()
                        viewModelProductNameValue = viewModelProductName.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(3, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionValue = viewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitCost
                        viewModelUnitCost = viewModel.getUnitCost();
                    }
                    updateLiveDataRegistration(4, viewModelUnitCost);


                    if (viewModelUnitCost != null) {
                        // read viewModel.unitCost.getValue()
                        viewModelUnitCostValue = viewModelUnitCost.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taxPercentage
                        viewModelTaxPercentage = viewModel.getTaxPercentage();
                    }
                    updateLiveDataRegistration(5, viewModelTaxPercentage);


                    if (viewModelTaxPercentage != null) {
                        // read viewModel.taxPercentage.getValue()
                        viewModelTaxPercentageValue = viewModelTaxPercentage.getValue();
                    }
            }
            // updateProductResult drives the loading state. Its status is reached through a chain
            // of null checks, and a missing model, LiveData, value or status leaves isLoading
            // false.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateProductResult
                        viewModelUpdateProductResult = viewModel.getUpdateProductResult();
                    }
                    updateLiveDataRegistration(6, viewModelUpdateProductResult);


                    if (viewModelUpdateProductResult != null) {
                        // read viewModel.updateProductResult.getValue()
                        viewModelUpdateProductResultValue = viewModelUpdateProductResult.getValue();
                    }


                    // getValue can be null before any result has been posted, so the status read
                    // is guarded.
                    if (viewModelUpdateProductResultValue != null) {
                        // read viewModel.updateProductResult.getValue().getStatus()
                        viewModelUpdateProductResultDataStatus = viewModelUpdateProductResultValue.getStatus();
                    }


                    if (viewModelUpdateProductResultDataStatus != null) {
                        // read viewModel.updateProductResult.getValue().getStatus().isLoading()
                        viewModelUpdateProductResultDataBtnContainerViewInt0 = viewModelUpdateProductResultDataStatus.isLoading();
                    }
                // isLoading selects two outputs. While loading, mboundView14 is VISIBLE and the
                // button text is empty. Otherwise the progress bar is GONE and the button shows
                // the add label translated through LocaleUtil. A null result therefore shows the
                // label with no progress bar.
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelUpdateProductResultDataBtnContainerViewInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.updateProductResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                    viewModelUpdateProductResultDataBtnContainerViewViewGONEViewVISIBLE = ((viewModelUpdateProductResultDataBtnContainerViewInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x340L) != 0) {
                    if(!viewModelUpdateProductResultDataBtnContainerViewInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read !viewModel.updateProductResult.getValue().getStatus().isLoading()
                    viewModelUpdateProductResultDataBtnContainerViewInt1 = !viewModelUpdateProductResultDataBtnContainerViewInt0;


                    // read !viewModel.updateProductResult.getValue().getStatus().isLoading() ? LocaleUtil.translate(@string/add_quotation_product_button_add) : ""
                    viewModelUpdateProductResultDataBtnTextBtnAddProductAndroidStringAddQuotationProductButtonAdd = ((viewModelUpdateProductResultDataBtnContainerViewInt1) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(this.btnAddProduct.getResources().getString(R.string.add_quotation_product_button_add))) : ("")) ;
            }
            // Quantity is slot 7 and bit 0x80, the last of the eight observed values.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quantity
                        viewModelQuantity = viewModel.getQuantity();
                    }
                    updateLiveDataRegistration(7, viewModelQuantity);


                    if (viewModelQuantity != null) {
                        // read viewModel.quantity.getValue()
                        viewModelQuantityValue = viewModelQuantity.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x340L) != 0) {

            // The button text and the progress bar visibility are written in the same block, from
            // the same isLoading value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddProduct, viewModelUpdateProductResultDataBtnTextBtnAddProductAndroidStringAddQuotationProductButtonAdd);
            this.mboundView14.setVisibility(viewModelUpdateProductResultDataBtnContainerViewViewGONEViewVISIBLE);
        }
        // On the first pass this runs before the watcher setup below, so writing the category text
        // does not call back into the model. The fields written after that block can trigger their
        // newly installed watchers.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseCategory, viewModelCategoryNameValue);
        }
        // This tests 0x200 alone, not 0x100, so watchers and hints are set on the first pass and
        // after invalidateAll but not when only the model is swapped. Every listener reads
        // mViewModel at call time, so the existing watchers still reach the new model.
        if ((dirtyFlags & 0x200L) != 0) {

            // Each watcher pairs a keystroke callback with an inverse listener that writes back to
            // LiveData. A null argument means the field has no handler of that kind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseCategory, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback54, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputChooseCategoryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseProduct, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback55, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputChooseProductandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputDescriptionandroidTextAttrChanged);
            // inputDiscount gets only the keystroke callback: no inverse listener and no setText.
            // Its text reaches the model only through onDiscountTextChanged and is never set from
            // the model here.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDiscount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback58, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputQuantity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback56, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputQuantityandroidTextAttrChanged);
            // inputQuantity2, like inputDescription and mboundView9, has no keystroke callback and
            // reaches the model only through its inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputQuantity2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputQuantity2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUnitCost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback57, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputUnitCostandroidTextAttrChanged);
            // Hints are read from resources and passed through LocaleUtil.translate on a full
            // invalidation only, so they are not recomputed when a LiveData value changes.
            this.mboundView11.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView11.getResources().getString(R.string.add_quotation_product_description_hint)));
            this.mboundView4.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView4.getResources().getString(R.string.add_quotation_product_quantity_hint)));
            this.mboundView7.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView7.getResources().getString(R.string.add_quotation_product_unit_cost_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
            this.textInputChooseProduct.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.textInputChooseProduct.getResources().getString(R.string.add_quotation_product_product_hint)));
        }
        // The remaining fields receive text only when their own bit, 0x100 or 0x200 is set, using
        // the values read in the first phase.
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseProduct, viewModelProductNameValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputDescription, viewModelDescriptionValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputQuantity, viewModelQuantityValue);
        }
        // inputQuantity2 shows viewModel.quantity2 and is the only view written when the flags are
        // just 0x1.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputQuantity2, viewModelQuantity2Value);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputUnitCost, viewModelUnitCostValue);
        }
        // mboundView9 shows viewModel.taxPercentage; when the flags are just 0x20, it is the only
        // view updated in this pass.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTaxPercentageValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel viewModel = mViewModel;



        // Dispatches on the id each callback was built with. The model is read once into a local,
        // a null model drops the event, and only the new text is passed on.
        switch(sourceId) {
            // Id 2 is mCallback55 on inputChooseProduct, which calls onNameTextChanged.
            case 2: {
                // viewModel.onNameTextChanged(text)
                if ((viewModel) != null) {
                    viewModel.onNameTextChanged(((java.lang.CharSequence) (callbackArg_0)));
                }
                break;
            }
            // Id 3 is mCallback56 on inputQuantity. That field also has an inverse listener, so
            // each keystroke reaches the model by both routes.
            case 3: {
                // viewModel.onQuantityTextChanged(text)
                if ((viewModel) != null) {
                    viewModel.onQuantityTextChanged(((java.lang.CharSequence) (callbackArg_0)));
                }
                break;
            }
            // Id 4 is mCallback57 on inputUnitCost, which calls onUnitCostTextChanged.
            case 4: {
                // viewModel.onUnitCostTextChanged(text)
                if ((viewModel) != null) {
                    viewModel.onUnitCostTextChanged(((java.lang.CharSequence) (callbackArg_0)));
                }
                break;
            }
            // Id 5 is mCallback58 on inputDiscount, the only path from that field to the model.
            case 5: {
                // viewModel.onDiscountTextChanged(text)
                if ((viewModel) != null) {
                    viewModel.onDiscountTextChanged(((java.lang.CharSequence) (callbackArg_0)));
                }
                break;
            }
            // Id 1 is mCallback54 on inputChooseCategory. It is listed last, but case order has no
            // effect on which branch runs.
            case 1: {
                // viewModel.onCategoryNameTextChanged(text)
                if ((viewModel) != null) {
                    viewModel.onCategoryNameTextChanged(((java.lang.CharSequence) (callbackArg_0)));
                }
                break;
            }
        }
    }
}
