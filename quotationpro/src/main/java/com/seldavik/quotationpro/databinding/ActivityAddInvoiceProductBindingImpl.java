/*
 * Binds the add-invoice-product screen's views to an AddInvoiceProductModel. Eight LiveData fields
 * of the model flow into text fields, a button label and a progress bar, and typed text flows back
 * into seven of them. Each LiveData change sets one bit in mDirtyFlags through onFieldChange and
 * requests a rebind. executeBindings later reads the flags, re-registers its observers and pushes
 * only the affected values to the views. Bit 0x100 marks a new view model and bit 0x200 a full
 * refresh, and only the full refresh installs text watchers and localized hints. Five fields also
 * forward raw edits to the model's text-changed handlers through _internalCallbackOnTextChanged,
 * keyed by source ids 1 to 5.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.data.model.remote.BaseResponse;
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct;
import com.seldavik.quotationpro.data.remote.Resource;
import com.seldavik.quotationpro.data.remote.Status;
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel;

/**
 * Implements the OnTextChanged listener so one method can serve all five text callbacks built in
 * the constructor; each callback carries its own source id so the method can tell them apart.
 */
public class ActivityAddInvoiceProductBindingImpl extends ActivityAddInvoiceProductBinding  implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views that have an id but no binding expression; their slots 15 to 22 follow the
        // bound views in slots 0 to 14 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put tells mapBindings which slot a view goes into; for example adContainerView
        // lands in bindings[15], which the constructor hands to the superclass as a
        // RelativeLayout.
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
     * EditText bound two-way to the model's description; it is a separate view from
     * inputDescription, the layout in slot 11 that only receives a hint.
     */
    @NonNull
    private final android.widget.EditText mboundView12;
    /**
     * Progress bar that is shown only while updateProductResult reports a loading status.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView14;
    /**
     * Layout whose only binding is the translated product hint, set on a full refresh.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    /**
     * Layout whose only binding is the translated quantity hint, set on a full refresh.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    /**
     * Layout whose only binding is the translated unit cost hint, set on a full refresh.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView7;
    /**
     * EditText bound two-way to taxPercentage; it gets only the inverse listener and no
     * text-changed callback to the model.
     */
    @NonNull
    private final android.widget.EditText mboundView9;
    // variables
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback11;
    /**
     * The callbacks are kept in fields so the same instances are attached each time watchers are
     * installed; their source ids are 1 for category (mCallback10), 2 product, 3 quantity, 4 unit
     * cost and 5 discount.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback12;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback13;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback14;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback10;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputChooseCategoryandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of inputChooseCategory; the model and its LiveData are both
        // null-checked, so an edit made before setViewModel, or with a model lacking this field,
        // is dropped instead of throwing.
        @Override
        public void onChange() {
            // read the typed text back into viewModel.categoryName
            String textString = TextViewBindingAdapter.getTextString(inputChooseCategory);
            // Read once so a concurrent setViewModel cannot swap the model between the null check
            // and the write.
            AddInvoiceProductModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCategoryName = viewModel.getCategoryName();
                if (viewModelCategoryName != null) {
                    // setValue sets bit 0x2 via onFieldChange, and the next pass calls setText
                    // with the same text; TextViewBindingAdapter.setText returns early on
                    // unchanged text, which keeps an edit from looping back into the view.
                    viewModelCategoryName.setValue(textString);
                }
            }
        }
    };
    private InverseBindingListener inputChooseProductandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for inputChooseProduct; the write sets bit 0x4.
        @Override
        public void onChange() {
            // read the typed text back into viewModel.productName
            String textString = TextViewBindingAdapter.getTextString(inputChooseProduct);
            AddInvoiceProductModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelProductName = viewModel.getProductName();
                if (viewModelProductName != null) {
                    // setValue delivers synchronously and is only allowed on the main thread,
                    // where text watchers fire.
                    viewModelProductName.setValue(textString);
                }
            }
        }
    };
    private InverseBindingListener inputQuantityandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for inputQuantity; the write sets bit 0x80.
        @Override
        public void onChange() {
            // read the typed text back into viewModel.quantity
            String textString = TextViewBindingAdapter.getTextString(inputQuantity);
            AddInvoiceProductModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelQuantity = viewModel.getQuantity();
                if (viewModelQuantity != null) {
                    viewModelQuantity.setValue(textString);
                }
            }
        }
    };
    private InverseBindingListener inputQuantity2androidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for inputQuantity2; the write sets bit 0x1.
        @Override
        public void onChange() {
            // read the typed text back into viewModel.quantity2
            String textString = TextViewBindingAdapter.getTextString(inputQuantity2);
            AddInvoiceProductModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelQuantity2 = viewModel.getQuantity2();
                if (viewModelQuantity2 != null) {
                    viewModelQuantity2.setValue(textString);
                }
            }
        }
    };
    private InverseBindingListener inputUnitCostandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for inputUnitCost; the write sets bit 0x10.
        @Override
        public void onChange() {
            // read the typed text back into viewModel.unitCost
            String textString = TextViewBindingAdapter.getTextString(inputUnitCost);
            AddInvoiceProductModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelUnitCost = viewModel.getUnitCost();
                if (viewModelUnitCost != null) {
                    viewModelUnitCost.setValue(textString);
                }
            }
        }
    };
    private InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for mboundView12; the write to description sets bit 0x8.
        @Override
        public void onChange() {
            // read the typed text back into viewModel.description
            String textString = TextViewBindingAdapter.getTextString(mboundView12);
            AddInvoiceProductModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelDescription = viewModel.getDescription();
                if (viewModelDescription != null) {
                    viewModelDescription.setValue(textString);
                }
            }
        }
    };
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for mboundView9; the write to taxPercentage sets bit 0x20.
        @Override
        public void onChange() {
            // read the typed text back into viewModel.taxPercentage
            String textString = TextViewBindingAdapter.getTextString(mboundView9);
            AddInvoiceProductModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelTaxPercentage = viewModel.getTaxPercentage();
                if (viewModelTaxPercentage != null) {
                    viewModelTaxPercentage.setValue(textString);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root once and fills a 23-slot array: slots 0 to 14 for the bound views
     * and 15 to 22 for the ids registered in sViewsWithIds.
     */
    public ActivityAddInvoiceProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityAddInvoiceProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 matches the local field ids 0 to 7 that onFieldChange and
        // updateLiveDataRegistration use; the other arguments pass the named views to the
        // superclass in its parameter order.
        super(bindingComponent, root, 8
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.Spinner) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            );
        // The tags only served mapBindings in locating the bound views, so each is cleared once
        // its view sits in a field.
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
        this.mboundView12 = (android.widget.EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.ProgressBar) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback11 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        // These source ids are the values _internalCallbackOnTextChanged switches on.
        mCallback12 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 3);
        mCallback13 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 4);
        mCallback14 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 5);
        mCallback10 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x200, so the first pass is a
        // full refresh; until then hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask in executeBindings contains 0x200, so this
                // single bit already selects every block and makes any pending bits redundant.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting all-ones value, means executeBindings still has
            // work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted, and it goes to setViewModel through a cast, so a value
        // of another type throws ClassCastException; null passes through and unbinds the model.
        if (18 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel ViewModel) {
        // The field is set before the flag, so the pass triggered below reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every LiveData mask, so the next pass re-reads all eight LiveData, moves
            // its observers to the new instances and rewrites every field; watchers and hints stay
            // as they are, since those need 0x200.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that property 18 changed, then schedules the rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id under which executeBindings registered each LiveData; for example
        // id 6 is updateProductResult. Returning true makes the superclass request a rebind, and
        // an unknown id returns false.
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
        return false;
    }
    private boolean onChangeViewModelQuantity2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuantity2, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id is ignored. After this bit
        // alone, the next pass runs only the 0x301 blocks and rewrites inputQuantity2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCategoryName, int fieldId) {
        // Bit 0x2 selects the 0x302 blocks, which rewrite inputChooseCategory.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProductName, int fieldId) {
        // Bit 0x4 selects the 0x304 blocks, which rewrite inputChooseProduct.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        // Bit 0x8 selects the 0x308 blocks, which rewrite mboundView12.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitCost(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUnitCost, int fieldId) {
        // Bit 0x10 selects the 0x310 blocks, which rewrite inputUnitCost.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxPercentage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTaxPercentage, int fieldId) {
        // Bit 0x20 selects the 0x320 blocks, which rewrite mboundView9.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateProductResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct>>> ViewModelUpdateProductResult, int fieldId) {
        // Bit 0x40 selects the 0x340 blocks, which recompute the button label and the progress bar
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuantity, int fieldId) {
        // Bit 0x80 selects the 0x380 blocks, which rewrite inputQuantity.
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
        // Snapshots and clears the flags under the lock, so a change that lands while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A skipped block leaves its locals at these defaults, but the view update that would read
        // them is skipped too, because both use the same mask.
        java.lang.String viewModelQuantity2Text = null;
        java.lang.String viewModelCategoryNameText = null;
        java.lang.String viewModelDescriptionText = null;
        java.lang.String viewModelProductNameText = null;
        Resource<BaseResponse<AddUpdateProduct>> viewModelUpdateProductResultValue = null;
        Status viewModelUpdateProductResultGetStatus = null;
        MutableLiveData<String> viewModelQuantity2 = null;
        MutableLiveData<String> viewModelCategoryName = null;
        MutableLiveData<String> viewModelDescription = null;
        MutableLiveData<String> viewModelProductName = null;
        LiveData<Resource<BaseResponse<AddUpdateProduct>>> viewModelUpdateProductResult = null;
        MutableLiveData<String> viewModelTaxPercentage = null;
        MutableLiveData<String> viewModelUnitCost = null;
        MutableLiveData<String> viewModelQuantity = null;
        boolean viewModelUpdateProductResultGetStatusIsLoading = false;
        boolean viewModelUpdateProductResultGetStatusIsLoadingViewModelUpdateProductResultGetValueStatusIsLoading = false;
        java.lang.String viewModelTaxPercentageText = null;
        java.lang.String viewModelUnitCostText = null;
        java.lang.String viewModelQuantityText = null;
        java.lang.String stringViewBtnAddProductAndroidStringAdd = null;
        int viewModelUpdateProductResultGetStatusIsLoadingViewGONEViewVISIBLE = 0;
        // Read once so the whole pass works against one model even if setViewModel runs meanwhile.
        com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel viewModel = mViewModel;

        // 0x301 is full refresh 0x200, new model 0x100 or quantity2 change 0x1. For example, after
        // only a quantity2 edit the flags are 0x1, so only this block and the inputQuantity2
        // update run and the other fields are left alone.
        if ((dirtyFlags & 0x301L) != 0) {


                // With no model the LiveData stays null, which clears the registration and the
                // text below.
                if (viewModel != null) {
                    // read viewModel.quantity2
                    viewModelQuantity2 = viewModel.getQuantity2();
                }
                // Observes the current quantity2 LiveData under id 0, replacing any observer on a
                // previous instance; passing null just drops the old one.
                updateLiveDataRegistration(0, viewModelQuantity2);


                // A null LiveData or an unset value leaves the text null, which setText shows as
                // empty.
                if (viewModelQuantity2 != null) {
                    // read viewModel.quantity2.getValue()
                    viewModelQuantity2Text = viewModelQuantity2.getValue();
                }
        }
        // Same read and register steps for categoryName under id 1.
        if ((dirtyFlags & 0x302L) != 0) {


                if (viewModel != null) {
                    // read viewModel.categoryName
                    viewModelCategoryName = viewModel.getCategoryName();
                }
                updateLiveDataRegistration(1, viewModelCategoryName);


                if (viewModelCategoryName != null) {
                    // read viewModel.categoryName.getValue()
                    viewModelCategoryNameText = viewModelCategoryName.getValue();
                }
        }
        // Same steps for description under id 3.
        if ((dirtyFlags & 0x308L) != 0) {


                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                updateLiveDataRegistration(3, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.getValue()
                    viewModelDescriptionText = viewModelDescription.getValue();
                }
        }
        // Same steps for productName under id 2.
        if ((dirtyFlags & 0x304L) != 0) {


                if (viewModel != null) {
                    // read viewModel.productName
                    viewModelProductName = viewModel.getProductName();
                }
                updateLiveDataRegistration(2, viewModelProductName);


                if (viewModelProductName != null) {
                    // read viewModel.productName.getValue()
                    viewModelProductNameText = viewModelProductName.getValue();
                }
        }
        // The chain value, then status, then isLoading stops at the first null, so a missing
        // result, a missing status or a null value all count as not loading.
        if ((dirtyFlags & 0x340L) != 0) {


                if (viewModel != null) {
                    // read viewModel.updateProductResult
                    viewModelUpdateProductResult = viewModel.getUpdateProductResult();
                }
                // Registered under id 6, so a new Resource posted to this LiveData reaches
                // onChangeViewModelUpdateProductResult.
                updateLiveDataRegistration(6, viewModelUpdateProductResult);


                if (viewModelUpdateProductResult != null) {
                    // read viewModel.updateProductResult.getValue()
                    viewModelUpdateProductResultValue = viewModelUpdateProductResult.getValue();
                }


                if (viewModelUpdateProductResultValue != null) {
                    // read viewModel.updateProductResult.getValue().status
                    viewModelUpdateProductResultGetStatus = viewModelUpdateProductResultValue.getStatus();
                }


                // isLoading drives both outputs: while loading, the progress bar is VISIBLE and
                // the button label is empty; otherwise the bar is GONE and the button shows the
                // translated add text.
                if (viewModelUpdateProductResultGetStatus != null) {
                    // read viewModel.updateProductResult.getValue().status.isLoading()
                    viewModelUpdateProductResultGetStatusIsLoading = viewModelUpdateProductResultGetStatus.isLoading();
                }
            if((dirtyFlags & 0x340L) != 0) {
                if(viewModelUpdateProductResultGetStatusIsLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModel.updateProductResult.getValue().status.isLoading() ? View.VISIBLE : View.GONE
                viewModelUpdateProductResultGetStatusIsLoadingViewGONEViewVISIBLE = ((viewModelUpdateProductResultGetStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read !viewModel.updateProductResult.getValue().status.isLoading()
                viewModelUpdateProductResultGetStatusIsLoadingViewModelUpdateProductResultGetValueStatusIsLoading = !viewModelUpdateProductResultGetStatusIsLoading;
            if((dirtyFlags & 0x340L) != 0) {
                if(viewModelUpdateProductResultGetStatusIsLoadingViewModelUpdateProductResultGetValueStatusIsLoading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read !viewModel.updateProductResult.getValue().status.isLoading() ? LocaleUtil.translate(@string/add_invoice_product_button_add) : ""
                stringViewBtnAddProductAndroidStringAdd = ((viewModelUpdateProductResultGetStatusIsLoadingViewModelUpdateProductResultGetValueStatusIsLoading) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnAddProduct.getResources().getString(R.string.add_invoice_product_button_add))) : (""));
        }
        // Same read and register steps for unitCost under id 4.
        if ((dirtyFlags & 0x310L) != 0) {


                if (viewModel != null) {
                    // read viewModel.unitCost
                    viewModelUnitCost = viewModel.getUnitCost();
                }
                updateLiveDataRegistration(4, viewModelUnitCost);


                if (viewModelUnitCost != null) {
                    // read viewModel.unitCost.getValue()
                    viewModelUnitCostText = viewModelUnitCost.getValue();
                }
        }
        // Same steps for taxPercentage under id 5.
        if ((dirtyFlags & 0x320L) != 0) {


                if (viewModel != null) {
                    // read viewModel.taxPercentage
                    viewModelTaxPercentage = viewModel.getTaxPercentage();
                }
                updateLiveDataRegistration(5, viewModelTaxPercentage);


                if (viewModelTaxPercentage != null) {
                    // read viewModel.taxPercentage.getValue()
                    viewModelTaxPercentageText = viewModelTaxPercentage.getValue();
                }
        }
        // Same steps for quantity under id 7.
        if ((dirtyFlags & 0x380L) != 0) {


                if (viewModel != null) {
                    // read viewModel.quantity
                    viewModelQuantity = viewModel.getQuantity();
                }
                updateLiveDataRegistration(7, viewModelQuantity);


                if (viewModelQuantity != null) {
                    // read viewModel.quantity.getValue()
                    viewModelQuantityText = viewModelQuantity.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x340L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddProduct, stringViewBtnAddProductAndroidStringAdd);
            // The label and the visibility are applied in the same branch, so the bar and the
            // blank button label switch together.
            this.mboundView14.setVisibility(viewModelUpdateProductResultGetStatusIsLoadingViewGONEViewVISIBLE);
        }
        // Category text is written on a category change, a new model or a full refresh.
        if ((dirtyFlags & 0x302L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseCategory, viewModelCategoryNameText);
        }
        // Watchers and hints are set only on a full refresh, so value changes never reinstall
        // them; setTextWatcher removes any watcher it added to the same view before.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseCategory, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback10, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputChooseCategoryandroidTextAttrChanged);
            // An edit here fires callback 2 to the model and the inverse listener that writes
            // productName, in one watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputChooseProduct, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback11, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputChooseProductandroidTextAttrChanged);
            // The hint is translated once per full refresh, so a changed language only shows after
            // invalidateAll.
            this.inputDescription.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.inputDescription.getResources().getString(R.string.add_invoice_product_description_hint)));
            // Discount gets callback 5 and no inverse listener, so its text reaches the model only
            // through onDiscountTextChanged and no LiveData writes back into this view.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDiscount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback14, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputQuantity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback12, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputQuantityandroidTextAttrChanged);
            // quantity2 has the inverse listener only, so edits update the LiveData without any
            // text-changed call to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputQuantity2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputQuantity2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUnitCost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback13, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputUnitCostandroidTextAttrChanged);
            // Description edits flow back only through the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
            this.mboundView2.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView2.getResources().getString(R.string.add_invoice_product_product_hint)));
            this.mboundView4.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView4.getResources().getString(R.string.add_invoice_product_quantity_hint)));
            this.mboundView7.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView7.getResources().getString(R.string.add_invoice_product_unit_cost_hint)));
            // Tax percentage edits flow back only through the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        // Product text is written on a product name change, a new model or a full refresh.
        if ((dirtyFlags & 0x304L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputChooseProduct, viewModelProductNameText);
        }
        // Quantity text is written when bit 0x80, 0x100 or 0x200 is set.
        if ((dirtyFlags & 0x380L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputQuantity, viewModelQuantityText);
        }
        // quantity2 text is written when bit 0x1, 0x100 or 0x200 is set.
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputQuantity2, viewModelQuantity2Text);
        }
        // Unit cost text is written when bit 0x10, 0x100 or 0x200 is set.
        if ((dirtyFlags & 0x310L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputUnitCost, viewModelUnitCostText);
        }
        // Description text is written when bit 0x8, 0x100 or 0x200 is set.
        if ((dirtyFlags & 0x308L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelDescriptionText);
        }
        // Tax percentage text is written when bit 0x20, 0x100 or 0x200 is set; this is the last
        // view update of the pass.
        if ((dirtyFlags & 0x320L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTaxPercentageText);
        }
    }
    // Listener Stub Implementations
    // callback impl #0
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Dispatches on the source id fixed when each callback was built; an id outside 1 to 5
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no model bound the edit is dropped; only the new text is forwarded, and the
                // start, before and count arguments are ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 1 is inputChooseCategory, which also has the inverse listener, so the
                    // model hears about an edit both here and through categoryName.
                    viewModel.onCategoryNameTextChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 2 comes from inputChooseProduct.
                    viewModel.onNameTextChanged(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 3 comes from inputQuantity.
                    viewModel.onQuantityTextChanged(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 4 comes from inputUnitCost.
                    viewModel.onUnitCostTextChanged(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 5 comes from inputDiscount, and this call is the only path its text
                    // has into the model.
                    viewModel.onDiscountTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
}
