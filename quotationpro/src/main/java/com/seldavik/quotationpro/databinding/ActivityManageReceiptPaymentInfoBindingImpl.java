/*
 * Keeps three EditTexts and three MutableLiveData<String> values of the view model in sync in both
 * directions. Inbound, a LiveData change or setViewModel sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock, re-reads only the
 * affected LiveData, re-registers it as observed and writes its value into the matching field.
 * Outbound, three InverseBindingListeners are attached as text watchers on the first full bind,
 * and they copy what the user types back into the matching LiveData. mDirtyFlags, guarded by
 * synchronized(this), and mViewModel are the state shared between the two directions.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.make_receipt.payment_info.ManagePaymentInfoViewModel;

public class ActivityManageReceiptPaymentInfoBindingImpl extends ActivityManageReceiptPaymentInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id and stored at the given index of the bindings array;
        // the constructor reads the spinner from index 4 and the save button from index 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinnerPaymentMode, 4);
        sViewsWithIds.put(R.id.btnSave, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputAmountPaidandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.totalPaidAmount.getValue()
            String textString = TextViewBindingAdapter.getTextString(inputAmountPaid);
            // The view model is read once into a local, so the null check and the getter call
            // below act on the same object.
            ManagePaymentInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> totalPaidAmount = viewModel.getTotalPaidAmount();
                if (totalPaidAmount != null) {
                    // Setting the value makes onFieldChange mark flag 0x2, so the text is written
                    // back on the next bind; the adapter's setText skips text equal to what is
                    // shown, which stops an endless update loop.
                    totalPaidAmount.setValue(textString);
                }
            }
        }
    };
    private InverseBindingListener inputNoteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.paymentFor.getValue()
            String textString = TextViewBindingAdapter.getTextString(inputNote);
            ManagePaymentInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> paymentFor = viewModel.getPaymentFor();
                if (paymentFor != null) {
                    // The note field feeds paymentFor, not a field named after the note.
                    paymentFor.setValue(textString);
                }
            }
        }
    };
    private InverseBindingListener inputReferenceNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.paymentReferenceNumber.getValue()
            String textString = TextViewBindingAdapter.getTextString(inputReferenceNumber);
            ManagePaymentInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> paymentReferenceNumber = viewModel.getPaymentReferenceNumber();
                if (paymentReferenceNumber != null) {
                    // The reference-number field feeds paymentReferenceNumber; as in the other
                    // listeners, nothing happens while the view model or its LiveData is null.
                    paymentReferenceNumber.setValue(textString);
                }
            }
        }
    };

    public ActivityManageReceiptPaymentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, indexes 0 to 5: root layout, three EditTexts, spinner and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityManageReceiptPaymentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots (0, 1, 2) used by updateLiveDataRegistration and
        // onFieldChange. Index order is not field order: reference number is 1, amount paid 2,
        // note 3.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.seldavik.quotationpro.utils.CustomSpinner) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.inputAmountPaid.setTag(null);
        this.inputNote.setTag(null);
        this.inputReferenceNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR'd: every mask in executeBindings includes 0x10, so this
                // bit alone forces all three reads and the watcher setup. For example, 0x10 & 0x19
                // is 0x10, which is non-zero. It also replaces the all-ones start value of
                // mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added after the last bind, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the same id that setViewModel passes to notifyPropertyChanged; any other id is
        // rejected.
        if (18 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_receipt.payment_info.ManagePaymentInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller this layout has no variable with that id.
            return variableSet;
    }

    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_receipt.payment_info.ManagePaymentInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new view model makes all three
            // LiveData be re-read and re-registered. It is not part of 0x10, so the text watchers
            // are not attached again; they read mViewModel when they fire.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of updateLiveDataRegistration: 0 is the
        // reference number, 1 the amount paid, 2 paymentFor. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPaymentReferenceNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalPaidAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPaymentFor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPaymentReferenceNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPaymentReferenceNumber, int fieldId) {
        // Only fieldId 0, a change of the LiveData's own value, marks work; other ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPaidAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalPaidAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentFor(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPaymentFor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPaymentReferenceNumberGetValue = null;
        java.lang.String viewModelTotalPaidAmountGetValue = null;
        com.seldavik.quotationpro.ui.make_receipt.payment_info.ManagePaymentInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelPaymentForGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPaymentReferenceNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalPaidAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPaymentFor = null;

        // 0x1f covers all five flags, so a call with nothing pending does no work.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10: the reference number changed, the view model was replaced,
            // or a full bind was requested. If only totalPaidAmount changed, dirtyFlags is 0x2 and
            // 0x2 & 0x19 is 0, so this block is skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.paymentReferenceNumber
                    viewModelPaymentReferenceNumber = null;
                if (viewModel != null) {
                    viewModelPaymentReferenceNumber = viewModel.getPaymentReferenceNumber();
                }
                // Swaps the observed LiveData in slot 0 for the current one, or drops observation
                // when it is null; updates only arrive while a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, viewModelPaymentReferenceNumber);


                // With no view model or LiveData the value stays null, and the field is shown
                // empty.
                if (viewModelPaymentReferenceNumber != null) {
                    // read viewModel.paymentReferenceNumber.getValue()
                    viewModelPaymentReferenceNumberGetValue = viewModelPaymentReferenceNumber.getValue();
                }
            }
            // 0x1a is 0x2 | 0x8 | 0x10: the amount paid changed, the view model was replaced, or a
            // full bind.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.totalPaidAmount
                    viewModelTotalPaidAmount = null;
                if (viewModel != null) {
                    viewModelTotalPaidAmount = viewModel.getTotalPaidAmount();
                }
                updateLiveDataRegistration(1, viewModelTotalPaidAmount);


                if (viewModelTotalPaidAmount != null) {
                    // read viewModel.totalPaidAmount.getValue()
                    viewModelTotalPaidAmountGetValue = viewModelTotalPaidAmount.getValue();
                }
            }
            // 0x1c is 0x4 | 0x8 | 0x10: paymentFor changed, the view model was replaced, or a full
            // bind.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.paymentFor
                    viewModelPaymentFor = null;
                if (viewModel != null) {
                    viewModelPaymentFor = viewModel.getPaymentFor();
                }
                updateLiveDataRegistration(2, viewModelPaymentFor);


                if (viewModelPaymentFor != null) {
                    // read viewModel.paymentFor.getValue()
                    viewModelPaymentForGetValue = viewModelPaymentFor.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputAmountPaid, viewModelTotalPaidAmountGetValue);
            }
            // Runs only on a full bind, so each EditText gets its inverse listener once rather
            // than on every change.
            if ((dirtyFlags & 0x10L) != 0) {
                // The three null callbacks mean only the inverse listener reacts, after the text
                // has changed.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputAmountPaid, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputAmountPaidandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputNote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputNoteandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputReferenceNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputReferenceNumberandroidTextAttrChanged);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputNote, viewModelPaymentForGetValue);
            }
            // Applied last, using the value read under mask 0x19 above.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputReferenceNumber, viewModelPaymentReferenceNumberGetValue);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.paymentReferenceNumber
        flag 1 (0x2L): viewModel.totalPaidAmount
        flag 2 (0x4L): viewModel.paymentFor
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
