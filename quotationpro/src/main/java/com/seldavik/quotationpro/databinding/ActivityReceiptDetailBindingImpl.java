/*
 * This concrete binding for the receipt detail layout maps 27 view ids to slots 1 to 27, fills a
 * 28-slot array with mapBindings, and passes slots 1 to 27 by position to the parent constructor.
 * Slot 0 is the root RelativeLayout, which is kept privately as mboundView0 and not exposed. The
 * CoordinatorLayout passed last comes from slot 27 through its own id, so here it is not the root.
 * The dirty-flag word is the only binding state: invalidateAll sets it, executeBindings clears it,
 * and no view values are written.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ActivityReceiptDetailBindingImpl extends ActivityReceiptDetailBinding {

    /**
     * This is null because no included layouts need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the alphabetical order of the ids, and slot n becomes the nth view argument
        // below. For example, R.id.pdfView is slot 25, and bindings[25] is passed as the PDFView
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainerView, 1);
        sViewsWithIds.put(R.id.addFab, 2);
        sViewsWithIds.put(R.id.btnSharePermission, 3);
        sViewsWithIds.put(R.id.cardInvoiceStatus, 4);
        sViewsWithIds.put(R.id.fabConvertToDeliveryNote, 5);
        sViewsWithIds.put(R.id.fabDeleteInvoice, 6);
        sViewsWithIds.put(R.id.fabDuplicateInvoice, 7);
        sViewsWithIds.put(R.id.fabShareInvoice, 8);
        sViewsWithIds.put(R.id.fabUpdateInvoice, 9);
        sViewsWithIds.put(R.id.labelConvertToDeliveryNote, 10);
        sViewsWithIds.put(R.id.labelDeleteInvoice, 11);
        sViewsWithIds.put(R.id.labelDuplicateInvoice, 12);
        sViewsWithIds.put(R.id.labelEditInvoice, 13);
        sViewsWithIds.put(R.id.labelInvoiceStatus, 14);
        sViewsWithIds.put(R.id.labelShareInvoice, 15);
        sViewsWithIds.put(R.id.llDelete, 16);
        sViewsWithIds.put(R.id.llDuplicate, 17);
        sViewsWithIds.put(R.id.llEdit, 18);
        sViewsWithIds.put(R.id.llFabConvertToDeliveryNote, 19);
        sViewsWithIds.put(R.id.llFabDelete, 20);
        sViewsWithIds.put(R.id.llMore, 21);
        sViewsWithIds.put(R.id.llPermission, 22);
        sViewsWithIds.put(R.id.llShare, 23);
        sViewsWithIds.put(R.id.llStatus, 24);
        sViewsWithIds.put(R.id.pdfView, 25);
        sViewsWithIds.put(R.id.progressBar, 26);
        // rootView is found by its id like any other view, so the layout must keep that id on the
        // CoordinatorLayout for slot 27 to be filled.
        sViewsWithIds.put(R.id.rootView, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityReceiptDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 covers root slot 0 plus the 27 ids, and the array must reach the highest slot,
        // 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityReceiptDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts must match the types of the
        // views the layout places at those ids.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[25]
            , (android.widget.ProgressBar) bindings[26]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[27]
            );
        // Slot 0 is filled by mapBindings from the root it was handed, not from the id table.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // This clears the marker tag from the root. setRootTag then stores this binding there so
        // lookups from the view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This leaves a binding pass pending straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is ever set, and every read and write of the word happens under this monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // This asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The method returns true while any flag bit is set, which includes the all-bits starting
        // value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variableId is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags, since no view attributes are bound to data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
