/*
 * Keeps the fields of a product-entry form in step with an AddProformaInvoiceProductModel, copying
 * seven MutableLiveData strings into EditTexts and copying user edits back, while a separate
 * update-product result drives a progress bar and the add button's label. Typed text reaches the
 * view model two ways: InverseBindingListener fields store the whole text into LiveData, and
 * OnTextChanged callbacks tagged with source ids 1 to 5 call view-model hooks through one
 * dispatcher. LiveData observers, setViewModel and invalidateAll only set bits in a shared
 * dirty-flag word under a lock and schedule a rebind. executeBindings then takes and clears those
 * bits and refreshes only the views whose masks match, and it attaches watchers and translated
 * hints only when the all-bindings bit 0x200 is set.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.generated.callback.OnTextChanged;
import com.seldavik.quotationpro.utils.LocaleUtil;

/**
 * Implements OnTextChanged.Listener so that all five keystroke callbacks, each built with its own
 * source id, come back into the single method _internalCallbackOnTextChanged.
 */
public class ActivityAddProformaInvoiceProductBindingImpl extends ActivityAddProformaInvoiceProductBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * Null because the layout has no included sub-layouts whose bindings need mapping into this
     * one.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression are placed into the bindings array by this
     * table, which maps each view id to a slot index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This table fills slots 14 to 22, and the views that carry binding expressions take slots
        // 0 to 13, so together they fill the 23 slots that the public constructor asks mapBindings
        // for, with no slot used twice.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, adContainerView lands in slot 14, which the private constructor casts to
        // RelativeLayout and passes as the first view to the superclass.
        sViewsWithIds.put(R.id.adContainerView, 14);
        sViewsWithIds.put(R.id.textInputChooseCategory, 15);
        sViewsWithIds.put(R.id.textInputChooseProduct, 16);
        sViewsWithIds.put(R.id.textInputQuantity2, 17);
        sViewsWithIds.put(R.id.textInputPercentage, 18);
        sViewsWithIds.put(R.id.labelDiscountType, 19);
        sViewsWithIds.put(R.id.spinnerDiscountType, 20);
        sViewsWithIds.put(R.id.textInputDiscount, 21);
        sViewsWithIds.put(R.id.rvFormView, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The views below are held privately because only this class uses them: the three
     * TextInputLayouts get translated hints, the progress bar gets its visibility, and the tax
     * EditText gets its text and watcher.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout inputDescriptionLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout inputQuantityLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout inputUnitCostLayout;
    @NonNull
    private final android.widget.EditText inputTaxPercentage;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallbackUnitCostOnTextChangedComSeldavikQuotationproUiMakeProformaInvoiceManageProductAddProformaInvoiceProductModelOnUnitCostTextChangedJavaLangCharSequenceAndroidViewViewTextWatcherAfterTextChanged;
    /**
     * Source id 5 is the discount field's keystroke callback; the ids given in the constructor
     * must match the case labels in _internalCallbackOnTextChanged, or a callback would reach no
     * view-model method.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallbackDiscountOnTextChangedComSeldavikQuotationproUiMakeProformaInvoiceManageProductAddProformaInvoiceProductModelOnDiscountTextChangedJavaLangCharSequenceAndroidViewViewTextWatcherAfterTextChanged;
    /**
     * Source id 2 is the product name field's callback, which ends in onNameTextChanged.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallbackNameOnTextChangedComSeldavikQuotationproUiMakeProformaInvoiceManageProductAddProformaInvoiceProductModelOnNameTextChangedJavaLangCharSequenceAndroidViewViewTextWatcherAfterTextChanged;
    /**
     * Source id 1 is the category field's callback, which ends in onCategoryNameTextChanged.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallbackCategoryOnTextChangedComSeldavikQuotationproUiMakeProformaInvoiceManageProductAddProformaInvoiceProductModelOnCategoryNameTextChangedJavaLangCharSequenceAndroidViewViewTextWatcherAfterTextChanged;
    /**
     * Source id 3 is the quantity field's callback, which ends in onQuantityTextChanged.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallbackQuantityOnTextChangedComSeldavikQuotationproUiMakeProformaInvoiceManageProductAddProformaInvoiceProductModelOnQuantityTextChangedJavaLangCharSequenceAndroidViewViewTextWatcherAfterTextChanged;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener categoryNameAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change in the category field and stores the full text into the view
        // model's category LiveData, the reverse of the setText call that executeBindings makes
        // under mask 0x302.
        @Override
        public void onChange() {
            // The text is read before any check, so the stored value is exactly what the field
            // shows when the watcher fires.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputChooseCategory);
            // localize variables for thread safety
            // viewModel.getCategoryName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCategoryName() != null
            boolean viewModelCategoryNameJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel viewModel = mViewModel;



            // With no view model bound, the typed text stays only in the view and nothing is
            // stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCategoryName = viewModel.getCategoryName();

                // If getCategoryName returns null, the edit is dropped in the same way.
                viewModelCategoryNameJavaLangObjectNull = (viewModelCategoryName) != (null);
                if (viewModelCategoryNameJavaLangObjectNull) {




                    // setValue wakes the observer registered at slot 1, which sets dirty bit 0x2
                    // and schedules executeBindings; that pushes the same text back through
                    // TextViewBindingAdapter.setText, which leaves the view alone when the content
                    // is unchanged, so the round trip ends there.
                    viewModelCategoryName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the product name field: its text goes into getName, whose observer sits
        // at slot 7 and sets bit 0x80.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputChooseProduct);
            // localize variables for thread safety
            // viewModel.getName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getName() != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // After this write, mask 0x380 in executeBindings matches and
                    // inputChooseProduct is refreshed from the same LiveData.
                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener descriptionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The description field has only this two-way link and no keystroke callback, so no
        // view-model hook runs when it changes.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputDescription);
            // localize variables for thread safety
            // viewModel.getDescription()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getDescription() != null
            boolean viewModelDescriptionJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelDescription = viewModel.getDescription();

                viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNull) {




                    // The write marks bit 0x4, which matches mask 0x304 and brings the value back
                    // into inputDescription.
                    viewModelDescription.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener quantityAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The quantity field has both this listener and the callback with source id 3, so each
        // change stores the text and also calls onQuantityTextChanged.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputQuantity);
            // localize variables for thread safety
            // viewModel.getQuantity()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getQuantity() != null
            boolean viewModelQuantityJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelQuantity = viewModel.getQuantity();

                viewModelQuantityJavaLangObjectNull = (viewModelQuantity) != (null);
                if (viewModelQuantityJavaLangObjectNull) {




                    // The write marks bit 0x40, and mask 0x340 then refreshes inputQuantity.
                    viewModelQuantity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener quantity2AttrChanged = new androidx.databinding.InverseBindingListener() {
        // The second quantity field is two-way only; its LiveData is watched at slot 0, bit 0x1,
        // and it has no keystroke callback.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputQuantity2);
            // localize variables for thread safety
            // viewModel.getQuantity2()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity2 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel viewModel = mViewModel;
            // viewModel.getQuantity2() != null
            boolean viewModelQuantity2JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelQuantity2 = viewModel.getQuantity2();

                viewModelQuantity2JavaLangObjectNull = (viewModelQuantity2) != (null);
                if (viewModelQuantity2JavaLangObjectNull) {




                    // Writing here marks bit 0x1, which matches mask 0x301.
                    viewModelQuantity2.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener unitCostAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Unit cost has both this listener and the callback with source id 4, so
        // onUnitCostTextChanged sees each change as well.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputUnitCost);
            // localize variables for thread safety
            // viewModel.getUnitCost()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitCost = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getUnitCost() != null
            boolean viewModelUnitCostJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUnitCost = viewModel.getUnitCost();

                viewModelUnitCostJavaLangObjectNull = (viewModelUnitCost) != (null);
                if (viewModelUnitCostJavaLangObjectNull) {




                    // This value comes back through slot 3, bit 0x8, and mask 0x308.
                    viewModelUnitCost.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener taxPercentageAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The tax field is the private EditText held in this class; its LiveData uses slot 4, bit
        // 0x10, and it has no keystroke callback.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputTaxPercentage);
            // localize variables for thread safety
            // viewModel.getTaxPercentage()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getTaxPercentage() != null
            boolean viewModelTaxPercentageJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTaxPercentage = viewModel.getTaxPercentage();

                viewModelTaxPercentageJavaLangObjectNull = (viewModelTaxPercentage) != (null);
                if (viewModelTaxPercentageJavaLangObjectNull) {




                    // The write marks bit 0x10, and mask 0x310 then refreshes inputTaxPercentage.
                    viewModelTaxPercentage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and fills a 23-slot array: views tagged for binding
     * go to slots 0 to 13, and views listed in sViewsWithIds go to slots 14 to 22. The private
     * constructor then reads views from that array.
     */
    public ActivityAddProformaInvoiceProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityAddProformaInvoiceProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding tracks; it matches the LiveData
        // slot numbers 0 to 7 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.Spinner) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            );
        // The tags were markers that let mapBindings find these views; clearing them leaves each
        // view's tag free for other code.
        this.btnAddProduct.setTag(null);
        this.inputChooseCategory.setTag(null);
        this.inputChooseProduct.setTag(null);
        this.inputDescription.setTag(null);
        this.inputDiscount.setTag(null);
        this.inputQuantity.setTag(null);
        this.inputQuantity2.setTag(null);
        this.inputUnitCost.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputDescriptionLayout = (com.google.android.material.textfield.TextInputLayout) bindings[10];
        this.inputDescriptionLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[13];
        this.progressBar.setTag(null);
        this.inputQuantityLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.inputQuantityLayout.setTag(null);
        this.inputUnitCostLayout = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.inputUnitCostLayout.setTag(null);
        this.inputTaxPercentage = (android.widget.EditText) bindings[8];
        this.inputTaxPercentage.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallbackUnitCostOnTextChangedComSeldavikQuotationproUiMakeProformaInvoiceManageProductAddProformaInvoiceProductModelOnUnitCostTextChangedJavaLangCharSequenceAndroidViewViewTextWatcherAfterTextChanged = new OnTextChanged(this, 4);
        // Each callback keeps this binding and its source id; the five ids 1 to 5 must stay unique
        // and match the dispatcher's switch.
        mCallbackDiscountOnTextChangedComSeldavikQuotationproUiMakeProformaInvoiceManageProductAddProformaInvoiceProductModelOnDiscountTextChangedJavaLangCharSequenceAndroidViewViewTextWatcherAfterTextChanged = new OnTextChanged(this, 5);
        mCallbackNameOnTextChangedComSeldavikQuotationproUiMakeProformaInvoiceManageProductAddProformaInvoiceProductModelOnNameTextChangedJavaLangCharSequenceAndroidViewViewTextWatcherAfterTextChanged = new OnTextChanged(this, 2);
        mCallbackCategoryOnTextChangedComSeldavikQuotationproUiMakeProformaInvoiceManageProductAddProformaInvoiceProductModelOnCategoryNameTextChangedJavaLangCharSequenceAndroidViewViewTextWatcherAfterTextChanged = new OnTextChanged(this, 1);
        mCallbackQuantityOnTextChangedComSeldavikQuotationproUiMakeProformaInvoiceManageProductAddProformaInvoiceProductModelOnQuantityTextChangedJavaLangCharSequenceAndroidViewViewTextWatcherAfterTextChanged = new OnTextChanged(this, 3);
        // Sets the all-bindings bit and schedules the first pass. Without it, no watcher, hint or
        // text would be set until some LiveData changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which observer callbacks, setters and executeBindings all
        // read or change.
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        // Starts true and is cleared for any id this binding does not know, which tells the caller
        // that the variable was not accepted.
        boolean variableSet = true;
        // 18: the viewModel variable
        if (18 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel) variable);
        }
        else {
            // A variable with an unknown id is ignored and does not change the binding's state.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Id 18 lets outer observers of this binding know that its view-model variable changed.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the second quantity; for example, a value change there sets bit 0x1,
                // and only the masks that include 0x1 (0x3ff and 0x301) respond.
                return onChangeViewModelQuantity2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCategoryName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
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
            case 7 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0; for any other id this returns false, which asks for
     * no rebind.
     */
    private boolean onChangeViewModelQuantity2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuantity2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which matches mask 0x302, so only the category text is pushed back.
     */
    private boolean onChangeViewModelCategoryName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCategoryName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for the description; a true return asks the superclass to schedule a pass.
     */
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which matches mask 0x308 for the unit cost field.
     */
    private boolean onChangeViewModelUnitCost(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUnitCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which matches mask 0x310 for the tax field.
     */
    private boolean onChangeViewModelTaxPercentage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTaxPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which matches mask 0x320, the only block that recomputes the progress bar and
     * the button label.
     */
    private boolean onChangeViewModelUpdateProductResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> ViewModelUpdateProductResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which matches mask 0x340 for the quantity field.
     */
    private boolean onChangeViewModelQuantity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80, which matches mask 0x380 for the product name field.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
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
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelQuantity2GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity2 = null;
        java.lang.String viewModelCategoryNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryName = null;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>> viewModelUpdateProductResultGetValue = null;
        java.lang.String viewModelQuantityGetValue = null;
        java.lang.String viewModelDescriptionGetValue = null;
        java.lang.String viewModelUnitCostGetValue = null;
        java.lang.String viewModelTaxPercentageGetValue = null;
        java.lang.String btnAddProductAndroidStringAdd_proforma_invoice_product_button_addViewModelUpdateProductResultBooleanStringBlankViewModelUpdateProductResultBooleanStringBlank = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> viewModelUpdateProductResult = null;
        com.seldavik.quotationpro.data.remote.Status viewModelUpdateProductResultGetValueGetStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitCost = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuantity = null;
        int viewModelUpdateProductResultBooleanVISIBLEViewGONE = 0;
        com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        boolean viewModelUpdateProductResultBoolean = false;

        // 0x3ff covers bits 0 to 9; when none of them is set there is nothing to read from the
        // view model.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // For example, after setViewModel the flags are 0x100, and 0x100 & 0x301 is nonzero,
            // so this block runs; a lone change to the quantity LiveData (0x40) would skip it.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getQuantity2()
                        viewModelQuantity2 = viewModel.getQuantity2();
                    }
                    // Moves slot 0's observer onto this LiveData, or removes it when the value is
                    // null, so a later setValue on the old object no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelQuantity2);


                    // With no LiveData, the value stays null and the field is set to null text.
                    if (viewModelQuantity2 != null) {
                        // read viewModel.getQuantity2().getValue()
                        viewModelQuantity2GetValue = viewModelQuantity2.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCategoryName()
                        viewModelCategoryName = viewModel.getCategoryName();
                    }
                    // Re-registration happens on every pass through this block, so replacing the
                    // model or its LiveData object is handled the same way as a first bind.
                    updateLiveDataRegistration(1, viewModelCategoryName);


                    if (viewModelCategoryName != null) {
                        // read viewModel.getCategoryName().getValue()
                        viewModelCategoryNameGetValue = viewModelCategoryName.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescription()
                        viewModelDescription = viewModel.getDescription();
                    }
                    // Slot 2 now follows whatever object getDescription returned on this pass.
                    updateLiveDataRegistration(2, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.getDescription().getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUnitCost()
                        viewModelUnitCost = viewModel.getUnitCost();
                    }
                    // Slot 3 follows the unit cost LiveData returned on this pass.
                    updateLiveDataRegistration(3, viewModelUnitCost);


                    if (viewModelUnitCost != null) {
                        // read viewModel.getUnitCost().getValue()
                        viewModelUnitCostGetValue = viewModelUnitCost.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTaxPercentage()
                        viewModelTaxPercentage = viewModel.getTaxPercentage();
                    }
                    // Slot 4 follows the tax LiveData returned on this pass.
                    updateLiveDataRegistration(4, viewModelTaxPercentage);


                    if (viewModelTaxPercentage != null) {
                        // read viewModel.getTaxPercentage().getValue()
                        viewModelTaxPercentageGetValue = viewModelTaxPercentage.getValue();
                    }
            }
            // The loading state is derived by walking result LiveData, then its value, then its
            // status, then isLoading(), stopping at the first null. A missing result, value or
            // status therefore counts as not loading.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUpdateProductResult()
                        viewModelUpdateProductResult = viewModel.getUpdateProductResult();
                    }
                    // Slot 5 observes the result LiveData itself, so each new Resource value it
                    // emits sets bit 0x20 and reruns this block.
                    updateLiveDataRegistration(5, viewModelUpdateProductResult);


                    if (viewModelUpdateProductResult != null) {
                        // read viewModel.getUpdateProductResult().getValue()
                        viewModelUpdateProductResultGetValue = viewModelUpdateProductResult.getValue();
                    }


                    if (viewModelUpdateProductResultGetValue != null) {
                        // read viewModel.updateProductResult.value.status
                        viewModelUpdateProductResultGetValueGetStatus = viewModelUpdateProductResultGetValue.getStatus();
                    }


                    // Only a non-null status can report loading; otherwise the boolean keeps its
                    // false default.
                    if (viewModelUpdateProductResultGetValueGetStatus != null) {
                        // read viewModel.updateProductResult.value.status.isLoading()
                        viewModelUpdateProductResultBoolean = viewModelUpdateProductResultGetValueGetStatus.isLoading();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelUpdateProductResultBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.updateProductResult.value.status.isLoading() ? View.VISIBLE : View.GONE
                    viewModelUpdateProductResultBooleanVISIBLEViewGONE = ((viewModelUpdateProductResultBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelUpdateProductResultBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.updateProductResult.value.status.isLoading() ? "" : LocaleUtil.translate(btnAddProduct.getResources().getString(R.string.add_proforma_invoice_product_button_add))
                    btnAddProductAndroidStringAdd_proforma_invoice_product_button_addViewModelUpdateProductResultBooleanStringBlankViewModelUpdateProductResultBooleanStringBlank = ((viewModelUpdateProductResultBoolean) ? ("") : (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnAddProduct.getResources().getString(R.string.add_proforma_invoice_product_button_add))));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getQuantity()
                        viewModelQuantity = viewModel.getQuantity();
                    }
                    // Slot 6 follows the quantity LiveData returned on this pass.
                    updateLiveDataRegistration(6, viewModelQuantity);


                    if (viewModelQuantity != null) {
                        // read viewModel.getQuantity().getValue()
                        viewModelQuantityGetValue = viewModelQuantity.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getName()
                        viewModelName = viewModel.getName();
                    }
                    // Slot 7 follows the product name LiveData returned on this pass.
                    updateLiveDataRegistration(7, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.getName().getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
        }
        // The label and the progress bar's visibility change together here, so while the button
        // text is empty the bar is shown in its place.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddProduct, btnAddProductAndroidStringAdd_proforma_invoice_product_button_addViewModelUpdateProductResultBooleanStringBlankViewModelUpdateProductResultBooleanStringBlank);
            this.progressBar.setVisibility(viewModelUpdateProductResultBooleanVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseCategory, viewModelCategoryNameGetValue);
        }
        // Only the all-bindings bit reaches this block, so watchers and hints are set up on the
        // first pass and on any later invalidateAll, not on ordinary value changes.
        if ((dirtyFlags & 0x200L) != 0) {

            // The category field gets both the source-id-1 callback and the inverse listener, so
            // each change calls onCategoryNameTextChanged and also stores the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseCategory, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallbackCategoryOnTextChangedComSeldavikQuotationproUiMakeProformaInvoiceManageProductAddProformaInvoiceProductModelOnCategoryNameTextChangedJavaLangCharSequenceAndroidViewViewTextWatcherAfterTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, categoryNameAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseProduct, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallbackNameOnTextChangedComSeldavikQuotationproUiMakeProformaInvoiceManageProductAddProformaInvoiceProductModelOnNameTextChangedJavaLangCharSequenceAndroidViewViewTextWatcherAfterTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameAttrChanged);
            // Description passes only the inverse listener, so its text is stored but no
            // view-model hook is called.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionAttrChanged);
            // The discount field gets only the source-id-5 callback and no inverse listener, and
            // no setText in this method targets it, so its text reaches the view model only
            // through onDiscountTextChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDiscount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallbackDiscountOnTextChangedComSeldavikQuotationproUiMakeProformaInvoiceManageProductAddProformaInvoiceProductModelOnDiscountTextChangedJavaLangCharSequenceAndroidViewViewTextWatcherAfterTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputQuantity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallbackQuantityOnTextChangedComSeldavikQuotationproUiMakeProformaInvoiceManageProductAddProformaInvoiceProductModelOnQuantityTextChangedJavaLangCharSequenceAndroidViewViewTextWatcherAfterTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, quantityAttrChanged);
            // The second quantity field is wired for two-way storage only.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputQuantity2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, quantity2AttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUnitCost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallbackUnitCostOnTextChangedComSeldavikQuotationproUiMakeProformaInvoiceManageProductAddProformaInvoiceProductModelOnUnitCostTextChangedJavaLangCharSequenceAndroidViewViewTextWatcherAfterTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, unitCostAttrChanged);
            java.lang.String translateInputDescriptionLayoutGetResourcesGetStringAddProformaInvoiceProductDescriptionHint = null;
            java.lang.String translateInputQuantityLayoutGetResourcesGetStringAddProformaInvoiceProductQuantityHint = null;
            java.lang.String translateInputUnitCostLayoutGetResourcesGetStringAddProformaInvoiceProductUnitCostHint = null;

            // Each hint is taken from the layout's resources and passed through
            // LocaleUtil.translate. Because this runs only under bit 0x200, the hints keep the
            // text translated at that time until invalidateAll runs again.
            translateInputDescriptionLayoutGetResourcesGetStringAddProformaInvoiceProductDescriptionHint = LocaleUtil.translate(this.inputDescriptionLayout.getResources().getString(R.string.add_proforma_invoice_product_description_hint));
            this.inputDescriptionLayout.setHint(translateInputDescriptionLayoutGetResourcesGetStringAddProformaInvoiceProductDescriptionHint);
            translateInputQuantityLayoutGetResourcesGetStringAddProformaInvoiceProductQuantityHint = LocaleUtil.translate(this.inputQuantityLayout.getResources().getString(R.string.add_proforma_invoice_product_quantity_hint));
            this.inputQuantityLayout.setHint(translateInputQuantityLayoutGetResourcesGetStringAddProformaInvoiceProductQuantityHint);
            translateInputUnitCostLayoutGetResourcesGetStringAddProformaInvoiceProductUnitCostHint = LocaleUtil.translate(this.inputUnitCostLayout.getResources().getString(R.string.add_proforma_invoice_product_unit_cost_hint));
            this.inputUnitCostLayout.setHint(translateInputUnitCostLayoutGetResourcesGetStringAddProformaInvoiceProductUnitCostHint);
            // The tax field's watcher is attached last in this block and has only the inverse
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputTaxPercentage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, taxPercentageAttrChanged);
        }
        // Each block below writes one field's text from the value read earlier. For example, flags
        // 0x80 match only 0x380, so only inputChooseProduct is touched.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseProduct, viewModelNameGetValue);
        }
        // Runs when bit 0x4, 0x100 or 0x200 is set.
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputDescription, viewModelDescriptionGetValue);
        }
        // Runs when bit 0x40, 0x100 or 0x200 is set.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputQuantity, viewModelQuantityGetValue);
        }
        // Runs when bit 0x1, 0x100 or 0x200 is set.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputQuantity2, viewModelQuantity2GetValue);
        }
        // Runs when bit 0x8, 0x100 or 0x200 is set.
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputUnitCost, viewModelUnitCostGetValue);
        }
        // Runs when bit 0x10, 0x100 or 0x200 is set.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTaxPercentage, viewModelTaxPercentageGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The case labels are the source ids assigned in the constructor; an id with no case falls
        // through and nothing happens.
        switch(sourceId) {
            // Id 5 is the discount field.
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    viewModel.onDiscountTextChanged(callbackArg_0);
                }
                break;
            }
            // Id 4 is the unit cost field.
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    viewModel.onUnitCostTextChanged(callbackArg_0);
                }
                break;
            }
            // Id 1 is the category field.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    viewModel.onCategoryNameTextChanged(callbackArg_0);
                }
                break;
            }
            // Id 3 is the quantity field.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    viewModel.onQuantityTextChanged(callbackArg_0);
                }
                break;
            }
            // Id 2 is the product name field.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    viewModel.onNameTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.quantity2
        flag 1 (0x2L): viewModel.categoryName
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel.unitCost
        flag 4 (0x10L): viewModel.taxPercentage
        flag 5 (0x20L): viewModel.updateProductResult
        flag 6 (0x40L): viewModel.quantity
        flag 7 (0x80L): viewModel.name
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): all bindings
        flag 10 (0x400L): viewModel.updateProductResult.value.status is not loading
        flag 11 (0x800L): viewModel.updateProductResult.value.status is loading
        flag 12 (0x1000L): viewModel.updateProductResult.value.status is loading
        flag 13 (0x2000L): viewModel.updateProductResult.value.status is not loading
    flag mapping end*/
}
