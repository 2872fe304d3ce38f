/*
 * Connects a purchase order list row to the fields of ItemPurchaseOrderListBinding. Twelve child
 * ids are mapped to slots 1 to 12, and the inflated tree is walked once into a thirteen-slot
 * array. The cast entries go to the superclass, while the root LinearLayout stays here. No
 * variables or observed fields exist. The dirty flags therefore only record a pending pass, set by
 * invalidateAll and cleared by executeBindings without writing any view.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ItemPurchaseOrderListBindingImpl extends ItemPurchaseOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the listed order from 1 to 12; the follow-up date label and its value take
        // separate slots 9 and 10, and viewLine in slot 12 is a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelQuotationNo, 1);
        sViewsWithIds.put(R.id.labelQuotationDate, 2);
        sViewsWithIds.put(R.id.labelCustomerName, 3);
        sViewsWithIds.put(R.id.labelCustomerCompanyName, 4);
        sViewsWithIds.put(R.id.labelCustomerPhone, 5);
        sViewsWithIds.put(R.id.labelQuotationAmount, 6);
        sViewsWithIds.put(R.id.cardQuotationStatus, 7);
        sViewsWithIds.put(R.id.labelInvoiceStatus, 8);
        sViewsWithIds.put(R.id.labelFollowupDate, 9);
        sViewsWithIds.put(R.id.labelFollowupDateValue, 10);
        sViewsWithIds.put(R.id.labelSalespersonName, 11);
        sViewsWithIds.put(R.id.viewLine, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPurchaseOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root in slot 0 and the twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemPurchaseOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the super constructor's parameter order, not slot order: cardQuotationStatus
        // (slot 7) comes first, labelQuotationNo (slot 1) tenth and viewLine (slot 12) last.
        // Reordering a line would hand a view to the wrong field, or fail its cast when the types
        // differ.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass and leaves only bit 0 set in place of the all-ones initial
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; it stays set until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with invalidateAll, so a flag set from another thread
            // is visible.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because nothing is observed, so the result is always false and
        // no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags under the lock; the row has no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
