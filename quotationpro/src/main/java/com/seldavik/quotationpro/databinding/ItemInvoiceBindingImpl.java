/*
 * Binds the invoice item layout. The constructor maps the view tree into 12 slots using
 * sViewsWithIds, passes slots 1 to 11 to the superclass fields and keeps slot 0 as the CardView
 * root. No texts or variables are bound, so executeBindings only clears the dirty flags that
 * invalidateAll set, and hasPendingBindings reports whether that has happened yet.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ItemInvoiceBindingImpl extends ItemInvoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each child is located by resource id into the slot given here, leaving slot 0 for the
        // root; the constructor below reads these same numbers, so a change here must be matched
        // there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llInvoiceNumber, 1);
        sViewsWithIds.put(R.id.labelCustomerName, 2);
        sViewsWithIds.put(R.id.labelInvoiceNo, 3);
        sViewsWithIds.put(R.id.labelCustomerCompanyName, 4);
        sViewsWithIds.put(R.id.labelInvoiceDate, 5);
        sViewsWithIds.put(R.id.labelCustomerPhone, 6);
        sViewsWithIds.put(R.id.cardInvoiceStatus, 7);
        sViewsWithIds.put(R.id.labelInvoiceStatus, 8);
        sViewsWithIds.put(R.id.labelInvoiceAmount, 9);
        sViewsWithIds.put(R.id.llSalesperson, 10);
        sViewsWithIds.put(R.id.labelSalespersonName, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;

    public ItemInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order, not slot order; for example, the second argument,
        // labelCustomerCompanyName, comes from slot 4.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        // Only the root's tag is cleared here.
        this.cardRoot.setTag(null);
        setRootTag(root);
        // Comes after every field is set so the first pass is scheduled on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x1, so hasPendingBindings stays true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // Accepts any id and reports it as set, storing nothing.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to write to the views, the pass only resets the flags under the lock,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
