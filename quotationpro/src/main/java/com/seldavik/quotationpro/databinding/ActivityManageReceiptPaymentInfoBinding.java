/*
 * Holds typed references to the views of the receipt payment-info layout, plus the bound
 * ManagePaymentInfoViewModel, and creates such bindings either by inflating that layout or by
 * attaching to a view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its sibling that takes one. That sibling hands
 * R.layout.activity_manage_receipt_payment_info to the base class's inflateInternal or bind. The
 * concrete subclass supplies setViewModel and the work of pushing view-model values into the
 * views.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.make_receipt.payment_info.ManagePaymentInfoViewModel;
import com.seldavik.quotationpro.utils.CustomSpinner;

/**
 * The view fields are final and set once in the constructor, so they stay the same for the life of
 * the binding.
 */
public abstract class ActivityManageReceiptPaymentInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText inputAmountPaid;

    @NonNull
    public final EditText inputNote;

    @NonNull
    public final EditText inputReferenceNumber;

    @NonNull
    public final CustomSpinner spinnerPaymentMode;

    /**
     * Written by the subclass's setViewModel and read back unchanged by getViewModel; it is null
     * until a view model is set.
     */
    @Bindable
    protected ManagePaymentInfoViewModel mViewModel;

    protected ActivityManageReceiptPaymentInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText inputAmountPaid, EditText inputNote,
      EditText inputReferenceNumber, CustomSpinner spinnerPaymentMode) {
        // _localFieldCount tells the base class how many observable values the concrete subclass
        // tracks through its local field ids.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.inputAmountPaid = inputAmountPaid;
        this.inputNote = inputNote;
        this.inputReferenceNumber = inputReferenceNumber;
        this.spinnerPaymentMode = spinnerPaymentMode;
    }

    public abstract void setViewModel(@Nullable ManagePaymentInfoViewModel viewModel);

    @Nullable
    public ManagePaymentInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passing root with attachToRoot false lets the layout take its layout parameters from root
     * without being added to it.
     */
    @NonNull
    public static ActivityManageReceiptPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageReceiptPaymentInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
        return ViewDataBinding.<ActivityManageReceiptPaymentInfoBinding>inflateInternal(inflater, R.layout.activity_manage_receipt_payment_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityManageReceiptPaymentInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityManageReceiptPaymentInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is detached, so the
        // caller must add binding.getRoot() to the screen.
        return ViewDataBinding.<ActivityManageReceiptPaymentInfoBinding>inflateInternal(inflater, R.layout.activity_manage_receipt_payment_info, null, false, component);
    }

    /**
     * Meant for a view that is the root of an inflated activity_manage_receipt_payment_info
     * layout.
     */
    public static ActivityManageReceiptPaymentInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityManageReceiptPaymentInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
        return (ActivityManageReceiptPaymentInfoBinding)bind(component, view, R.layout.activity_manage_receipt_payment_info);
    }
}
