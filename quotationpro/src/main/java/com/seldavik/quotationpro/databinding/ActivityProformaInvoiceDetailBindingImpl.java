/*
 * Gives the proforma invoice detail layout its typed view fields without any bound expressions.
 * The public constructor has mapBindings walk the inflated tree into a 32-slot array, using
 * sViewsWithIds to put each view with an id at its slot. The private constructor then casts those
 * slots into the superclass fields. Pending work is one flag word, mDirtyFlags, read and written
 * under the object's lock: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ActivityProformaInvoiceDetailBindingImpl extends ActivityProformaInvoiceDetailBinding {

    /**
     * Null tells mapBindings that the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because
     * mapBindings fills it with the root view, which the private constructor casts to
     * CoordinatorLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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
        sViewsWithIds.put(R.id.llFabDuplicate, 11);
        sViewsWithIds.put(R.id.labelDuplicateInvoice, 12);
        sViewsWithIds.put(R.id.fabDuplicateInvoice, 13);
        sViewsWithIds.put(R.id.llFabConvertToDeliveryNote, 14);
        sViewsWithIds.put(R.id.labelConvertToDeliveryNote, 15);
        sViewsWithIds.put(R.id.fabConvertToDeliveryNote, 16);
        sViewsWithIds.put(R.id.llFabConvertToReceipt, 17);
        sViewsWithIds.put(R.id.labelConvertToReceipt, 18);
        sViewsWithIds.put(R.id.fabConvertToReceipt, 19);
        sViewsWithIds.put(R.id.fabUpdateInvoice, 20);
        sViewsWithIds.put(R.id.labelEditInvoice, 21);
        sViewsWithIds.put(R.id.progressBar, 22);
        sViewsWithIds.put(R.id.llPermission, 23);
        sViewsWithIds.put(R.id.btnSharePermission, 24);
        sViewsWithIds.put(R.id.llDuplicate, 25);
        sViewsWithIds.put(R.id.llEdit, 26);
        sViewsWithIds.put(R.id.llConvertToInvoice, 27);
        sViewsWithIds.put(R.id.llStatus, 28);
        sViewsWithIds.put(R.id.llDelete, 29);
        sViewsWithIds.put(R.id.llShare, 30);
        sViewsWithIds.put(R.id.llMore, 31);
    }

    public ActivityProformaInvoiceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array length: slots 0 to 31, one more than the highest index put into
        // sViewsWithIds (31).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityProformaInvoiceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order, so each
        // slot must match the view type at its position. The 0 is the count of observed local
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5]
            , (android.widget.Button) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[4]
            , (android.widget.ProgressBar) bindings[22]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // Clears the root's tag, then setRootTag stores this binding on root so it can later be
        // looked up from that view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock that executeBindings and hasPendingBindings use for mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it here.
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

    /**
     * Stores nothing and returns true for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero local fields, nothing is observed, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only clear the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
