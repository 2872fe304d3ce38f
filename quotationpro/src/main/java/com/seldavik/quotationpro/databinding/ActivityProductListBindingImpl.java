/*
 * Concrete binding for the product-list layout, mapping 25 view slots. Slots 15 to 24 are found by
 * id, slot 0 is the root CoordinatorLayout and slot 1 a LinearLayout. Slots 2 to 14 each hold an
 * included placeholder layout wrapped in its own LayoutProductPlaceholderBinding. No view depends
 * on the view model and no field is observed, so the model is only stored and executeBindings
 * merely clears the dirty flags.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.product.list.ProductListViewModel;

public class ActivityProductListBindingImpl extends ActivityProductListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 15 to 24, which the private constructor casts and hands to the
        // superclass fields.
        sViewsWithIds.put(R.id.adContainerView, 15);
        sViewsWithIds.put(R.id.cardInputSearch, 16);
        sViewsWithIds.put(R.id.inputSearch, 17);
        sViewsWithIds.put(R.id.rvProduct, 18);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 19);
        sViewsWithIds.put(R.id.labelEmptyProduct, 20);
        sViewsWithIds.put(R.id.fbRootContainer, 21);
        sViewsWithIds.put(R.id.fbAddProduct, 22);
        sViewsWithIds.put(R.id.cardFloatingButtonLoader, 23);
        sViewsWithIds.put(R.id.pbFloatingButton, 24);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding mboundView11;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding mboundView110;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding mboundView111;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding mboundView112;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding mboundView113;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding mboundView12;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding mboundView13;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding mboundView14;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding mboundView15;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding mboundView16;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding mboundView17;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding mboundView18;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding mboundView19;

    /**
     * Only bit 0x2 is ever set, by invalidateAll. Starting at -1 keeps hasPendingBindings true
     * until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover indices 0 to 24; the ten id-based views sit at the top of that range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[22]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[21]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each of the thirteen placeholder slots is wrapped only if present; otherwise its field
        // is null. The field suffix does not follow slot order: mboundView11 takes slot 2,
        // mboundView19 slot 10, and mboundView110 to mboundView113 take slots 11 to 14.
        this.mboundView11 = (bindings[2] != null ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[2]) : null);
        this.mboundView110 = (bindings[11] != null ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[11]) : null);
        this.mboundView111 = (bindings[12] != null ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[12]) : null);
        this.mboundView112 = (bindings[13] != null ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[13]) : null);
        this.mboundView113 = (bindings[14] != null ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[14]) : null);
        this.mboundView12 = (bindings[3] != null ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[3]) : null);
        this.mboundView13 = (bindings[4] != null ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[4]) : null);
        this.mboundView14 = (bindings[5] != null ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[5]) : null);
        this.mboundView15 = (bindings[6] != null ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[6]) : null);
        this.mboundView16 = (bindings[7] != null ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[7]) : null);
        this.mboundView17 = (bindings[8] != null ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[8]) : null);
        this.mboundView18 = (bindings[9] != null ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[9]) : null);
        this.mboundView19 = (bindings[10] != null ? com.seldavik.quotationpro.databinding.LayoutProductPlaceholderBinding.bind((android.view.View) bindings[10]) : null);
        setRootTag(root);
        // Leaves 0x2 pending so a first binding pass runs; that pass only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 8 is the only variable accepted; any other id returns false.
        if (8 == variableId) {
            setProductViewModel((ProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductViewModel(@Nullable ProductListViewModel ProductViewModel) {
        // Only stores the reference. No dirty bit, property notification or rebind follows, since
        // no view reads the model.
        this.mProductViewModel = ProductViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: with zero local fields there is no registration that could report
        // a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears whatever bits invalidateAll left. With no views to update, this is all a pass
        // does, and afterward hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
