/*
 * This concrete binding for the purchase order detail layout works in three steps. A static table
 * gives each view id a slot, the constructor fills a 25-slot array by walking the inflated tree,
 * and the views from that array go by position into the parent's constructor. All binding state is
 * one dirty-flag word. invalidateAll sets it, hasPendingBindings tests it, and executeBindings
 * clears it without writing to any view, so the binding acts only as a holder of view references.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ActivityPurchaseOrderDetailBindingImpl extends ActivityPurchaseOrderDetailBinding {

    /**
     * This is null because the layout has no included layouts with their own bindings for
     * mapBindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view, and mapBindings puts each found
        // view at bindings[slot]. For example, the view with R.id.pdfView lands in bindings[7] and
        // becomes the pdfView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainerView, 1);
        sViewsWithIds.put(R.id.cardPurchaseOrderStatus, 2);
        sViewsWithIds.put(R.id.labelPurchaseOrderStatus, 3);
        sViewsWithIds.put(R.id.llPermission, 4);
        sViewsWithIds.put(R.id.btnSharePermission, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.pdfView, 7);
        sViewsWithIds.put(R.id.llShare, 8);
        sViewsWithIds.put(R.id.labelSharePurchaseOrder, 9);
        sViewsWithIds.put(R.id.fabSharePurchaseOrder, 10);
        sViewsWithIds.put(R.id.llEdit, 11);
        sViewsWithIds.put(R.id.labelEditPurchaseOrder, 12);
        sViewsWithIds.put(R.id.fabUpdatePurchaseOrder, 13);
        sViewsWithIds.put(R.id.llDuplicate, 14);
        sViewsWithIds.put(R.id.labelDuplicatePurchaseOrder, 15);
        sViewsWithIds.put(R.id.fabDuplicatePurchaseOrder, 16);
        sViewsWithIds.put(R.id.llFabDelete, 17);
        sViewsWithIds.put(R.id.labelDeletePurchaseOrder, 18);
        sViewsWithIds.put(R.id.fabDeletePurchaseOrder, 19);
        sViewsWithIds.put(R.id.llConvertToInvoice, 20);
        sViewsWithIds.put(R.id.llManageFollowup, 21);
        sViewsWithIds.put(R.id.llFollowupHistory, 22);
        sViewsWithIds.put(R.id.llMore, 23);
        // addFab is looked up by R.id.add_fab, so the layout must use that exact id for this slot
        // to be filled.
        sViewsWithIds.put(R.id.add_fab, 24);
    }
    // views

    public ActivityPurchaseOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 covers slot 0 for the root plus the 24 ids above. The array has to reach the
        // highest slot, 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts follow the parent's parameter
        // order, not slot order. For example, bindings[24] is the second argument, addFab, and
        // bindings[0], the root CoordinatorLayout, is the last, rootView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[24]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // This removes the tag that the binding machinery read to recognise the root. setRootTag
        // then stores this binding on the root so it can be found from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        // This leaves a pass pending, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. The lock is the same monitor that
                // hasPendingBindings and executeBindings use on the word.
                mDirtyFlags = 0x1L;
        }
        // This asks the base class to schedule executeBindings.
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
        // The method stores nothing and answers true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false and a change report never triggers
        // a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a binding pass does here, because no view values depend on
            // data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
