/*
 * Concrete binding for the delivery-note list layout. The constructor gathers the root
 * CoordinatorLayout and six id views into a seven-slot array, passes slots 1 to 6 to the base
 * class and sets one dirty bit. The invoiceViewModel variable can be set directly or through
 * setVariable, but executeBindings only clears the dirty bit and writes nothing to the views.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ActivityDeliveryNoteListBindingImpl extends ActivityDeliveryNoteListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 follow alphabetical id order; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainerView, 1);
        sViewsWithIds.put(R.id.fbMakeInvoice, 2);
        sViewsWithIds.put(R.id.inputSearch, 3);
        sViewsWithIds.put(R.id.labelEmptyInvoice, 4);
        sViewsWithIds.put(R.id.rvInvoice, 5);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityDeliveryNoteListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: six ids plus the root; sIncludes is null, so no included layouts are read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDeliveryNoteListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared, then setRootTag marks root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setInvoiceViewModel(@Nullable com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListViewModel invoiceViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mInvoiceViewModel = invoiceViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the layout; the model does not get its own bit.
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
        boolean variableSet = true;
        // Only BR.invoiceViewModel is accepted; other ids return false and leave the model
        // unchanged.
        if (com.seldavik.quotationpro.BR.invoiceViewModel == variableId) {
            setInvoiceViewModel((com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the bit under the same lock used by invalidateAll and hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
