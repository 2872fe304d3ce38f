/*
 * Builds the terms list bindings from a 39-slot array. Slot 0 is the root CoordinatorLayout and
 * slot 1 is an unnamed LinearLayout. Slots 2 to 15 may hold views that are each wrapped in a
 * LayoutTermsPlaceholderBinding, and slots 16 to 38 hold the id-bearing views passed to the
 * parent. A dirty-flag word guarded by the instance lock tracks pending work. invalidateAll sets
 * bit 0x2 and requests a rebind, and executeBindings clears the word without updating any view.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.terms.TermsViewModel;

public class ActivityTermsListBindingImpl extends ActivityTermsListBinding {

    /**
     * Null, so mapBindings receives no include table for this layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids start at slot 16 because slots 0 to 15 are reserved for the two unnamed views and
        // the fourteen placeholder slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainerView, 16);
        sViewsWithIds.put(R.id.cardInputSearch, 17);
        sViewsWithIds.put(R.id.inputSearch, 18);
        sViewsWithIds.put(R.id.llTab, 19);
        sViewsWithIds.put(R.id.llQuotation, 20);
        sViewsWithIds.put(R.id.labelQuotation, 21);
        sViewsWithIds.put(R.id.viewLineQuotation, 22);
        sViewsWithIds.put(R.id.llInvoice, 23);
        sViewsWithIds.put(R.id.labelInvoice, 24);
        sViewsWithIds.put(R.id.viewLineInvoice, 25);
        sViewsWithIds.put(R.id.llPurchaseOrder, 26);
        sViewsWithIds.put(R.id.labelPurchaseOrder, 27);
        sViewsWithIds.put(R.id.viewLinePurchaseOrder, 28);
        sViewsWithIds.put(R.id.llEdit, 29);
        sViewsWithIds.put(R.id.labelEdit, 30);
        sViewsWithIds.put(R.id.llTermsToolbar, 31);
        sViewsWithIds.put(R.id.labelSelectAll, 32);
        sViewsWithIds.put(R.id.cbSelectAll, 33);
        sViewsWithIds.put(R.id.rvTerms, 34);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 35);
        sViewsWithIds.put(R.id.fbAddTerm, 36);
        sViewsWithIds.put(R.id.labelEmptyTerms, 37);
        sViewsWithIds.put(R.id.fabDone, 38);
    }

    /**
     * Bit 0x2 is the only bit set by invalidateAll; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags;

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each placeholder binding is created only when its array slot holds a view; otherwise the
     * field stays null.
     */
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding mboundView11;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding mboundView110;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding mboundView111;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding mboundView112;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding mboundView113;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding mboundView114;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding mboundView12;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding mboundView13;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding mboundView14;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding mboundView15;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding mboundView16;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding mboundView17;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding mboundView18;
    @NonNull
    private final com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding mboundView19;

    public ActivityTermsListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // The size 39 must be one more than the highest slot used, which is 38 for fabDone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes,
                sViewsWithIds));
    }

    private ActivityTermsListBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Casts follow the parent's parameter order, not the slot order. For example, the second
        // argument, cardInputSearch, reads slot 17, and the third, cbSelectAll, reads slot 33.
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[16],
                (androidx.cardview.widget.CardView) bindings[17],
                (android.widget.CheckBox) bindings[33],
                (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[38],
                (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[36],
                (android.widget.EditText) bindings[18], (android.widget.TextView) bindings[30],
                (android.widget.TextView) bindings[37], (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[27], (android.widget.TextView) bindings[21],
                (android.widget.TextView) bindings[32], (android.widget.LinearLayout) bindings[29],
                (android.widget.LinearLayout) bindings[23], (android.widget.LinearLayout) bindings[26],
                (android.widget.LinearLayout) bindings[20], (android.widget.LinearLayout) bindings[19],
                (android.widget.LinearLayout) bindings[31],
                (androidx.recyclerview.widget.RecyclerView) bindings[34],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[35], (android.view.View) bindings[25],
                (android.view.View) bindings[28], (android.view.View) bindings[22]);
        // Temporarily marks all bits dirty; invalidateAll at the end of the constructor narrows
        // this to 0x2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The field names do not follow the slot numbers in order. mboundView11 reads slot 2,
        // mboundView12 through mboundView19 read slots 3 to 10, and mboundView110 through
        // mboundView114 read slots 11 to 15.
        this.mboundView11 = bindings[2] != null
                ? com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding
                        .bind((android.view.View) bindings[2]) : null;
        // Null-checked because a slot in the 2 to 15 range may be empty after mapping, and calling
        // bind on null would fail.
        this.mboundView110 = bindings[11] != null
                ? com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding
                        .bind((android.view.View) bindings[11]) : null;
        this.mboundView111 = bindings[12] != null
                ? com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding
                        .bind((android.view.View) bindings[12]) : null;
        this.mboundView112 = bindings[13] != null
                ? com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding
                        .bind((android.view.View) bindings[13]) : null;
        this.mboundView113 = bindings[14] != null
                ? com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding
                        .bind((android.view.View) bindings[14]) : null;
        this.mboundView114 = bindings[15] != null
                ? com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding
                        .bind((android.view.View) bindings[15]) : null;
        this.mboundView12 = bindings[3] != null
                ? com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding
                        .bind((android.view.View) bindings[3]) : null;
        this.mboundView13 = bindings[4] != null
                ? com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding
                        .bind((android.view.View) bindings[4]) : null;
        this.mboundView14 = bindings[5] != null
                ? com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding
                        .bind((android.view.View) bindings[5]) : null;
        this.mboundView15 = bindings[6] != null
                ? com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding
                        .bind((android.view.View) bindings[6]) : null;
        this.mboundView16 = bindings[7] != null
                ? com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding
                        .bind((android.view.View) bindings[7]) : null;
        this.mboundView17 = bindings[8] != null
                ? com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding
                        .bind((android.view.View) bindings[8]) : null;
        this.mboundView18 = bindings[9] != null
                ? com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding
                        .bind((android.view.View) bindings[9]) : null;
        this.mboundView19 = bindings[10] != null
                ? com.seldavik.quotationpro.databinding.LayoutTermsPlaceholderBinding
                        .bind((android.view.View) bindings[10]) : null;
        // Stores this binding on the root's tag, so a later lookup or bind on the same root finds
        // this instance.
        setRootTag(root);
        // Runs last so that the rebind it requests sees fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the whole flag word with 0x2 rather than adding to the existing flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so it
        // never sees a half-updated value.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 16 is accepted, and the value is cast to TermsViewModel; a mismatched
        // type throws ClassCastException and other ids return false.
        boolean variableSet = true;
        if (16 == variableId) {
            setTermsViewModel((TermsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTermsViewModel(@Nullable TermsViewModel TermsViewModel) {
        // Stores the model for getTermsViewModel; no view reads it during executeBindings.
        this.mTermsViewModel = TermsViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the only work done, so after this hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
