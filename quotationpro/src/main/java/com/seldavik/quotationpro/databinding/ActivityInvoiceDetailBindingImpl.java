/*
 * Binds the invoice detail layout, whose views carry no binding expressions. A static table gives
 * 29 view ids the slots 1 to 29 of a 30-entry array, and slot 0 holds the root CoordinatorLayout.
 * The private constructor casts each slot to the widget type the superclass constructor takes. The
 * only state is mDirtyFlags, read and written under synchronized(this). invalidateAll sets it and
 * requests a rebind, and executeBindings only clears it without touching any view, so
 * hasPendingBindings turns false once a pass has run.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ActivityInvoiceDetailBindingImpl extends ActivityInvoiceDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to its slot in the array that mapBindings fills; these slot
        // numbers are fixed and must agree with the indexes read in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adContainerView, 1);
        sViewsWithIds.put(R.id.cardInvoiceStatus, 2);
        sViewsWithIds.put(R.id.labelInvoiceStatus, 3);
        sViewsWithIds.put(R.id.pdfView, 4);
        sViewsWithIds.put(R.id.add_fab, 5);
        sViewsWithIds.put(R.id.fabShareInvoice, 6);
        sViewsWithIds.put(R.id.labelShareInvoice, 7);
        sViewsWithIds.put(R.id.llFabDelete, 8);
        sViewsWithIds.put(R.id.labelDeleteInvoice, 9);
        sViewsWithIds.put(R.id.fabDeleteInvoice, 10);
        sViewsWithIds.put(R.id.llFabConvertToDeliveryNote, 11);
        sViewsWithIds.put(R.id.labelConvertToDeliveryNote, 12);
        sViewsWithIds.put(R.id.fabConvertToDeliveryNote, 13);
        sViewsWithIds.put(R.id.llFabConvertToReceipt, 14);
        sViewsWithIds.put(R.id.labelConvertToReceipt, 15);
        sViewsWithIds.put(R.id.fabConvertToReceipt, 16);
        sViewsWithIds.put(R.id.fabUpdateInvoice, 17);
        sViewsWithIds.put(R.id.labelEditInvoice, 18);
        sViewsWithIds.put(R.id.fabDuplicateInvoice, 19);
        sViewsWithIds.put(R.id.labelDuplicateInvoice, 20);
        sViewsWithIds.put(R.id.progressBar, 21);
        sViewsWithIds.put(R.id.llPermission, 22);
        sViewsWithIds.put(R.id.btnSharePermission, 23);
        sViewsWithIds.put(R.id.llDuplicate, 24);
        sViewsWithIds.put(R.id.llEdit, 25);
        sViewsWithIds.put(R.id.llStatus, 26);
        sViewsWithIds.put(R.id.llDelete, 27);
        sViewsWithIds.put(R.id.llShare, 28);
        sViewsWithIds.put(R.id.llMore, 29);
    }

    public ActivityInvoiceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 30 must stay one more than the highest slot used, 29 here, since slot 0 is taken by
        // the root; a new slot added without raising it would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments follow the superclass parameter
        // order, not slot order: the second argument is slot 5 (add_fab) and the last is slot 0,
        // the root. A cast that disagrees with the view's type in the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5]
            , (android.widget.Button) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[4]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        this.rootView.setTag(null);
        // setRootTag(root) attaches this binding to the root view so later lookups on that view
        // find it.
        setRootTag(root);
        // Marks everything stale so that a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // all share.
        synchronized(this) {
                // Only bit 0 is used, so 0x1L stands for "everything stale".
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
        // Ignores the value and returns true for every id; this binding stores no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever leads to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; hasPendingBindings returns false afterwards
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
