/*
 * Binds the business-profile form to a BusinessViewModel in both directions. The view model's
 * MutableLiveData strings fill the EditText fields, and edits to thirteen of those fields are
 * written back into the same LiveData through InverseBindingListener objects. LiveData changes
 * arrive through onFieldChange, which only sets a bit in mDirtyFlags; requestRebind then schedules
 * executeBindings, which takes and clears those bits under a lock and refreshes just the views
 * whose bits are set. Five fields also forward each text change to a view-model handler through
 * OnTextChanged callbacks, routed by source id in _internalCallbackOnTextChanged. Upload and
 * update-result LiveData switch the progress bars, the image icons and the save/update button
 * label.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.LocaleUtil;

/**
 * Concrete binding for ActivityBusinessInfoBinding. The superclass receives the named views and
 * holds mBusinessViewModel, while this class keeps the dirty-bit bookkeeping. It implements
 * OnTextChanged.Listener so that the five callback objects built in the constructor can call back
 * into _internalCallbackOnTextChanged with their source ids.
 */
public class ActivityBusinessInfoBindingImpl extends ActivityBusinessInfoBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * There are no included layouts, so mapBindings gets null here and places only this layout's
     * own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry no binding expression to their slots, 35 to 40, in
     * the bindings array. This lets mapBindings still hand them to the superclass constructor as
     * the input container, the add-logo and add-signature images, the UPI row, its icon and the
     * update-button container.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llInputContainer, 35);
        sViewsWithIds.put(R.id.imgAddLogo, 36);
        sViewsWithIds.put(R.id.imgAddSignature, 37);
        sViewsWithIds.put(R.id.upiRowContainer, 38);
        sViewsWithIds.put(R.id.imgUpiIcon, 39);
        sViewsWithIds.put(R.id.rlButtonUpdate, 40);
    }
    /**
     * These views have no field in the superclass, so this class keeps its own references. The
     * TextInputLayout wrappers receive translated hints during a full invalidation, and the two
     * ProgressBars follow the update result and the signature upload.
     */
    private final TextInputLayout mboundView11;
    private final TextInputLayout mboundView13;
    private final TextInputLayout mboundView15;
    private final TextInputLayout mboundView17;
    private final TextInputLayout mboundView19;
    /**
     * Edit field for the view model's OtherInfo. It is filled from that LiveData and written back
     * to it like the named inputs, but only through mboundView20androidTextAttrChanged.
     */
    private final EditText mboundView20;
    private final TextInputLayout mboundView21;
    private final TextInputLayout mboundView23;
    private final TextInputLayout mboundView27;
    private final TextInputLayout mboundView29;
    private final TextInputLayout mboundView31;
    /**
     * Progress bar shown while the update result's status reports loading. It stays hidden
     * otherwise, including before any result has been posted, because a null anywhere in the
     * result chain leaves the loading flag false.
     */
    private final ProgressBar mboundView34;
    /**
     * Progress bar driven by isSignatureUploading. In executeBindings its visibility is computed
     * into the local named progressLogoAndroidVisibilityVISIBLE, while progressLogo itself follows
     * isLogoUploading.
     */
    private final ProgressBar mboundView4;
    private final TextInputLayout mboundView5;
    private final TextInputLayout mboundView7;
    private final TextInputLayout mboundView9;
    /**
     * Each callback wraps this binding with a source id from 1 to 5 and calls
     * _internalCallbackOnTextChanged with that id when its field's text changes. They are final
     * and created once in the constructor, so a full invalidation reinstalls the same objects on
     * the same fields.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback39;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback37;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback40;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback38;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback36;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputAddress1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of inputAddress1 once executeBindings has installed its
        // watcher, and copies the current text into Address1. Nothing is stored if the view model
        // or its Address1 LiveData is null, so text typed before a view model is set reaches no
        // LiveData.
        @Override
        public void onChange() {
            // Inverse of businessViewModel.Address1
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputAddress1);
            // localize variables for thread safety
            // businessViewModel
            com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModel = mBusinessViewModel;
            // businessViewModel != null
            boolean businessViewModelJavaLangObjectNull = false;
            // businessViewModel.Address1
            androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelAddress1 = null;
            // businessViewModel.Address1 != null
            boolean businessViewModelAddress1JavaLangObjectNull = false;



            businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
            if (businessViewModelJavaLangObjectNull) {


                // The getter is called on every keystroke rather than cached, so replacing the
                // view model redirects later edits to the new model's LiveData without
                // reinstalling the watcher.
                businessViewModelAddress1 = businessViewModel.getAddress1();

                businessViewModelAddress1JavaLangObjectNull = (businessViewModelAddress1) != (null);
                if (businessViewModelAddress1JavaLangObjectNull) {




                    // setValue must run on the main thread, which text-watcher callbacks do. If
                    // the binding is observing Address1, the write comes back through
                    // onFieldChange as bit 0x100 and triggers a rebind.
                    // TextViewBindingAdapter.setText returns early when the text already matches,
                    // so the echo does not loop back into the field.
                    businessViewModelAddress1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the Address1 listener, for inputAddress2 and Address2. Its write, once
     * observed, returns as dirty bit 0x10 (local field id 4).
     */
    private androidx.databinding.InverseBindingListener inputAddress2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of businessViewModel.Address2
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputAddress2);
            // localize variables for thread safety
            // businessViewModel.Address2
            androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelAddress2 = null;
            // businessViewModel != null
            boolean businessViewModelJavaLangObjectNull = false;
            // businessViewModel.Address2 != null
            boolean businessViewModelAddress2JavaLangObjectNull = false;
            // businessViewModel
            com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModel = mBusinessViewModel;



            businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
            if (businessViewModelJavaLangObjectNull) {


                businessViewModelAddress2 = businessViewModel.getAddress2();

                businessViewModelAddress2JavaLangObjectNull = (businessViewModelAddress2) != (null);
                if (businessViewModelAddress2JavaLangObjectNull) {




                    businessViewModelAddress2.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for inputAddress3 and Address3. Its write returns as bit 0x4 (local field id
     * 2), which rewrites only inputAddress3 in the next pass.
     */
    private androidx.databinding.InverseBindingListener inputAddress3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of businessViewModel.Address3
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputAddress3);
            // localize variables for thread safety
            // businessViewModel
            com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModel = mBusinessViewModel;
            // businessViewModel.Address3 != null
            boolean businessViewModelAddress3JavaLangObjectNull = false;
            // businessViewModel != null
            boolean businessViewModelJavaLangObjectNull = false;
            // businessViewModel.Address3
            androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelAddress3 = null;



            businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
            if (businessViewModelJavaLangObjectNull) {


                businessViewModelAddress3 = businessViewModel.getAddress3();

                businessViewModelAddress3JavaLangObjectNull = (businessViewModelAddress3) != (null);
                if (businessViewModelAddress3JavaLangObjectNull) {




                    businessViewModelAddress3.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The bank-account field feeds the view model's BankInfo LiveData, so text typed here returns
     * as bit 0x200 (local field id 9). It has no OnTextChanged callback, so no view-model handler
     * sees individual keystrokes.
     */
    private androidx.databinding.InverseBindingListener inputBankAccountNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of businessViewModel.BankInfo
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputBankAccountName);
            // localize variables for thread safety
            // businessViewModel != null
            boolean businessViewModelJavaLangObjectNull = false;
            // businessViewModel.BankInfo
            androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelBankInfo = null;
            // businessViewModel.BankInfo != null
            boolean businessViewModelBankInfoJavaLangObjectNull = false;
            // businessViewModel
            com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModel = mBusinessViewModel;



            businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
            if (businessViewModelJavaLangObjectNull) {


                businessViewModelBankInfo = businessViewModel.getBankInfo();

                businessViewModelBankInfoJavaLangObjectNull = (businessViewModelBankInfo) != (null);
                if (businessViewModelBankInfoJavaLangObjectNull) {




                    // The text is stored exactly as getTextString returned it, with no trimming or
                    // validation in this binding.
                    businessViewModelBankInfo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputCompanyName's text into Name, which returns as bit 0x8. The same field also
     * carries mCallback36, so each change reaches onNameTextChanged as well as the LiveData.
     */
    private androidx.databinding.InverseBindingListener inputCompanyNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of businessViewModel.Name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputCompanyName);
            // localize variables for thread safety
            // businessViewModel.Name != null
            boolean businessViewModelNameJavaLangObjectNull = false;
            // businessViewModel
            com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModel = mBusinessViewModel;
            // businessViewModel != null
            boolean businessViewModelJavaLangObjectNull = false;
            // businessViewModel.Name
            androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelName = null;



            businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
            if (businessViewModelJavaLangObjectNull) {


                businessViewModelName = businessViewModel.getName();

                businessViewModelNameJavaLangObjectNull = (businessViewModelName) != (null);
                if (businessViewModelNameJavaLangObjectNull) {




                    businessViewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputContactName's text into ContactName, which returns as bit 0x2000 (local field id
     * 13). This field has no OnTextChanged callback.
     */
    private androidx.databinding.InverseBindingListener inputContactNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of businessViewModel.ContactName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputContactName);
            // localize variables for thread safety
            // businessViewModel != null
            boolean businessViewModelJavaLangObjectNull = false;
            // businessViewModel.ContactName
            androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelContactName = null;
            // businessViewModel.ContactName != null
            boolean businessViewModelContactNameJavaLangObjectNull = false;
            // businessViewModel
            com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModel = mBusinessViewModel;



            businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
            if (businessViewModelJavaLangObjectNull) {


                businessViewModelContactName = businessViewModel.getContactName();

                businessViewModelContactNameJavaLangObjectNull = (businessViewModelContactName) != (null);
                if (businessViewModelContactNameJavaLangObjectNull) {




                    businessViewModelContactName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputContactNo's text into PhoneNo, which returns as bit 0x400 (local field id 10).
     * The field also carries mCallback38, which forwards the same change to onPhoneNoTextChanged.
     */
    private androidx.databinding.InverseBindingListener inputContactNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of businessViewModel.PhoneNo
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputContactNo);
            // localize variables for thread safety
            // businessViewModel != null
            boolean businessViewModelJavaLangObjectNull = false;
            // businessViewModel
            com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModel = mBusinessViewModel;
            // businessViewModel.PhoneNo != null
            boolean businessViewModelPhoneNoJavaLangObjectNull = false;
            // businessViewModel.PhoneNo
            androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelPhoneNo = null;



            businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
            if (businessViewModelJavaLangObjectNull) {


                businessViewModelPhoneNo = businessViewModel.getPhoneNo();

                businessViewModelPhoneNoJavaLangObjectNull = (businessViewModelPhoneNo) != (null);
                if (businessViewModelPhoneNoJavaLangObjectNull) {




                    businessViewModelPhoneNo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputEmailAddress's text into Email, which returns as bit 0x1000 (local field id 12).
     * The field also carries mCallback37, which forwards the change to onEmailTextChanged.
     */
    private androidx.databinding.InverseBindingListener inputEmailAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of businessViewModel.Email
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmailAddress);
            // localize variables for thread safety
            // businessViewModel != null
            boolean businessViewModelJavaLangObjectNull = false;
            // businessViewModel.Email
            androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelEmail = null;
            // businessViewModel.Email != null
            boolean businessViewModelEmailJavaLangObjectNull = false;
            // businessViewModel
            com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModel = mBusinessViewModel;



            businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
            if (businessViewModelJavaLangObjectNull) {


                businessViewModelEmail = businessViewModel.getEmail();

                businessViewModelEmailJavaLangObjectNull = (businessViewModelEmail) != (null);
                if (businessViewModelEmailJavaLangObjectNull) {




                    businessViewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputState's text into StateName, which returns as bit 0x800 (local field id 11). The
     * field also carries mCallback39, which forwards the change to onStateTextChanged.
     */
    private androidx.databinding.InverseBindingListener inputStateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of businessViewModel.StateName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputState);
            // localize variables for thread safety
            // businessViewModel != null
            boolean businessViewModelJavaLangObjectNull = false;
            // businessViewModel.StateName != null
            boolean businessViewModelStateNameJavaLangObjectNull = false;
            // businessViewModel
            com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModel = mBusinessViewModel;
            // businessViewModel.StateName
            androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelStateName = null;



            businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
            if (businessViewModelJavaLangObjectNull) {


                businessViewModelStateName = businessViewModel.getStateName();

                businessViewModelStateNameJavaLangObjectNull = (businessViewModelStateName) != (null);
                if (businessViewModelStateNameJavaLangObjectNull) {




                    businessViewModelStateName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputTaxLabel's text into TaxLabel, which returns as bit 0x80 (local field id 7). No
     * callback is attached to this field.
     */
    private androidx.databinding.InverseBindingListener inputTaxLabelandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of businessViewModel.TaxLabel
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputTaxLabel);
            // localize variables for thread safety
            // businessViewModel.TaxLabel
            androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelTaxLabel = null;
            // businessViewModel != null
            boolean businessViewModelJavaLangObjectNull = false;
            // businessViewModel.TaxLabel != null
            boolean businessViewModelTaxLabelJavaLangObjectNull = false;
            // businessViewModel
            com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModel = mBusinessViewModel;



            businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
            if (businessViewModelJavaLangObjectNull) {


                businessViewModelTaxLabel = businessViewModel.getTaxLabel();

                businessViewModelTaxLabelJavaLangObjectNull = (businessViewModelTaxLabel) != (null);
                if (businessViewModelTaxLabelJavaLangObjectNull) {




                    businessViewModelTaxLabel.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputTaxNumber's text into TaxNumber, which returns as bit 0x20 (local field id 5).
     */
    private androidx.databinding.InverseBindingListener inputTaxNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of businessViewModel.TaxNumber
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputTaxNumber);
            // localize variables for thread safety
            // businessViewModel != null
            boolean businessViewModelJavaLangObjectNull = false;
            // businessViewModel.TaxNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelTaxNumber = null;
            // businessViewModel.TaxNumber != null
            boolean businessViewModelTaxNumberJavaLangObjectNull = false;
            // businessViewModel
            com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModel = mBusinessViewModel;



            businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
            if (businessViewModelJavaLangObjectNull) {


                businessViewModelTaxNumber = businessViewModel.getTaxNumber();

                businessViewModelTaxNumberJavaLangObjectNull = (businessViewModelTaxNumber) != (null);
                if (businessViewModelTaxNumberJavaLangObjectNull) {




                    businessViewModelTaxNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputUpiId's text into UpiId, which returns as bit 0x2 (local field id 1).
     */
    private androidx.databinding.InverseBindingListener inputUpiIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of businessViewModel.UpiId
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputUpiId);
            // localize variables for thread safety
            // businessViewModel
            com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModel = mBusinessViewModel;
            // businessViewModel.UpiId
            androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelUpiId = null;
            // businessViewModel.UpiId != null
            boolean businessViewModelUpiIdJavaLangObjectNull = false;
            // businessViewModel != null
            boolean businessViewModelJavaLangObjectNull = false;



            businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
            if (businessViewModelJavaLangObjectNull) {


                businessViewModelUpiId = businessViewModel.getUpiId();

                businessViewModelUpiIdJavaLangObjectNull = (businessViewModelUpiId) != (null);
                if (businessViewModelUpiIdJavaLangObjectNull) {




                    businessViewModelUpiId.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the other-info field's text into OtherInfo, which returns as bit 0x1 (local field id
     * 0). It is the only inverse listener bound to a view that the superclass does not expose.
     */
    private androidx.databinding.InverseBindingListener mboundView20androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of businessViewModel.OtherInfo
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView20);
            // localize variables for thread safety
            // businessViewModel != null
            boolean businessViewModelJavaLangObjectNull = false;
            // businessViewModel.OtherInfo
            androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelOtherInfo = null;
            // businessViewModel.OtherInfo != null
            boolean businessViewModelOtherInfoJavaLangObjectNull = false;
            // businessViewModel
            com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModel = mBusinessViewModel;



            businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
            if (businessViewModelJavaLangObjectNull) {


                businessViewModelOtherInfo = businessViewModel.getOtherInfo();

                businessViewModelOtherInfoJavaLangObjectNull = (businessViewModelOtherInfo) != (null);
                if (businessViewModelOtherInfoJavaLangObjectNull) {




                    businessViewModelOtherInfo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit n, for n from 0 to 15, marks that the LiveData with local field id n changed. 0x10000
     * marks a new view model and 0x20000 a full invalidation. Higher bits are set only on the
     * local copy inside executeBindings, to record which way a condition went. Starting at all
     * ones makes hasPendingBindings true before the constructor's invalidateAll narrows the value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;


    /**
     * mapBindings walks root and fills a 41-slot array, indices 0 to 40, with the layout's views.
     * The private constructor then casts each slot to its expected view type.
     */
    public ActivityBusinessInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The 16 passed to super is the number of local field ids, 0 to 15, that
     * updateLiveDataRegistration and onFieldChange use. The views follow the superclass
     * constructor's parameter order, not the numeric order of their slots, so the two lists must
     * be changed together.
     */
    private ActivityBusinessInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
            , (Button) bindings[33]
            , (ImageView) bindings[36]
            , (ImageView) bindings[37]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[39]
            , (EditText) bindings[14]
            , (EditText) bindings[16]
            , (EditText) bindings[18]
            , (EditText) bindings[30]
            , (EditText) bindings[28]
            , (EditText) bindings[6]
            , (EditText) bindings[8]
            , (EditText) bindings[12]
            , (EditText) bindings[10]
            , (EditText) bindings[26]
            , (EditText) bindings[22]
            , (EditText) bindings[24]
            , (EditText) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[38]
            );
        // Clearing each tag removes the marker by which mapBindings located the view, leaving the
        // tag free for other uses. The same is done below for every mapped view that has a binding
        // expression.
        this.btnBusinessUpdateBankInfo.setTag(null);
        this.imgUpdateLogo.setTag(null);
        this.imgUpdateSignature.setTag(null);
        this.inputAddress1.setTag(null);
        this.inputAddress2.setTag(null);
        this.inputAddress3.setTag(null);
        this.inputBankAccountName.setTag(null);
        this.inputBusinessCategory.setTag(null);
        this.inputCompanyName.setTag(null);
        this.inputContactName.setTag(null);
        this.inputContactNo.setTag(null);
        this.inputEmailAddress.setTag(null);
        this.inputState.setTag(null);
        this.inputTaxLabel.setTag(null);
        this.inputTaxNumber.setTag(null);
        this.inputUpiId.setTag(null);
        // A cast that no longer matches the layout's view type fails here with ClassCastException,
        // at construction rather than at first use.
        this.mboundView11 = (com.google.android.material.textfield.TextInputLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (com.google.android.material.textfield.TextInputLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (com.google.android.material.textfield.TextInputLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (com.google.android.material.textfield.TextInputLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (com.google.android.material.textfield.TextInputLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (EditText) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.google.android.material.textfield.TextInputLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (com.google.android.material.textfield.TextInputLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView27 = (com.google.android.material.textfield.TextInputLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (com.google.android.material.textfield.TextInputLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (com.google.android.material.textfield.TextInputLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView34 = (android.widget.ProgressBar) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.google.android.material.textfield.TextInputLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.progressLogo.setTag(null);
        // rootView is the outer LinearLayout from slot 0, which also takes part in the tag
        // clearing.
        this.rootView.setTag(null);
        this.textInputState.setTag(null);
        // Associates this binding with its root view so that it can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 4);
        // Source ids are 1 for company name, 2 for email, 3 for phone number, 4 for state and 5
        // for business category. They must stay in step with the case labels in
        // _internalCallbackOnTextChanged, or a change would call the wrong handler or none.
        mCallback37 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        mCallback40 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 5);
        mCallback38 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 3);
        mCallback36 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // Replaces the all-ones start value with just the full-invalidation bit and requests the
        // first rebind. That pass reads every LiveData, starts observing it and installs the
        // watchers and hints.
        invalidateAll();
    }

    /**
     * The flags are overwritten rather than ORed. This loses nothing, because 0x20000 lies inside
     * every section's mask in executeBindings, so this single bit refreshes all views,
     * re-registers every LiveData and reinstalls the watchers and hints.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Called outside the lock. It only schedules executeBindings, which later reads and clears
        // the flags under the same lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. executeBindings zeroes the field at its start, so
            // this returns false only between a pass and the next change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * variableId 1 is the only variable this binding accepts, and it goes to setBusinessViewModel.
     * Any other id leaves the binding unchanged and returns false, so the caller can tell the
     * variable was not taken. A non-BusinessViewModel object passed with id 1 throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setBusinessViewModel((com.seldavik.quotationpro.ui.business.BusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing a new view model marks bit 0x10000, which is in every LiveData section's mask. The
     * next pass therefore reads all sixteen LiveData from the new model and moves observation off
     * the old ones. It does not reinstall watchers or hints, which only the 0x20000 pass sets.
     * Null is accepted and clears every bound field on the next pass.
     */
    @Override
    public void setBusinessViewModel(@Nullable com.seldavik.quotationpro.ui.business.BusinessViewModel BusinessViewModel) {
        // The field is written outside the lock. The listeners and _internalCallbackOnTextChanged
        // each read it once into a local, so a single call works on one view model throughout.
        this.mBusinessViewModel = BusinessViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Notifies observers of this binding's property 1, the same id that setVariable uses,
        // before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the index passed to updateLiveDataRegistration in executeBindings, so the
     * cases here and the indices there must agree. Each id n maps to bit 1 << n; for example, case
     * 12 (Email) sets 0x1000. Returning true tells the caller a rebind is needed, and an id
     * outside 0 to 15 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBusinessViewModelOtherInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBusinessViewModelUpiId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBusinessViewModelAddress3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBusinessViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBusinessViewModelAddress2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeBusinessViewModelTaxNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeBusinessViewModelIsLogoUploading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeBusinessViewModelTaxLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeBusinessViewModelAddress1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeBusinessViewModelBankInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeBusinessViewModelPhoneNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeBusinessViewModelStateName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeBusinessViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeBusinessViewModelContactName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeBusinessViewModelUpdateBusinessInfoResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse>>>) object, fieldId);
            case 15 :
                return onChangeBusinessViewModelIsSignatureUploading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the OtherInfo bit 0x1 and returns true. Any other fieldId is ignored
     * and returns false, so no rebind is requested for it.
     */
    private boolean onChangeBusinessViewModelOtherInfo(androidx.lifecycle.MutableLiveData<java.lang.String> BusinessViewModelOtherInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for UpiId, local field id 1, bit 0x2.
     */
    private boolean onChangeBusinessViewModelUpiId(androidx.lifecycle.MutableLiveData<java.lang.String> BusinessViewModelUpiId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for Address3, local field id 2, bit 0x4.
     */
    private boolean onChangeBusinessViewModelAddress3(androidx.lifecycle.MutableLiveData<java.lang.String> BusinessViewModelAddress3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for Name, local field id 3, bit 0x8.
     */
    private boolean onChangeBusinessViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> BusinessViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for Address2, local field id 4, bit 0x10.
     */
    private boolean onChangeBusinessViewModelAddress2(androidx.lifecycle.MutableLiveData<java.lang.String> BusinessViewModelAddress2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for TaxNumber, local field id 5, bit 0x20.
     */
    private boolean onChangeBusinessViewModelTaxNumber(androidx.lifecycle.MutableLiveData<java.lang.String> BusinessViewModelTaxNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The logo-upload flag, local field id 6, sets bit 0x40, which drives both imgUpdateLogo's
     * drawable and progressLogo's visibility in the same pass.
     */
    private boolean onChangeBusinessViewModelIsLogoUploading(androidx.lifecycle.LiveData<java.lang.Boolean> BusinessViewModelIsLogoUploading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for TaxLabel, local field id 7, bit 0x80.
     */
    private boolean onChangeBusinessViewModelTaxLabel(androidx.lifecycle.MutableLiveData<java.lang.String> BusinessViewModelTaxLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for Address1, local field id 8, bit 0x100.
     */
    private boolean onChangeBusinessViewModelAddress1(androidx.lifecycle.MutableLiveData<java.lang.String> BusinessViewModelAddress1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for BankInfo, local field id 9, bit 0x200.
     */
    private boolean onChangeBusinessViewModelBankInfo(androidx.lifecycle.MutableLiveData<java.lang.String> BusinessViewModelBankInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for PhoneNo, local field id 10, bit 0x400.
     */
    private boolean onChangeBusinessViewModelPhoneNo(androidx.lifecycle.MutableLiveData<java.lang.String> BusinessViewModelPhoneNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for StateName, local field id 11, bit 0x800.
     */
    private boolean onChangeBusinessViewModelStateName(androidx.lifecycle.MutableLiveData<java.lang.String> BusinessViewModelStateName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for Email, local field id 12, bit 0x1000.
     */
    private boolean onChangeBusinessViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> BusinessViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for ContactName, local field id 13, bit 0x2000.
     */
    private boolean onChangeBusinessViewModelContactName(androidx.lifecycle.MutableLiveData<java.lang.String> BusinessViewModelContactName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The update result, local field id 14, sets bit 0x4000. That bit alone re-reads the result's
     * status and so controls both the button label and mboundView34.
     */
    private boolean onChangeBusinessViewModelUpdateBusinessInfoResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse>>> BusinessViewModelUpdateBusinessInfoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The signature-upload flag, local field id 15, sets bit 0x8000, which drives
     * imgUpdateSignature's drawable and mboundView4's visibility.
     */
    private boolean onChangeBusinessViewModelIsSignatureUploading(androidx.lifecycle.LiveData<java.lang.Boolean> BusinessViewModelIsSignatureUploading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means a change arriving while this
        // pass runs sets a fresh bit and is handled by the next pass, instead of being cleared
        // unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0. A skipped section or a null anywhere in a read
        // chain leaves its default, and each result is applied to a view only under the same mask
        // that computed it.
        java.lang.String businessViewModelOtherInfoValue = null;
        java.lang.String businessViewModelUpiIdValue = null;
        com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModel = mBusinessViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelOtherInfo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelUpiId = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelAddress3 = null;
        java.lang.String businessViewModelAddress3Value = null;
        java.lang.String businessViewModelNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelAddress2 = null;
        java.lang.String businessViewModelAddress2Value = null;
        android.graphics.drawable.Drawable imgUpdateLogoAndroidDrawableIcUpdateImgUpdateLogoContextGetDrawableR_drawable_ic_update_image = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelTaxNumber = null;
        java.lang.String businessViewModelTaxNumberValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> businessViewModelIsLogoUploading = null;
        boolean businessViewModelIsLogoUploadingGetValue = false;
        java.lang.String btnBusinessUpdateBankInfoResAndroidStringBusinessContactNameHintAndroidStringBusinessButtonSave = null;
        java.lang.String businessViewModelTaxLabelValue = null;
        int progressLogoAndroidVisibilityVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelTaxLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelAddress1 = null;
        java.lang.String businessViewModelAddress1Value = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelBankInfo = null;
        java.lang.String businessViewModelBankInfoValue = null;
        java.lang.String businessViewModelPhoneNoValue = null;
        int mboundView34AndroidVisibilityBooleanTrueVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelPhoneNo = null;
        java.lang.String businessViewModelStateNameValue = null;
        com.seldavik.quotationpro.data.remote.Status businessViewModelUpdateBusinessInfoResultGetValueStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelStateName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelEmail = null;
        java.lang.String businessViewModelEmailValue = null;
        java.lang.String businessViewModelContactNameValue = null;
        boolean businessViewModelIsSignatureUploadingGetValue = false;
        java.lang.String businessViewModelIsForUpdateInfoBtnBusinessUpdateBankInfoResAndroidStringBusinessButtonUpdateBtnBusinessUpdateBankInfoResAndroidStringBusinessButtonSaveBtnBusinessUpdateBankInfoResAndroidStringBusinessButtonSave = null;
        android.graphics.drawable.Drawable imgUpdateSignatureAndroidDrawableIcUpdateImgUpdateSignatureContextGetDrawableR_drawable_ic_update_image = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> businessViewModelIsSignatureUploading = null;
        int progressLogoAndroidVisibilityVISIBLE = 0;
        boolean businessViewModelUpdateBusinessInfoResultStatusLoadingProgress = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> businessViewModelContactName = null;
        androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse>>> businessViewModelUpdateBusinessInfoResult = null;
        boolean businessViewModelIsForUpdateInfo = false;
        com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse>> businessViewModelUpdateBusinessInfoResultGetValue = null;

        // 0x3ffff covers bits 0 to 17, the only bits that can arrive from mDirtyFlags. All reads
        // and LiveData registrations happen inside this block.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each section's mask is its own bit plus 0x30000, the new-view-model and
            // full-invalidation bits. For example, an Email edit sets only 0x1000, so of these
            // sections only the 0x31000 one matches and only inputEmailAddress is rewritten. A new
            // view model (0x10000) matches all sixteen sections.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (businessViewModel != null) {
                        // read businessViewModel.OtherInfo
                        businessViewModelOtherInfo = businessViewModel.getOtherInfo();
                    }
                    // Called even when the LiveData is null. Registering index 0 with a new object
                    // moves observation to it, and registering null drops the old observer, so a
                    // replaced view model stops driving this field.
                    updateLiveDataRegistration(0, businessViewModelOtherInfo);


                    // A null LiveData leaves the value null, which setText below applies by
                    // clearing the field.
                    if (businessViewModelOtherInfo != null) {
                        // read businessViewModel.OtherInfo.getValue()
                        businessViewModelOtherInfoValue = businessViewModelOtherInfo.getValue();
                    }
            }
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (businessViewModel != null) {
                        // read businessViewModel.UpiId
                        businessViewModelUpiId = businessViewModel.getUpiId();
                    }
                    // Index 1 here must match case 1 in onFieldChange, or UpiId changes would mark
                    // the wrong bit.
                    updateLiveDataRegistration(1, businessViewModelUpiId);


                    if (businessViewModelUpiId != null) {
                        // read businessViewModel.UpiId.getValue()
                        businessViewModelUpiIdValue = businessViewModelUpiId.getValue();
                    }
            }
            if ((dirtyFlags & 0x30004L) != 0) {

                    if (businessViewModel != null) {
                        // read businessViewModel.Address3
                        businessViewModelAddress3 = businessViewModel.getAddress3();
                    }
                    updateLiveDataRegistration(2, businessViewModelAddress3);


                    if (businessViewModelAddress3 != null) {
                        // read businessViewModel.Address3.getValue()
                        businessViewModelAddress3Value = businessViewModelAddress3.getValue();
                    }
            }
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (businessViewModel != null) {
                        // read businessViewModel.Name
                        businessViewModelName = businessViewModel.getName();
                    }
                    // Index 3 pairs with case 3 in onFieldChange (Name, bit 0x8).
                    updateLiveDataRegistration(3, businessViewModelName);


                    if (businessViewModelName != null) {
                        // read businessViewModel.Name.getValue()
                        businessViewModelNameValue = businessViewModelName.getValue();
                    }
            }
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (businessViewModel != null) {
                        // read businessViewModel.Address2
                        businessViewModelAddress2 = businessViewModel.getAddress2();
                    }
                    updateLiveDataRegistration(4, businessViewModelAddress2);


                    if (businessViewModelAddress2 != null) {
                        // read businessViewModel.Address2.getValue()
                        businessViewModelAddress2Value = businessViewModelAddress2.getValue();
                    }
            }
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (businessViewModel != null) {
                        // read businessViewModel.TaxNumber
                        businessViewModelTaxNumber = businessViewModel.getTaxNumber();
                    }
                    updateLiveDataRegistration(5, businessViewModelTaxNumber);


                    if (businessViewModelTaxNumber != null) {
                        // read businessViewModel.TaxNumber.getValue()
                        businessViewModelTaxNumberValue = businessViewModelTaxNumber.getValue();
                    }
            }
            // The logo-upload flag feeds two outputs in one section, the image drawable and the
            // progress bar's visibility, so they can never disagree after a pass.
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (businessViewModel != null) {
                        // read businessViewModel.isLogoUploading
                        businessViewModelIsLogoUploading = businessViewModel.isLogoUploading();
                    }
                    updateLiveDataRegistration(6, businessViewModelIsLogoUploading);


                    // safeUnbox turns a null Boolean into false, so an unset or missing upload
                    // flag shows the update icon and hides the progress bar.
                    if (businessViewModelIsLogoUploading != null) {
                        // read businessViewModel.isLogoUploading.getValue()
                        businessViewModelIsLogoUploadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(businessViewModelIsLogoUploading.getValue());
                    }
                if((dirtyFlags & 0x30040L) != 0) {
                    if(businessViewModelIsLogoUploadingGetValue) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read businessViewModel.isLogoUploading ? null : ic_update_image
                    imgUpdateLogoAndroidDrawableIcUpdateImgUpdateLogoContextGetDrawableR_drawable_ic_update_image = ((businessViewModelIsLogoUploadingGetValue) ? (null) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgUpdateLogo.getContext(), R.drawable.ic_update_image)));
                    // read businessViewModel.isLogoUploading ? View.VISIBLE : View.GONE
                    progressLogoAndroidVisibilityVISIBLEGONE = ((businessViewModelIsLogoUploadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // TaxLabel is registered under index 7 and read the same way as the other strings.
            if ((dirtyFlags & 0x30080L) != 0) {

                    if (businessViewModel != null) {
                        // read businessViewModel.TaxLabel
                        businessViewModelTaxLabel = businessViewModel.getTaxLabel();
                    }
                    updateLiveDataRegistration(7, businessViewModelTaxLabel);


                    if (businessViewModelTaxLabel != null) {
                        // read businessViewModel.TaxLabel.getValue()
                        businessViewModelTaxLabelValue = businessViewModelTaxLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (businessViewModel != null) {
                        // read businessViewModel.Address1
                        businessViewModelAddress1 = businessViewModel.getAddress1();
                    }
                    // Index 8 pairs with case 8 in onFieldChange (Address1, bit 0x100).
                    updateLiveDataRegistration(8, businessViewModelAddress1);


                    if (businessViewModelAddress1 != null) {
                        // read businessViewModel.Address1.getValue()
                        businessViewModelAddress1Value = businessViewModelAddress1.getValue();
                    }
            }
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (businessViewModel != null) {
                        // read businessViewModel.BankInfo
                        businessViewModelBankInfo = businessViewModel.getBankInfo();
                    }
                    // Index 9 pairs with case 9 (BankInfo, bit 0x200). Its value goes to
                    // inputBankAccountName.
                    updateLiveDataRegistration(9, businessViewModelBankInfo);


                    if (businessViewModelBankInfo != null) {
                        // read businessViewModel.BankInfo.getValue()
                        businessViewModelBankInfoValue = businessViewModelBankInfo.getValue();
                    }
            }
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (businessViewModel != null) {
                        // read businessViewModel.PhoneNo
                        businessViewModelPhoneNo = businessViewModel.getPhoneNo();
                    }
                    // Index 10 pairs with case 10 (PhoneNo, bit 0x400). Its value goes to
                    // inputContactNo.
                    updateLiveDataRegistration(10, businessViewModelPhoneNo);


                    if (businessViewModelPhoneNo != null) {
                        // read businessViewModel.PhoneNo.getValue()
                        businessViewModelPhoneNoValue = businessViewModelPhoneNo.getValue();
                    }
            }
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (businessViewModel != null) {
                        // read businessViewModel.StateName
                        businessViewModelStateName = businessViewModel.getStateName();
                    }
                    updateLiveDataRegistration(11, businessViewModelStateName);


                    if (businessViewModelStateName != null) {
                        // read businessViewModel.StateName.getValue()
                        businessViewModelStateNameValue = businessViewModelStateName.getValue();
                    }
            }
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (businessViewModel != null) {
                        // read businessViewModel.Email
                        businessViewModelEmail = businessViewModel.getEmail();
                    }
                    updateLiveDataRegistration(12, businessViewModelEmail);


                    if (businessViewModelEmail != null) {
                        // read businessViewModel.Email.getValue()
                        businessViewModelEmailValue = businessViewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (businessViewModel != null) {
                        // read businessViewModel.ContactName
                        businessViewModelContactName = businessViewModel.getContactName();
                    }
                    updateLiveDataRegistration(13, businessViewModelContactName);


                    if (businessViewModelContactName != null) {
                        // read businessViewModel.ContactName.getValue()
                        businessViewModelContactNameValue = businessViewModelContactName.getValue();
                    }
            }
            // The update result is read as a chain: LiveData, then its Resource value, then that
            // value's Status. A null at any step leaves the loading flag false, so with no result
            // posted the progress bar is hidden and the button shows its label.
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (businessViewModel != null) {
                        // read businessViewModel.UpdateBusinessInfoResult
                        businessViewModelUpdateBusinessInfoResult = businessViewModel.getUpdateBusinessInfoResult();
                    }
                    // Only the outer LiveData is observed, so a new Resource must be posted to
                    // that LiveData for the label and progress bar to change.
                    updateLiveDataRegistration(14, businessViewModelUpdateBusinessInfoResult);


                    if (businessViewModelUpdateBusinessInfoResult != null) {
                        // read businessViewModel.UpdateBusinessInfoResult.getValue()
                        businessViewModelUpdateBusinessInfoResultGetValue = businessViewModelUpdateBusinessInfoResult.getValue();
                    }


                    if (businessViewModelUpdateBusinessInfoResultGetValue != null) {
                        // read businessViewModel.UpdateBusinessInfoResult.getValue().getStatus()
                        businessViewModelUpdateBusinessInfoResultGetValueStatus = businessViewModelUpdateBusinessInfoResultGetValue.getStatus();
                    }


                    // isLoading is asked of the Status object, and its answer alone chooses
                    // between the empty button label and the save/update text.
                    if (businessViewModelUpdateBusinessInfoResultGetValueStatus != null) {
                        // read businessViewModel.UpdateBusinessInfoResult.getValue().getStatus().isLoading()
                        businessViewModelUpdateBusinessInfoResultStatusLoadingProgress = businessViewModelUpdateBusinessInfoResultGetValueStatus.isLoading();
                    }
                if((dirtyFlags & 0x34000L) != 0) {
                    if(businessViewModelUpdateBusinessInfoResultStatusLoadingProgress) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read businessViewModel.UpdateBusinessInfoResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                    mboundView34AndroidVisibilityBooleanTrueVISIBLEGONE = ((businessViewModelUpdateBusinessInfoResultStatusLoadingProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // the button label is only needed while not loading
                if((dirtyFlags & 0x34000L) != 0) {
                    // Setting 0x80000000 on the local copy is how the label computation below is
                    // reached. Because it is set only here and only when not loading,
                    // isForUpdateInfo is read just in passes where the label will actually be
                    // shown.
                    if(!businessViewModelUpdateBusinessInfoResultStatusLoadingProgress) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            // The signature section mirrors the logo section, with its own registration index 15
            // and its own progress bar, mboundView4.
            if ((dirtyFlags & 0x38000L) != 0) {

                    if (businessViewModel != null) {
                        // read businessViewModel.isSignatureUploading
                        businessViewModelIsSignatureUploading = businessViewModel.isSignatureUploading();
                    }
                    updateLiveDataRegistration(15, businessViewModelIsSignatureUploading);


                    // A null Boolean again becomes false through safeUnbox, so the update icon
                    // shows and the bar stays hidden.
                    if (businessViewModelIsSignatureUploading != null) {
                        // read businessViewModel.isSignatureUploading.getValue()
                        businessViewModelIsSignatureUploadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(businessViewModelIsSignatureUploading.getValue());
                    }
                if((dirtyFlags & 0x38000L) != 0) {
                    if(businessViewModelIsSignatureUploadingGetValue) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read businessViewModel.isSignatureUploading ? null : ic_update_image
                    imgUpdateSignatureAndroidDrawableIcUpdateImgUpdateSignatureContextGetDrawableR_drawable_ic_update_image = ((businessViewModelIsSignatureUploadingGetValue) ? (null) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgUpdateSignature.getContext(), R.drawable.ic_update_image)));
                    // read businessViewModel.isSignatureUploading ? View.VISIBLE : View.GONE
                    progressLogoAndroidVisibilityVISIBLE = ((businessViewModelIsSignatureUploadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: if the status is loading, 0x40000000 is set instead, this block is skipped and
        // the label local stays null. That is harmless because the loading branch below uses the
        // empty string.
        if ((dirtyFlags & 0x80000000L) != 0) {

                // isForUpdateInfo() is a plain call, not observed LiveData. A change in it alone
                // is picked up only when the update result, the view model or a full invalidation
                // next runs this path.
                if (businessViewModel != null) {
                    // read businessViewModel.isForUpdateInfo()
                    businessViewModelIsForUpdateInfo = businessViewModel.isForUpdateInfo();
                }
            if((dirtyFlags & 0x80000000L) != 0) {
                if(businessViewModelIsForUpdateInfo) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read translated (businessViewModel.isForUpdateInfo()) ? business_button_update : business_button_save
                businessViewModelIsForUpdateInfoBtnBusinessUpdateBankInfoResAndroidStringBusinessButtonUpdateBtnBusinessUpdateBankInfoResAndroidStringBusinessButtonSaveBtnBusinessUpdateBankInfoResAndroidStringBusinessButtonSave = LocaleUtil.translate(((businessViewModelIsForUpdateInfo) ? (btnBusinessUpdateBankInfo.getResources().getString(R.string.business_button_update)) : (btnBusinessUpdateBankInfo.getResources().getString(R.string.business_button_save))));
        }
        // Both inputs of the label come from the 0x34000 section, so the label is recomputed
        // exactly when the update result, the view model or a full invalidation changes.
        if ((dirtyFlags & 0x34000L) != 0) {

                // empty label while the update is loading
                btnBusinessUpdateBankInfoResAndroidStringBusinessContactNameHintAndroidStringBusinessButtonSave = businessViewModelUpdateBusinessInfoResultStatusLoadingProgress ? "" : businessViewModelIsForUpdateInfoBtnBusinessUpdateBankInfoResAndroidStringBusinessButtonUpdateBtnBusinessUpdateBankInfoResAndroidStringBusinessButtonSaveBtnBusinessUpdateBankInfoResAndroidStringBusinessButtonSave;
        }
        // Example: a loading status gives the text "" and shows mboundView34. A finished status
        // with isForUpdateInfo true gives the translated business_button_update text and hides
        // mboundView34.
        if ((dirtyFlags & 0x34000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBusinessUpdateBankInfo, btnBusinessUpdateBankInfoResAndroidStringBusinessContactNameHintAndroidStringBusinessButtonSave);
            this.mboundView34.setVisibility(mboundView34AndroidVisibilityBooleanTrueVISIBLEGONE);
        }
        // While the logo uploads, the image's drawable is set to null and progressLogo shows. When
        // the flag turns false, the ic_update_image icon returns and the bar is GONE.
        if ((dirtyFlags & 0x30040L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgUpdateLogo, imgUpdateLogoAndroidDrawableIcUpdateImgUpdateLogoContextGetDrawableR_drawable_ic_update_image);
            this.progressLogo.setVisibility(progressLogoAndroidVisibilityVISIBLEGONE);
        }
        // The signature pair works the same way, with imgUpdateSignature and mboundView4.
        if ((dirtyFlags & 0x38000L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgUpdateSignature, imgUpdateSignatureAndroidDrawableIcUpdateImgUpdateSignatureContextGetDrawableR_drawable_ic_update_image);
            this.mboundView4.setVisibility(progressLogoAndroidVisibilityVISIBLE);
        }
        // Field texts are written only when their own bit or a view-model or full-invalidation bit
        // is set, so typing in one field never rewrites the others.
        if ((dirtyFlags & 0x30100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputAddress1, businessViewModelAddress1Value);
        }
        // Runs only on a full invalidation (0x20000), not when the view model changes. The
        // listeners and callbacks read mBusinessViewModel at the moment they fire, so they need
        // not be replaced when it changes.
        if ((dirtyFlags & 0x20000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputAddress1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputAddress1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputAddress2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputAddress2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputAddress3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputAddress3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputBankAccountName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputBankAccountNameandroidTextAttrChanged);
            // inputBusinessCategory gets only the OnTextChanged callback, with no inverse listener
            // and no setText section. This binding therefore neither fills its text from nor
            // stores it into a LiveData; the view model hears about it only through
            // onBusinessCategoryTextChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputBusinessCategory, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.mCallback40, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // Company name, contact number, email and state get both a callback and an inverse
            // listener. One edit to them reaches the view-model handler and also updates the
            // LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCompanyName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.mCallback36, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputCompanyNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputContactName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputContactNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputContactNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.mCallback38, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputContactNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmailAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.mCallback37, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputState, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.mCallback39, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputStateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputTaxLabel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTaxLabelandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputTaxNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTaxNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUpiId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputUpiIdandroidTextAttrChanged);

            // Hints are read from resources, passed through LocaleUtil.translate and set only in a
            // full-invalidation pass. Anything that should change them needs another
            // invalidateAll.
            this.mboundView11.setHint(LocaleUtil.translate(this.mboundView11.getResources().getString(R.string.business_phone_no_hint)));
            this.mboundView13.setHint(LocaleUtil.translate(this.mboundView13.getResources().getString(R.string.business_address_line1_hint)));
            this.mboundView15.setHint(LocaleUtil.translate(this.mboundView15.getResources().getString(R.string.business_address_line2_hint)));
            this.mboundView17.setHint(LocaleUtil.translate(this.mboundView17.getResources().getString(R.string.business_address_line3_hint)));
            this.mboundView19.setHint(LocaleUtil.translate(this.mboundView19.getResources().getString(R.string.business_address_other_info_hint)));
            // mboundView20 receives only an inverse listener, which writes to OtherInfo. It has no
            // callback, unlike the four watched fields above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView20, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView20androidTextAttrChanged);
            this.mboundView21.setHint(LocaleUtil.translate(this.mboundView21.getResources().getString(R.string.business_tax_label_hint)));
            this.mboundView23.setHint(LocaleUtil.translate(this.mboundView23.getResources().getString(R.string.business_tax_number_hint)));
            this.mboundView27.setHint(LocaleUtil.translate(this.mboundView27.getResources().getString(R.string.business_category_hint)));
            this.mboundView29.setHint(LocaleUtil.translate(this.mboundView29.getResources().getString(R.string.business_bank_info_hint)));
            this.mboundView31.setHint(LocaleUtil.translate(this.mboundView31.getResources().getString(R.string.business_upi_id_hint)));
            this.mboundView5.setHint(LocaleUtil.translate(this.mboundView5.getResources().getString(R.string.business_name_hint)));
            this.mboundView7.setHint(LocaleUtil.translate(this.mboundView7.getResources().getString(R.string.business_contact_name_hint)));
            this.mboundView9.setHint(LocaleUtil.translate(this.mboundView9.getResources().getString(R.string.business_email_hint)));
            // textInputState is the superclass's wrapper around inputState. Its hint is set in the
            // same pass as the other wrappers.
            this.textInputState.setHint(LocaleUtil.translate(this.textInputState.getResources().getString(R.string.business_state_hint)));
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            // Address2 is written only under its own bit 0x10 or a view-model or full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputAddress2, businessViewModelAddress2Value);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputAddress3, businessViewModelAddress3Value);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            // The BankInfo value goes into inputBankAccountName, the same pairing that its inverse
            // listener writes back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputBankAccountName, businessViewModelBankInfoValue);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            // Name fills inputCompanyName. Setting text here also fires the field's watcher, but
            // the early return in setText for unchanged text keeps the echo of a user's own edit
            // from doing so.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputCompanyName, businessViewModelNameValue);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputContactName, businessViewModelContactNameValue);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            // PhoneNo fills inputContactNo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputContactNo, businessViewModelPhoneNoValue);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmailAddress, businessViewModelEmailValue);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            // StateName fills inputState.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputState, businessViewModelStateNameValue);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTaxLabel, businessViewModelTaxLabelValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTaxNumber, businessViewModelTaxNumberValue);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            // UpiId fills inputUpiId under bit 0x2 or a view-model or full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputUpiId, businessViewModelUpiIdValue);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // OtherInfo fills mboundView20. It is the last view written in a pass; the order of
            // these writes carries no dependency.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, businessViewModelOtherInfoValue);
        }
    }
    /**
     * Dispatch target for the five OnTextChanged callbacks. sourceId picks the view-model handler,
     * and only the new text (callbackArg_0) is passed on, with the start, before and count
     * arguments dropped. With no view model set, the change is ignored.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // businessViewModel.onNameTextChanged(CharSequence)
        com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModelOnNameTextChangedStringCallbackArg0 = null;
        // businessViewModel.onEmailTextChanged(CharSequence)
        com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModelOnEmailTextChangedStringCallbackArg0 = null;
        // businessViewModel
        com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModel = mBusinessViewModel;
        // businessViewModel != null
        boolean businessViewModelJavaLangObjectNull = false;
        // businessViewModel.onStateTextChanged(CharSequence)
        com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModelOnStateTextChangedStringCallbackArg0 = null;
        // businessViewModel.onBusinessCategoryTextChanged(CharSequence)
        com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModelOnBusinessCategoryTextChangedStringCallbackArg0 = null;
        // businessViewModel.onPhoneNoTextChanged(CharSequence)
        com.seldavik.quotationpro.ui.business.BusinessViewModel businessViewModelOnPhoneNoTextChangedStringCallbackArg0 = null;


        // An id outside 1 to 5 matches no case and does nothing.
        switch(sourceId) {
            // Id 1 comes from mCallback36 on inputCompanyName.
            case 1: {
                businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
                if (businessViewModelJavaLangObjectNull) {
                    businessViewModelOnNameTextChangedStringCallbackArg0 = businessViewModel;


                    businessViewModelOnNameTextChangedStringCallbackArg0.onNameTextChanged(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mCallback37 on inputEmailAddress.
            case 2: {
                businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
                if (businessViewModelJavaLangObjectNull) {
                    businessViewModelOnEmailTextChangedStringCallbackArg0 = businessViewModel;


                    businessViewModelOnEmailTextChangedStringCallbackArg0.onEmailTextChanged(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from mCallback38 on inputContactNo and goes to the phone-number handler.
            case 3: {
                businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
                if (businessViewModelJavaLangObjectNull) {
                    businessViewModelOnPhoneNoTextChangedStringCallbackArg0 = businessViewModel;


                    businessViewModelOnPhoneNoTextChangedStringCallbackArg0.onPhoneNoTextChanged(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from mCallback39 on inputState.
            case 4: {
                businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
                if (businessViewModelJavaLangObjectNull) {
                    businessViewModelOnStateTextChangedStringCallbackArg0 = businessViewModel;


                    businessViewModelOnStateTextChangedStringCallbackArg0.onStateTextChanged(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from mCallback40 on inputBusinessCategory. It is that field's only link
            // to the view model.
            case 5: {
                businessViewModelJavaLangObjectNull = (businessViewModel) != (null);
                if (businessViewModelJavaLangObjectNull) {
                    businessViewModelOnBusinessCategoryTextChangedStringCallbackArg0 = businessViewModel;


                    businessViewModelOnBusinessCategoryTextChangedStringCallbackArg0.onBusinessCategoryTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }

}
