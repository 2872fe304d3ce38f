/*
 * Builds the other-charge sheet binding from an inflated root. The public constructor has
 * mapBindings fill a nine-slot array once, using the id table in the static block. The private
 * constructor casts slots 1 to 8 into the base fields in the base's parameter order, tags the root
 * and requests the first pass. There are no variables or observed fields, so mDirtyFlags, guarded
 * by this object's lock, only tracks whether a pass is pending, and executeBindings just resets
 * it.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class DialogSheetQuotationOtherChargeInfoBindingImpl extends DialogSheetQuotationOtherChargeInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are assigned as follows: header 1, label 2, amount 3, taxable row 4, checkbox 5,
        // tax layout 6, tax input 7, save button 8.
        sViewsWithIds.put(R.id.labelHeader, 1);
        sViewsWithIds.put(R.id.inputOtherChargeLabel, 2);
        sViewsWithIds.put(R.id.inputOtherChargeAmount, 3);
        sViewsWithIds.put(R.id.llIsTaxable, 4);
        sViewsWithIds.put(R.id.cbIsTaxable, 5);
        sViewsWithIds.put(R.id.textInputOtherChargeTax, 6);
        sViewsWithIds.put(R.id.inputOtherChargeTax, 7);
        sViewsWithIds.put(R.id.btnSave, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSheetQuotationOtherChargeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the root in slot 0 plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSheetQuotationOtherChargeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnSave is the base's first parameter, so bindings[8] leads. inputOtherChargeAmount
        // (slot 3) comes before inputOtherChargeLabel (slot 2) because the base parameters are in
        // name order; a cast that does not match the view's real type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so bind on that view returns it.
        setRootTag(root);
        // Placed last so the scheduled pass starts only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set; it means a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings runs, since the field starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views; resetting the flag ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
