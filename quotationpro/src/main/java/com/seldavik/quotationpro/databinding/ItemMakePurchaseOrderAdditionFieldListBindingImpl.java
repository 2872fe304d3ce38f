/*
 * Creates the concrete binding for a purchase order additional-field row. A static table maps five
 * child ids to slots 1 to 5, and one tree walk fills a six-slot array. Every entry, including the
 * root container in slot 0, goes straight to the superclass fields. No variables exist, so the
 * dirty bit only tracks that a pass is pending, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ItemMakePurchaseOrderAdditionFieldListBindingImpl extends ItemMakePurchaseOrderAdditionFieldListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Title, value, tax group, tax percentage and tax amount take slots 1 to 5 in that order;
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelTitle, 1);
        sViewsWithIds.put(R.id.labelValue, 2);
        sViewsWithIds.put(R.id.llTax, 3);
        sViewsWithIds.put(R.id.labelTaxPercentage, 4);
        sViewsWithIds.put(R.id.labelTaxAmount, 5);
    }
    // views

    public ItemMakePurchaseOrderAdditionFieldListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root container plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMakePurchaseOrderAdditionFieldListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // container is slot 0, the root itself; the others follow the parameter order, so
        // labelTaxAmount (slot 5) precedes labelTaxPercentage (slot 4).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The root's layout tag is cleared through the superclass field because container is the
        // root here.
        this.container.setTag(null);
        setRootTag(root);
        // Requests the first pass and replaces the all-ones initial flags with bit 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case matches, since no fields are observed, so no change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock; there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
