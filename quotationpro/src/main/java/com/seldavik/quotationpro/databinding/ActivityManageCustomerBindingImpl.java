/*
 * Binds the customer edit screen's views to a ManageCustomerViewModel held in mCustomerViewModel,
 * carrying text in both directions and showing progress for three requests. Values reach the views
 * through executeBindings, which observes fourteen LiveData objects from the view model under
 * local field ids 0 to 13. Each change reported to onFieldChange sets one bit in mDirtyFlags and
 * asks for a rebind, and the next executeBindings pass rereads only the flagged values. Edits
 * travel back through ten InverseBindingListener fields that write the text into the matching
 * MutableLiveData, while five OnTextChanged callbacks forward raw text to view model handlers
 * through _internalCallbackOnTextChanged. Bit 14 marks a new view model and bit 15 a full
 * invalidation; every read mask includes both, so either bit refreshes every value, but only bit
 * 15 attaches the text watchers and sets the hints.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

/**
 * Implements OnTextChanged.Listener so the five callback objects built in the constructor can hand
 * their events back to _internalCallbackOnTextChanged, together with the source id each one was
 * created with.
 */
public class ActivityManageCustomerBindingImpl extends ActivityManageCustomerBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

    /**
     * No included layouts exist here, so null is what the public constructor passes to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static block below and shared by every instance; it only tells
     * mapBindings which array slot receives each view that is found by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // adContainerView goes to slot 29, llUpdateCustomer to 30 and rlRemoveCustomer to 31. The
        // private constructor casts these slots to RelativeLayout, LinearLayout and
        // RelativeLayout, so a slot number and its cast must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adContainerView, 29);
        sViewsWithIds.put(R.id.llUpdateCustomer, 30);
        sViewsWithIds.put(R.id.rlRemoveCustomer, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN field holds the view captured in slot N of the bindings array, and slot 0
     * is the root LinearLayout. These are views the constructor does not hand to the superclass,
     * so only this class reaches them.
     */
    @NonNull
    private final android.widget.EditText mboundView10;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView11;
    @NonNull
    private final android.widget.EditText mboundView12;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView13;
    @NonNull
    private final android.widget.EditText mboundView14;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView15;
    @NonNull
    private final android.widget.EditText mboundView16;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView21;
    /**
     * The three progress bars in slots 24, 26 and 28 belong to the add, remove and update results
     * in that order; executeBindings sets each one to VISIBLE or GONE from its result's loading
     * state.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView24;
    @NonNull
    private final android.widget.ProgressBar mboundView26;
    @NonNull
    private final android.widget.ProgressBar mboundView28;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView7;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView9;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback49;
    /**
     * The number inside each OnTextChanged constructor call is the source id that
     * _internalCallbackOnTextChanged switches on, so mCallback46 through mCallback50 carry ids 1
     * through 5. They are created once and attached only in the bit-15 pass of executeBindings.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback47;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback50;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback48;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback46;
    // inverse binding listeners
    private androidx.databinding.InverseBindingListener inputDeliveryAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of inputDeliveryAddress changes, as reported by the watcher attached
        // in the full-invalidation pass. It copies the current text into deliveryAddress with
        // setValue, which under the LiveData rule must run on the main thread. The observer under
        // local field id 11 then sets bit 0x800, and the next pass writes the same text back; the
        // adapter's setText leaves a view alone when its text is unchanged, which ends the loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.deliveryAddress.getValue()
            //         is viewModel.deliveryAddress.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputDeliveryAddress);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel viewModel = mCustomerViewModel;
            // viewModel.deliveryAddress != null
            boolean viewModelDeliveryAddressJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.deliveryAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeliveryAddress = null;

            // The view model was read once into a local above, so a concurrent
            // setCustomerViewModel cannot swap it between this null check and the call. With no
            // view model bound yet, the typed text is dropped and stays only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDeliveryAddress = viewModel.getDeliveryAddress();

                viewModelDeliveryAddressJavaLangObjectNull = (viewModelDeliveryAddress) != (null);
                // A view model whose getDeliveryAddress returns null also drops the edit, because
                // nothing creates a LiveData here.
                if (viewModelDeliveryAddressJavaLangObjectNull) {

                    // The value written is the view's whole text as a String from getTextString,
                    // not only the range that changed.
                    viewModelDeliveryAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for inputEmail, writing into the email LiveData that executeBindings
     * observes as local field id 10 (bit 0x400). inputEmail has no OnTextChanged callback, so this
     * listener is the only path from its text to the view model.
     */
    private androidx.databinding.InverseBindingListener inputEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmail);
            // localize variables for thread safety
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel viewModel = mCustomerViewModel;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {

                    // setValue notifies observers immediately, this binding among them, which sets
                    // bit 0x400 and requests a rebind; executeBindings then reads email back and
                    // calls setText on inputEmail with the same string.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for inputName and the name LiveData (local field id 6, bit 0x40). inputName
     * also carries mCallback46 on the same watcher, so one keystroke both calls onNameTextChanged
     * through source id 1 and reaches this listener.
     */
    private androidx.databinding.InverseBindingListener inputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputName);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel viewModel = mCustomerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;

            // The same null guard as in the other inverse listeners applies: without a view model,
            // or with a null name LiveData, nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {

                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for inputPhone and phoneNo (local field id 12, bit 0x1000). Its companion
     * callback mCallback48 has source id 3 and calls onPhoneNoTextChanged.
     */
    private androidx.databinding.InverseBindingListener inputPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNo.getValue()
            //         is viewModel.phoneNo.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPhone);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel viewModel = mCustomerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNo != null
            boolean viewModelPhoneNoJavaLangObjectNull = false;
            // viewModel.phoneNo
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNo = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneNo = viewModel.getPhoneNo();

                viewModelPhoneNoJavaLangObjectNull = (viewModelPhoneNo) != (null);
                if (viewModelPhoneNoJavaLangObjectNull) {

                    viewModelPhoneNo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for inputState, writing into stateName (local field id 7, bit 0x80). The
     * callback on the same view, mCallback50 with source id 5, calls onStateCodeTextChanged
     * instead, so the two paths from this view reach different members of the view model.
     */
    private androidx.databinding.InverseBindingListener inputStateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.stateName.getValue()
            //         is viewModel.stateName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputState);
            // localize variables for thread safety
            // viewModel.stateName != null
            boolean viewModelStateNameJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel viewModel = mCustomerViewModel;
            // viewModel.stateName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStateName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelStateName = viewModel.getStateName();

                viewModelStateNameJavaLangObjectNull = (viewModelStateName) != (null);
                if (viewModelStateNameJavaLangObjectNull) {

                    viewModelStateName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for inputTaxNumber and taxNumber (local field id 4, bit 0x10). It is paired
     * with mCallback49, whose source id 4 calls onTaxNumberTextChanged.
     */
    private androidx.databinding.InverseBindingListener inputTaxNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.taxNumber.getValue()
            //         is viewModel.taxNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputTaxNumber);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel viewModel = mCustomerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.taxNumber != null
            boolean viewModelTaxNumberJavaLangObjectNull = false;
            // viewModel.taxNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTaxNumber = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTaxNumber = viewModel.getTaxNumber();

                viewModelTaxNumberJavaLangObjectNull = (viewModelTaxNumber) != (null);
                if (viewModelTaxNumberJavaLangObjectNull) {

                    viewModelTaxNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for the EditText in slot 10, bound to address1 (local field id 9, bit
     * 0x200). That view has no superclass field, so only this listener and the setText call
     * guarded by 0xc200 touch its text.
     */
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address1.getValue()
            //         is viewModel.address1.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel viewModel = mCustomerViewModel;
            // viewModel.address1 != null
            boolean viewModelAddress1JavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address1
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAddress1 = viewModel.getAddress1();

                viewModelAddress1JavaLangObjectNull = (viewModelAddress1) != (null);
                if (viewModelAddress1JavaLangObjectNull) {

                    viewModelAddress1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for the EditText in slot 12, bound to address2 (local field id 13, bit
     * 0x2000). Its masks in executeBindings are 0xe000, which is 0x8000, 0x4000 and 0x2000
     * combined.
     */
    private androidx.databinding.InverseBindingListener mboundView12androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address2.getValue()
            //         is viewModel.address2.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            // localize variables for thread safety
            // viewModel.address2 != null
            boolean viewModelAddress2JavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel viewModel = mCustomerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address2
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress2 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAddress2 = viewModel.getAddress2();

                viewModelAddress2JavaLangObjectNull = (viewModelAddress2) != (null);
                if (viewModelAddress2JavaLangObjectNull) {

                    viewModelAddress2.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for the EditText in slot 14 and address3 (local field id 2, bit 0x4). Like
     * the other address fields, this view has no OnTextChanged callback.
     */
    private androidx.databinding.InverseBindingListener mboundView14androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address3.getValue()
            //         is viewModel.address3.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView14);
            // localize variables for thread safety
            // viewModel
            com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel viewModel = mCustomerViewModel;
            // viewModel.address3 != null
            boolean viewModelAddress3JavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address3
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress3 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAddress3 = viewModel.getAddress3();

                viewModelAddress3JavaLangObjectNull = (viewModelAddress3) != (null);
                if (viewModelAddress3JavaLangObjectNull) {

                    viewModelAddress3.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for the EditText in slot 16 and otherInfo (local field id 5, bit 0x20). Its
     * text is read back under mask 0xc020.
     */
    private androidx.databinding.InverseBindingListener mboundView16androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otherInfo.getValue()
            //         is viewModel.otherInfo.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView16);
            // localize variables for thread safety
            // viewModel.otherInfo != null
            boolean viewModelOtherInfoJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel viewModel = mCustomerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.otherInfo
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtherInfo = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOtherInfo = viewModel.getOtherInfo();

                viewModelOtherInfoJavaLangObjectNull = (viewModelOtherInfo) != (null);
                if (viewModelOtherInfoJavaLangObjectNull) {

                    viewModelOtherInfo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for the EditText in slot 4 and companyName (local field id 1, bit 0x2).
     * This is the only slot-numbered EditText that also has an OnTextChanged callback:
     * mCallback47, with source id 2, calls onCompanyNameTextChanged.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.companyName.getValue()
            //         is viewModel.companyName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel viewModel = mCustomerViewModel;
            // viewModel.companyName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCompanyName = null;
            // viewModel.companyName != null
            boolean viewModelCompanyNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCompanyName = viewModel.getCompanyName();

                viewModelCompanyNameJavaLangObjectNull = (viewModelCompanyName) != (null);
                if (viewModelCompanyNameJavaLangObjectNull) {

                    viewModelCompanyName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 32-slot array, slots 0 to 31. Tagged
     * views go to the slot their tag names, and the three id-mapped views go to 29, 30 and 31 from
     * sViewsWithIds. Any change to the bound views means changing the slot count and every index
     * in the private constructor together.
     */
    public ActivityManageCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and casts each slot to its view type. A slot holding a different
     * type fails here with a ClassCastException when the binding is created.
     */
    private ActivityManageCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 14 is the number of local field ids the base class tracks for observed
        // LiveData, matching cases 0 to 13 in onFieldChange and the fourteen registrations in
        // executeBindings. The views that follow fill the superclass fields in the order its
        // constructor declares.
        super(bindingComponent, root, 14
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[27]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[18]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            );
        // Clearing each captured view's tag releases the tag that mapBindings read, leaving it
        // free for other uses of View.setTag. Slots 29 to 31 were found by id, and their tags are
        // not touched.
        this.btnAddCustomer.setTag(null);
        this.btnRemoveCustomer.setTag(null);
        this.btnUpdateCustomer.setTag(null);
        this.inputDeliveryAddress.setTag(null);
        this.inputEmail.setTag(null);
        this.inputName.setTag(null);
        this.inputPhone.setTag(null);
        this.inputState.setTag(null);
        this.inputTaxNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.textfield.TextInputLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.google.android.material.textfield.TextInputLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.EditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.google.android.material.textfield.TextInputLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.EditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView21 = (com.google.android.material.textfield.TextInputLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView24 = (android.widget.ProgressBar) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.ProgressBar) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.ProgressBar) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.google.android.material.textfield.TextInputLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.textInputName.setTag(null);
        this.textInputState.setTag(null);
        this.textInputTaxNumber.setTag(null);
        // setRootTag stores this binding on the root view, so the library's lookup from a view
        // back to its binding can find it.
        setRootTag(root);
        // listeners
        mCallback49 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 4);
        // Each callback gets this binding and a source id. The ids 1 to 5 must stay in step with
        // the cases in _internalCallbackOnTextChanged, or a text change would reach no handler or
        // the wrong one.
        mCallback47 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
        mCallback50 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 5);
        mCallback48 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 3);
        mCallback46 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
        // The initializer on mDirtyFlags has already set all 64 bits, because field initializers
        // run right after the super call. invalidateAll replaces that with bit 15 alone and
        // schedules the first executeBindings, which attaches watchers, sets hints and reads every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops any pending field bits. Nothing is lost,
                // because bit 15 is in every mask executeBindings tests, so the next pass rereads
                // all fourteen values and also redoes the hints and watchers that no other bit
                // reaches.
                mDirtyFlags = 0x8000L;
        }
        // requestRebind is called after the lock is released; executeBindings takes the same lock
        // to read and clear the flags.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. Right after construction that is bit 15,
     * until the first executeBindings clears it. There are no included bindings to ask as well,
     * since sIncludes is null.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when the variable is set by its id instead of through
     * setCustomerViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only id this binding accepts. The cast throws a ClassCastException if the
        // object is not a ManageCustomerViewModel, while null passes through and clears the view
        // model.
        if (2 == variableId) {
            setCustomerViewModel((com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel) variable);
        }
        else {
            // Any other id is refused with false and leaves the binding untouched, so the caller
            // can tell the variable does not belong here.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and marks bit 14. All read masks include 0x4000, so the next pass
     * rereads every LiveData from the new model and re-registers its observers; for example,
     * 0x4000 & 0xc002 is nonzero, so companyName is read again. Hints and watchers are not redone,
     * because they need bit 15.
     */
    @Override
    public void setCustomerViewModel(@Nullable com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel CustomerViewModel) {
        // The field is set before the flag. The inverse listeners and callbacks read it when they
        // fire, so new edits go to the new model at once, even before the rebind runs.
        this.mCustomerViewModel = CustomerViewModel;
        synchronized(this) {
            // ORing keeps any field bits already pending from observed LiveData.
            mDirtyFlags |= 0x4000L;
        }
        // Notifies property observers of this binding, using the same id that setVariable accepts.
        notifyPropertyChanged(2);
        // Schedules executeBindings, called after the lock is released as in invalidateAll.
        super.requestRebind();
    }

    /**
     * Called by the base class when a LiveData registered under localFieldId reports a change.
     * Each id dispatches to a handler that sets that field's dirty bit, so id N maps to bit 1 <<
     * N; for example, id 12 (phoneNo) sets 0x1000.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each cast matches the LiveData type that executeBindings registers under the same id, so
        // an id and its registration must change together.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomerViewModelAddCustomerResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer>>>) object, fieldId);
            case 1 :
                return onChangeCustomerViewModelCompanyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCustomerViewModelAddress3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCustomerViewModelRemoveCustomerResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.RemoveCustomer>>>) object, fieldId);
            case 4 :
                return onChangeCustomerViewModelTaxNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeCustomerViewModelOtherInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeCustomerViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeCustomerViewModelStateName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeCustomerViewModelUpdateCustomerResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer>>>) object, fieldId);
            case 9 :
                return onChangeCustomerViewModelAddress1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeCustomerViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeCustomerViewModelDeliveryAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeCustomerViewModelPhoneNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeCustomerViewModelAddress2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 13 are never registered here; for them no bit is set, and false tells
        // the base class no rebind is needed.
        return false;
    }
    /**
     * Handler for local field id 0, the add result. On a BR._all notification it ORs in bit 0x1,
     * which makes the 0xc001 group recompute the add button text and its progress bar visibility.
     */
    private boolean onChangeCustomerViewModelAddCustomerResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer>>> CustomerViewModelAddCustomerResult, int fieldId) {
        // Only BR._all marks the field dirty; any other field id returns false and leaves the
        // flags as they were.
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * companyName, local field id 1: bit 0x2 makes the next pass read the value and set the text
     * of the EditText in slot 4.
     */
    private boolean onChangeCustomerViewModelCompanyName(androidx.lifecycle.MutableLiveData<java.lang.String> CustomerViewModelCompanyName, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * address3, local field id 2: bit 0x4 refreshes the EditText in slot 14.
     */
    private boolean onChangeCustomerViewModelAddress3(androidx.lifecycle.MutableLiveData<java.lang.String> CustomerViewModelAddress3, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Removal result, local field id 3: bit 0x8 drives the remove button text and the progress bar
     * in slot 26.
     */
    private boolean onChangeCustomerViewModelRemoveCustomerResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.RemoveCustomer>>> CustomerViewModelRemoveCustomerResult, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * taxNumber, local field id 4: bit 0x10 refreshes inputTaxNumber.
     */
    private boolean onChangeCustomerViewModelTaxNumber(androidx.lifecycle.MutableLiveData<java.lang.String> CustomerViewModelTaxNumber, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * otherInfo, local field id 5: bit 0x20 refreshes the EditText in slot 16.
     */
    private boolean onChangeCustomerViewModelOtherInfo(androidx.lifecycle.MutableLiveData<java.lang.String> CustomerViewModelOtherInfo, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * name, local field id 6: bit 0x40 refreshes inputName.
     */
    private boolean onChangeCustomerViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> CustomerViewModelName, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * stateName, local field id 7: bit 0x80 refreshes inputState.
     */
    private boolean onChangeCustomerViewModelStateName(androidx.lifecycle.MutableLiveData<java.lang.String> CustomerViewModelStateName, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Update result, local field id 8: bit 0x100 drives the update button text and the progress
     * bar in slot 28.
     */
    private boolean onChangeCustomerViewModelUpdateCustomerResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer>>> CustomerViewModelUpdateCustomerResult, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * address1, local field id 9: bit 0x200 refreshes the EditText in slot 10.
     */
    private boolean onChangeCustomerViewModelAddress1(androidx.lifecycle.MutableLiveData<java.lang.String> CustomerViewModelAddress1, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * email, local field id 10: bit 0x400 refreshes inputEmail.
     */
    private boolean onChangeCustomerViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> CustomerViewModelEmail, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * deliveryAddress, local field id 11: bit 0x800 refreshes inputDeliveryAddress.
     */
    private boolean onChangeCustomerViewModelDeliveryAddress(androidx.lifecycle.MutableLiveData<java.lang.String> CustomerViewModelDeliveryAddress, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * phoneNo, local field id 12: bit 0x1000 refreshes inputPhone.
     */
    private boolean onChangeCustomerViewModelPhoneNo(androidx.lifecycle.MutableLiveData<java.lang.String> CustomerViewModelPhoneNo, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * address2, local field id 13: bit 0x2000 refreshes the EditText in slot 12. This is the
     * highest LiveData bit, just below the view model bit 0x4000.
     */
    private boolean onChangeCustomerViewModelAddress2(androidx.lifecycle.MutableLiveData<java.lang.String> CustomerViewModelAddress2, int fieldId) {
        if (fieldId == com.seldavik.quotationpro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First, each group whose mask meets the snapshot
     * refreshes its LiveData registration and reads its value into locals; then the same masks
     * guard the writes to views. Values whose bits are clear stay null or 0 and are never written,
     * so unflagged views keep their text. For example, a snapshot of 0x400 reads only email and
     * calls setText on inputEmail alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the flags under one lock means a change reported
            // while this pass runs sets a fresh bit in mDirtyFlags and is applied by the next pass
            // instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once gives every group in this pass the same view model, even if
        // setCustomerViewModel runs meanwhile.
        com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel customerViewModel = mCustomerViewModel;
        java.lang.String customerViewModelAddCustomerResultBtnText = null;
        int customerViewModelAddCustomerResultViewVISIBLEViewGONE = 0;
        java.lang.String customerViewModelRemoveCustomerResultBtnText = null;
        int customerViewModelRemoveCustomerResultViewVISIBLEViewGONE = 0;
        java.lang.String customerViewModelUpdateCustomerResultBtnText = null;
        int customerViewModelUpdateCustomerResultViewVISIBLEViewGONE = 0;
        java.lang.String customerViewModelCompanyNameGetValue = null;
        java.lang.String customerViewModelAddress3GetValue = null;
        java.lang.String customerViewModelTaxNumberGetValue = null;
        java.lang.String customerViewModelOtherInfoGetValue = null;
        java.lang.String customerViewModelNameGetValue = null;
        java.lang.String customerViewModelStateNameGetValue = null;
        java.lang.String customerViewModelAddress1GetValue = null;
        java.lang.String customerViewModelEmailGetValue = null;
        java.lang.String customerViewModelDeliveryAddressGetValue = null;
        java.lang.String customerViewModelPhoneNoGetValue = null;
        java.lang.String customerViewModelAddress2GetValue = null;

        // 0xffff covers all sixteen mapped bits, and each inner mask is a subset of it, so this
        // test skips the read phase only when nothing is flagged.
        if ((dirtyFlags & 0xffffL) != 0) {

            // 0xc001 is bit 0 plus bits 14 and 15, so the add result is reread when it changes,
            // when the view model changes, or on a full invalidation.
            if ((dirtyFlags & 0xc001L) != 0) {

                    // read customerViewModel.addCustomerResult
                    androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer>>> customerViewModelAddCustomerResult = null;
                    if (customerViewModel != null) {
                        customerViewModelAddCustomerResult = customerViewModel.getAddCustomerResult();
                    }
                    // Points local field id 0 at the current addCustomerResult. With a null view
                    // model, null is passed, which drops the observer on any earlier LiveData
                    // under that id; a different LiveData instance replaces the old one.
                    updateLiveDataRegistration(0, customerViewModelAddCustomerResult);
                    // read customerViewModel.addCustomerResult.getValue()
                    com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer>> customerViewModelAddCustomerResultGetValue = null;
                    if (customerViewModelAddCustomerResult != null) {
                        customerViewModelAddCustomerResultGetValue = customerViewModelAddCustomerResult.getValue();
                    }
                    // read customerViewModel.addCustomerResult.getValue().status
                    com.seldavik.quotationpro.data.remote.Status customerViewModelAddCustomerResultStatus = null;
                    // Each link of the chain (view model, LiveData, value, status) is
                    // null-checked, and any null leaves loading false. Before any request, or with
                    // no view model, the progress bar is therefore GONE and the button shows its
                    // text.
                    if (customerViewModelAddCustomerResultGetValue != null) {
                        customerViewModelAddCustomerResultStatus = customerViewModelAddCustomerResultGetValue.getStatus();
                    }
                    // read customerViewModel.addCustomerResult.getValue().status.isLoading()
                    boolean customerViewModelAddCustomerResultLoading = false;
                    if (customerViewModelAddCustomerResultStatus != null) {
                        // Loading is true only when a non-null status reports isLoading.
                        customerViewModelAddCustomerResultLoading = customerViewModelAddCustomerResultStatus.isLoading();
                    }
            // Records in the local copy which side of the loading test was taken, using bits above
            // the sixteen mapped flags. These bits are not stored back into mDirtyFlags.
            if((dirtyFlags & 0xc001L) != 0) {
                if(customerViewModelAddCustomerResultLoading) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

                    // read loading ? View.VISIBLE : View.GONE
                    customerViewModelAddCustomerResultViewVISIBLEViewGONE = ((customerViewModelAddCustomerResultLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !loading
                    boolean customerViewModelAddCustomerResultNotLoading = !customerViewModelAddCustomerResultLoading;
            if((dirtyFlags & 0xc001L) != 0) {
                if(customerViewModelAddCustomerResultNotLoading) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                    // the button text is hidden while the request is loading
                    customerViewModelAddCustomerResultBtnText = ((customerViewModelAddCustomerResultNotLoading) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnAddCustomer.getResources().getString(R.string.manage_customer_button_add))) : (""));
            }

        // companyName group: 0xc002 is bit 1 with bits 14 and 15. It re-registers local field id 1
        // before reading, so observation follows whichever MutableLiveData the current view model
        // returns.
        if ((dirtyFlags & 0xc002L) != 0) {

                    // read customerViewModel.companyName
                    androidx.lifecycle.MutableLiveData<java.lang.String> customerViewModelCompanyName = null;
                    if (customerViewModel != null) {
                        customerViewModelCompanyName = customerViewModel.getCompanyName();
                    }
                    updateLiveDataRegistration(1, customerViewModelCompanyName);

                    // read customerViewModel.companyName.getValue()
                    if (customerViewModelCompanyName != null) {
                        // A null LiveData leaves the local null, and the later setText on the
                        // EditText in slot 4 receives that null.
                        customerViewModelCompanyNameGetValue = customerViewModelCompanyName.getValue();
                    }
            }

        // address3 group: mask 0xc004, local field id 2, written later to the EditText in slot 14.
        if ((dirtyFlags & 0xc004L) != 0) {

                    // read customerViewModel.address3
                    androidx.lifecycle.MutableLiveData<java.lang.String> customerViewModelAddress3 = null;
                    if (customerViewModel != null) {
                        customerViewModelAddress3 = customerViewModel.getAddress3();
                    }
                    updateLiveDataRegistration(2, customerViewModelAddress3);

                    // read customerViewModel.address3.getValue()
                    if (customerViewModelAddress3 != null) {
                        customerViewModelAddress3GetValue = customerViewModelAddress3.getValue();
                    }
            }

        // Removal result group: mask 0xc008, local field id 3. It uses the same null-checked chain
        // as the add result, ending with loading false when any link is null.
        if ((dirtyFlags & 0xc008L) != 0) {

                    // read customerViewModel.removeCustomerResult
                    androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.RemoveCustomer>>> customerViewModelRemoveCustomerResult = null;
                    if (customerViewModel != null) {
                        customerViewModelRemoveCustomerResult = customerViewModel.getRemoveCustomerResult();
                    }
                    updateLiveDataRegistration(3, customerViewModelRemoveCustomerResult);
                    // read customerViewModel.removeCustomerResult.getValue()
                    com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.RemoveCustomer>> customerViewModelRemoveCustomerResultGetValue = null;
                    if (customerViewModelRemoveCustomerResult != null) {
                        customerViewModelRemoveCustomerResultGetValue = customerViewModelRemoveCustomerResult.getValue();
                    }
                    // read customerViewModel.removeCustomerResult.getValue().status
                    com.seldavik.quotationpro.data.remote.Status customerViewModelRemoveCustomerResultStatus = null;
                    if (customerViewModelRemoveCustomerResultGetValue != null) {
                        customerViewModelRemoveCustomerResultStatus = customerViewModelRemoveCustomerResultGetValue.getStatus();
                    }
                    // read customerViewModel.removeCustomerResult.getValue().status.isLoading()
                    boolean customerViewModelRemoveCustomerResultLoading = false;
                    if (customerViewModelRemoveCustomerResultStatus != null) {
                        customerViewModelRemoveCustomerResultLoading = customerViewModelRemoveCustomerResultStatus.isLoading();
                    }
            if((dirtyFlags & 0xc008L) != 0) {
                if(customerViewModelRemoveCustomerResultLoading) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                    // read !loading
                    boolean customerViewModelRemoveCustomerResultNotLoading = !customerViewModelRemoveCustomerResultLoading;
                    // read loading ? View.VISIBLE : View.GONE
                    customerViewModelRemoveCustomerResultViewVISIBLEViewGONE = ((customerViewModelRemoveCustomerResultLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0xc008L) != 0) {
                if(customerViewModelRemoveCustomerResultNotLoading) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                    // While the removal status reports loading, this gives an empty button text
                    // and the progress bar in slot 26 gets VISIBLE. Once loading ends, the button
                    // shows the remove string resource passed through LocaleUtil.translate, and
                    // the bar gets GONE.
                    customerViewModelRemoveCustomerResultBtnText = ((customerViewModelRemoveCustomerResultNotLoading) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnRemoveCustomer.getResources().getString(R.string.manage_customer_button_remove))) : (""));
            }

        // taxNumber group: mask 0xc010, local field id 4, written later to inputTaxNumber.
        if ((dirtyFlags & 0xc010L) != 0) {

                    // read customerViewModel.taxNumber
                    androidx.lifecycle.MutableLiveData<java.lang.String> customerViewModelTaxNumber = null;
                    if (customerViewModel != null) {
                        customerViewModelTaxNumber = customerViewModel.getTaxNumber();
                    }
                    updateLiveDataRegistration(4, customerViewModelTaxNumber);

                    // read customerViewModel.taxNumber.getValue()
                    if (customerViewModelTaxNumber != null) {
                        customerViewModelTaxNumberGetValue = customerViewModelTaxNumber.getValue();
                    }
            }

        // otherInfo group: mask 0xc020, local field id 5, written later to the EditText in slot
        // 16.
        if ((dirtyFlags & 0xc020L) != 0) {

                    // read customerViewModel.otherInfo
                    androidx.lifecycle.MutableLiveData<java.lang.String> customerViewModelOtherInfo = null;
                    if (customerViewModel != null) {
                        customerViewModelOtherInfo = customerViewModel.getOtherInfo();
                    }
                    updateLiveDataRegistration(5, customerViewModelOtherInfo);

                    // read customerViewModel.otherInfo.getValue()
                    if (customerViewModelOtherInfo != null) {
                        customerViewModelOtherInfoGetValue = customerViewModelOtherInfo.getValue();
                    }
            }

        // name group: mask 0xc040, local field id 6, written later to inputName.
        if ((dirtyFlags & 0xc040L) != 0) {

                    // read customerViewModel.name
                    androidx.lifecycle.MutableLiveData<java.lang.String> customerViewModelName = null;
                    if (customerViewModel != null) {
                        customerViewModelName = customerViewModel.getName();
                    }
                    updateLiveDataRegistration(6, customerViewModelName);

                    // read customerViewModel.name.getValue()
                    if (customerViewModelName != null) {
                        customerViewModelNameGetValue = customerViewModelName.getValue();
                    }
            }

        // stateName group: mask 0xc080, local field id 7, written later to inputState.
        if ((dirtyFlags & 0xc080L) != 0) {

                    // read customerViewModel.stateName
                    androidx.lifecycle.MutableLiveData<java.lang.String> customerViewModelStateName = null;
                    if (customerViewModel != null) {
                        customerViewModelStateName = customerViewModel.getStateName();
                    }
                    updateLiveDataRegistration(7, customerViewModelStateName);

                    // read customerViewModel.stateName.getValue()
                    if (customerViewModelStateName != null) {
                        customerViewModelStateNameGetValue = customerViewModelStateName.getValue();
                    }
            }

        // Update result group: mask 0xc100, local field id 8, feeding btnUpdateCustomer and the
        // progress bar in slot 28.
        if ((dirtyFlags & 0xc100L) != 0) {

                    // read customerViewModel.updateCustomerResult
                    androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer>>> customerViewModelUpdateCustomerResult = null;
                    if (customerViewModel != null) {
                        customerViewModelUpdateCustomerResult = customerViewModel.getUpdateCustomerResult();
                    }
                    // Registration comes before the getValue read, so a LiveData swapped in by a
                    // new view model is observed before its first value is shown.
                    updateLiveDataRegistration(8, customerViewModelUpdateCustomerResult);
                    // read customerViewModel.updateCustomerResult.getValue()
                    com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer>> customerViewModelUpdateCustomerResultGetValue = null;
                    if (customerViewModelUpdateCustomerResult != null) {
                        customerViewModelUpdateCustomerResultGetValue = customerViewModelUpdateCustomerResult.getValue();
                    }
                    // read customerViewModel.updateCustomerResult.getValue().status
                    com.seldavik.quotationpro.data.remote.Status customerViewModelUpdateCustomerResultStatus = null;
                    if (customerViewModelUpdateCustomerResultGetValue != null) {
                        customerViewModelUpdateCustomerResultStatus = customerViewModelUpdateCustomerResultGetValue.getStatus();
                    }
                    // read customerViewModel.updateCustomerResult.getValue().status.isLoading()
                    boolean customerViewModelUpdateCustomerResultLoading = false;
                    if (customerViewModelUpdateCustomerResultStatus != null) {
                        customerViewModelUpdateCustomerResultLoading = customerViewModelUpdateCustomerResultStatus.isLoading();
                    }
            if((dirtyFlags & 0xc100L) != 0) {
                if(customerViewModelUpdateCustomerResultLoading) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                    // read loading ? View.VISIBLE : View.GONE
                    customerViewModelUpdateCustomerResultViewVISIBLEViewGONE = ((customerViewModelUpdateCustomerResultLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !loading
                    boolean customerViewModelUpdateCustomerResultNotLoading = !customerViewModelUpdateCustomerResultLoading;
            if((dirtyFlags & 0xc100L) != 0) {
                if(customerViewModelUpdateCustomerResultNotLoading) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                    // The string is fetched from btnUpdateCustomer's resources on every pass this
                    // mask hits, so a changed translation appears on the next such pass.
                    customerViewModelUpdateCustomerResultBtnText = ((customerViewModelUpdateCustomerResultNotLoading) ? (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnUpdateCustomer.getResources().getString(R.string.manage_customer_button_update))) : (""));
            }

        // address1 group: mask 0xc200, local field id 9, written later to the EditText in slot 10.
        if ((dirtyFlags & 0xc200L) != 0) {

                    // read customerViewModel.address1
                    androidx.lifecycle.MutableLiveData<java.lang.String> customerViewModelAddress1 = null;
                    if (customerViewModel != null) {
                        customerViewModelAddress1 = customerViewModel.getAddress1();
                    }
                    updateLiveDataRegistration(9, customerViewModelAddress1);

                    // read customerViewModel.address1.getValue()
                    if (customerViewModelAddress1 != null) {
                        customerViewModelAddress1GetValue = customerViewModelAddress1.getValue();
                    }
            }

        // email group: mask 0xc400, local field id 10, written later to inputEmail.
        if ((dirtyFlags & 0xc400L) != 0) {

                    // read customerViewModel.email
                    androidx.lifecycle.MutableLiveData<java.lang.String> customerViewModelEmail = null;
                    if (customerViewModel != null) {
                        customerViewModelEmail = customerViewModel.getEmail();
                    }
                    updateLiveDataRegistration(10, customerViewModelEmail);

                    // read customerViewModel.email.getValue()
                    if (customerViewModelEmail != null) {
                        customerViewModelEmailGetValue = customerViewModelEmail.getValue();
                    }
            }

        // deliveryAddress group: mask 0xc800, local field id 11, written later to
        // inputDeliveryAddress.
        if ((dirtyFlags & 0xc800L) != 0) {

                    // read customerViewModel.deliveryAddress
                    androidx.lifecycle.MutableLiveData<java.lang.String> customerViewModelDeliveryAddress = null;
                    if (customerViewModel != null) {
                        customerViewModelDeliveryAddress = customerViewModel.getDeliveryAddress();
                    }
                    updateLiveDataRegistration(11, customerViewModelDeliveryAddress);

                    // read customerViewModel.deliveryAddress.getValue()
                    if (customerViewModelDeliveryAddress != null) {
                        customerViewModelDeliveryAddressGetValue = customerViewModelDeliveryAddress.getValue();
                    }
            }

        // phoneNo group: 0xd000 is 0x1000 with 0x4000 and 0x8000. The leading hex digit reads d
        // rather than c because bit 12 falls in the same digit as bits 14 and 15.
        if ((dirtyFlags & 0xd000L) != 0) {

                    // read customerViewModel.phoneNo
                    androidx.lifecycle.MutableLiveData<java.lang.String> customerViewModelPhoneNo = null;
                    if (customerViewModel != null) {
                        customerViewModelPhoneNo = customerViewModel.getPhoneNo();
                    }
                    updateLiveDataRegistration(12, customerViewModelPhoneNo);

                    // read customerViewModel.phoneNo.getValue()
                    if (customerViewModelPhoneNo != null) {
                        customerViewModelPhoneNoGetValue = customerViewModelPhoneNo.getValue();
                    }
            }

        // address2 group: 0xe000 puts bit 13 in the same top hex digit as bits 14 and 15.
        if ((dirtyFlags & 0xe000L) != 0) {

                    // read customerViewModel.address2
                    androidx.lifecycle.MutableLiveData<java.lang.String> customerViewModelAddress2 = null;
                    if (customerViewModel != null) {
                        customerViewModelAddress2 = customerViewModel.getAddress2();
                    }
                    updateLiveDataRegistration(13, customerViewModelAddress2);

                    // read customerViewModel.address2.getValue()
                    if (customerViewModelAddress2 != null) {
                        customerViewModelAddress2GetValue = customerViewModelAddress2.getValue();
                    }
            }
        }

        // The write phase begins here. Each block uses the same mask as its read group, so a view
        // is written only in passes that computed its value; the add button text and the slot 24
        // bar change together.
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddCustomer, customerViewModelAddCustomerResultBtnText);
            // The bar is VISIBLE only while loading, the opposite of the button text, which is
            // empty only while loading.
            this.mboundView24.setVisibility(customerViewModelAddCustomerResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRemoveCustomer, customerViewModelRemoveCustomerResultBtnText);
            this.mboundView26.setVisibility(customerViewModelRemoveCustomerResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUpdateCustomer, customerViewModelUpdateCustomerResultBtnText);
            this.mboundView28.setVisibility(customerViewModelUpdateCustomerResultViewVISIBLEViewGONE);
        }
        // On the first pass this text is written before the watchers in the bit-15 block are
        // attached, so this initial write does not run through
        // inputDeliveryAddressandroidTextAttrChanged.
        if ((dirtyFlags & 0xc800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputDeliveryAddress, customerViewModelDeliveryAddressGetValue);
        }
        // Bit 15 is never set by onFieldChange or setCustomerViewModel, so this block runs on the
        // first pass and after each invalidateAll. A new view model does not need it, because the
        // callbacks and inverse listeners read mCustomerViewModel when they fire.
        if ((dirtyFlags & 0x8000L) != 0) {

            // setTextWatcher replaces any watcher the adapter attached to the same view earlier,
            // so repeated invalidateAll calls do not stack watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDeliveryAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputDeliveryAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailandroidTextAttrChanged);
            // inputName gets mCallback46 and its inverse listener on one watcher, so each
            // keystroke calls onNameTextChanged and also updates the name LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback46, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback48, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputState, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback50, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputStateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputTaxNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback49, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTaxNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);

            // Hints go on the TextInputLayout wrappers from string resources passed through
            // LocaleUtil.translate. Only bit 15 reaches this code, so a new translation appears
            // only after invalidateAll.
            this.mboundView11.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView11.getResources().getString(R.string.manage_customer_address2_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);

            this.mboundView13.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView13.getResources().getString(R.string.manage_customer_address3_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView14, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView14androidTextAttrChanged);

            this.mboundView15.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView15.getResources().getString(R.string.manage_customer_other_info_hint)));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView16, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView16androidTextAttrChanged);

            this.mboundView21.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView21.getResources().getString(R.string.manage_customer_delivery_address_hint)));

            this.mboundView3.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView3.getResources().getString(R.string.manage_customer_company_name_hint)));
            // The EditText in slot 4 gets mCallback47 alongside its inverse listener, so company
            // name edits reach both onCompanyNameTextChanged and the companyName LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback47, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);

            this.mboundView5.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView5.getResources().getString(R.string.manage_customer_email_hint)));

            this.mboundView7.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView7.getResources().getString(R.string.manage_customer_contact_number_hint)));

            this.mboundView9.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView9.getResources().getString(R.string.manage_customer_address1_hint)));

            // These three hints go to superclass fields; the other hints use the slot-numbered
            // wrappers held in this class.
            this.textInputName.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(textInputName.getResources().getString(R.string.manage_customer_first_name_hint)));

            this.textInputState.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(textInputState.getResources().getString(R.string.manage_customer_state_hint)));

            this.textInputTaxNumber.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(textInputTaxNumber.getResources().getString(R.string.manage_customer_tax_number_hint)));
        }
        // Unlike inputDeliveryAddress, whose text is written before the bit-15 block, this view
        // already has its watcher on the first pass. When the written text differs from the
        // current text, it also runs through inputEmailandroidTextAttrChanged.
        if ((dirtyFlags & 0xc400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmail, customerViewModelEmailGetValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, customerViewModelNameGetValue);
        }
        // phoneNo uses 0xd000 here as in its read group; if this mask were wider than the read
        // mask, a pass would write the null the local started with.
        if ((dirtyFlags & 0xd000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhone, customerViewModelPhoneNoGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputState, customerViewModelStateNameGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTaxNumber, customerViewModelTaxNumberGetValue);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, customerViewModelAddress1GetValue);
        }
        // The same pairing holds for address2: 0xe000 both here and in its read group.
        if ((dirtyFlags & 0xe000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, customerViewModelAddress2GetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, customerViewModelAddress3GetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, customerViewModelOtherInfoGetValue);
        }
        // The last write puts companyName into the EditText in slot 4, under 0xc002, the same mask
        // as its read group.
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, customerViewModelCompanyNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Dispatches on the source id fixed in the constructor: 1 is name, 2 company name, 3
        // phone, 4 tax number and 5 state code. Only the new text, callbackArg_0, reaches the view
        // model; the start, before and count arguments are dropped, and an id without a case does
        // nothing.
        switch(sourceId) {
            // Each case reads mCustomerViewModel into a local and skips the call when it is null,
            // so text typed before a view model is set stays in the view.
            case 1: {
                // viewModel
                com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel viewModel = mCustomerViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onNameTextChanged(callbackArg_0);
                }
                break;
            }
            // Source id 4 belongs to mCallback49 on inputTaxNumber.
            case 4: {
                // viewModel
                com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel viewModel = mCustomerViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTaxNumberTextChanged(callbackArg_0);
                }
                break;
            }
            // Source id 2 belongs to mCallback47 on the EditText in slot 4.
            case 2: {
                // viewModel
                com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel viewModel = mCustomerViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCompanyNameTextChanged(callbackArg_0);
                }
                break;
            }
            // Source id 5 belongs to mCallback50 on inputState. Its handler is
            // onStateCodeTextChanged, while the inverse listener on the same view writes
            // stateName.
            case 5: {
                // viewModel
                com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel viewModel = mCustomerViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onStateCodeTextChanged(callbackArg_0);
                }
                break;
            }
            // Source id 3 belongs to mCallback48 on inputPhone.
            case 3: {
                // viewModel
                com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel viewModel = mCustomerViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPhoneNoTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customerViewModel.addCustomerResult
        flag 1 (0x2L): customerViewModel.companyName
        flag 2 (0x4L): customerViewModel.address3
        flag 3 (0x8L): customerViewModel.removeCustomerResult
        flag 4 (0x10L): customerViewModel.taxNumber
        flag 5 (0x20L): customerViewModel.otherInfo
        flag 6 (0x40L): customerViewModel.name
        flag 7 (0x80L): customerViewModel.stateName
        flag 8 (0x100L): customerViewModel.updateCustomerResult
        flag 9 (0x200L): customerViewModel.address1
        flag 10 (0x400L): customerViewModel.email
        flag 11 (0x800L): customerViewModel.deliveryAddress
        flag 12 (0x1000L): customerViewModel.phoneNo
        flag 13 (0x2000L): customerViewModel.address2
        flag 14 (0x4000L): customerViewModel
        flag 15 (0x8000L): invalidate all
    flag mapping end*/
}
