/*
 * Creates the invoice date sheet's binding. Ten ids map to slots 1 to 10, and the library fills an
 * eleven-slot array. The private constructor sends ten views to the base class while keeping the
 * root in slot 0. setVariable routes one variable id to setViewModel, which only stores the
 * reference. invalidateAll marks a pending bind and schedules a rebind, and executeBindings clears
 * the flags without reading the model or changing any view.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class DialogSheetInvoiceDateInformationBindingImpl extends DialogSheetInvoiceDateInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputInvoiceDate, 1);
        sViewsWithIds.put(R.id.inputDueDate, 2);
        sViewsWithIds.put(R.id.inputPONumber, 3);
        sViewsWithIds.put(R.id.labelOtherInfo, 4);
        sViewsWithIds.put(R.id.llOtherInfo, 5);
        sViewsWithIds.put(R.id.btnUpdateInfo, 6);
        sViewsWithIds.put(R.id.labelHeader, 7);
        // The three TextInputLayout containers take slots 8 to 10, after the inputs and labels,
        // which is why the array length is 11.
        sViewsWithIds.put(R.id.textInputInvoiceDate, 8);
        sViewsWithIds.put(R.id.textInputDueDate, 9);
        sViewsWithIds.put(R.id.textInputPONumber, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSheetInvoiceDateInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogSheetInvoiceDateInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: inputDueDate (slot 2) precedes
        // inputInvoiceDate (slot 1), and textInputDueDate comes from slot 9 while
        // textInputInvoiceDate comes from slot 8.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single nonzero bit, and since hasPendingBindings only checks for nonzero,
                // any set bit marks a rebind as pending.
                mDirtyFlags = 0x2L;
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
            // Only variable id 18 is accepted. A non-null value of another type throws
            // ClassCastException at the cast, and any other id returns false.
            if (18 == variableId) {
                setViewModel((com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
