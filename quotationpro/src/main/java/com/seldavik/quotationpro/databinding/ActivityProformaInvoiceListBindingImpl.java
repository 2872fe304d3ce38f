/*
 * Builds the binding for the proforma invoice list layout. Slots 1 to 7 hold its seven id'd views,
 * and slot 0 holds the root LinearLayout. The class accepts a single variable, which it stores
 * without marking anything dirty. It observes nothing, so executeBindings only consumes the
 * pending bits and writes no view.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ActivityProformaInvoiceListBindingImpl extends ActivityProformaInvoiceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table. The parent constructor receives the views in a different
        // order.
        sViewsWithIds.put(R.id.adContainerView, 1);
        sViewsWithIds.put(R.id.cardInputSearch, 2);
        sViewsWithIds.put(R.id.inputSearch, 3);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 4);
        sViewsWithIds.put(R.id.rvInvoice, 5);
        sViewsWithIds.put(R.id.labelEmptyInvoice, 6);
        sViewsWithIds.put(R.id.fbMakeInvoice, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProformaInvoiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root and the seven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityProformaInvoiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. fbMakeInvoice from slot 7
        // is passed third, and the shimmer layout from slot 4 is passed last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the nonzero test in hasPendingBindings reads this bit.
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
            // Only id 4 is accepted. Any other id returns false without storing anything.
            if (4 == variableId) {
                setInvoiceViewModel((com.seldavik.quotationpro.ui.proforma_invoice_list.list.ProformaInvoiceListViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setInvoiceViewModel(@Nullable com.seldavik.quotationpro.ui.proforma_invoice_list.list.ProformaInvoiceListViewModel InvoiceViewModel) {
        // Sets no dirty bit and requests no rebind, so setting the view model changes nothing on
        // screen by itself.
        this.mInvoiceViewModel = InvoiceViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is ever registered, so false is the only answer.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset under the lock consume the pending bits, and the pass writes no
            // view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
