/*
 * Concrete binding for the home activity layout, which also manages the included
 * bottom_sheet_sync_data binding as a child. The static tables place each view id, and the
 * included sheet, into slots of the array that mapBindings fills. The constructor reads those
 * slots, wraps two plain includes with their own bind calls, and registers the sync sheet as
 * contained so its changes reach this binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the sync sheet, so parent and child rebind
 * together.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 22 slots (0 to 21) that mapBindings fills in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Declares that the view in slot 1, held as mainContent, includes bottom_sheet_sync_data,
        // and that its binding is stored in slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"bottom_sheet_sync_data"},
            new int[] {5},
            new int[] {R.layout.bottom_sheet_sync_data});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are plain includes; the constructor wraps them with
        // LayoutHomeCardMenuBinding.bind and HomeProgressLayoutBinding.bind, or passes null when a
        // slot is empty.
        sViewsWithIds.put(R.id.cardContainer, 3);
        sViewsWithIds.put(R.id.pbAppOpenAdsLoader, 4);
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 7);
        sViewsWithIds.put(R.id.adContainerView, 8);
        sViewsWithIds.put(R.id.labelCompanyName, 9);
        sViewsWithIds.put(R.id.imgYoutube, 10);
        sViewsWithIds.put(R.id.cardNotification, 11);
        sViewsWithIds.put(R.id.cardUserProfile, 12);
        sViewsWithIds.put(R.id.imgUserProfile, 13);
        sViewsWithIds.put(R.id.cardSettings, 14);
        sViewsWithIds.put(R.id.llBusinessInfo, 15);
        sViewsWithIds.put(R.id.llCustomer, 16);
        sViewsWithIds.put(R.id.llProduct, 17);
        sViewsWithIds.put(R.id.llTerms, 18);
        sViewsWithIds.put(R.id.rvCard, 19);
        sViewsWithIds.put(R.id.progressBar, 20);
        sViewsWithIds.put(R.id.llCreateQuotationFooterButton, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Must be 22 to match the IncludedLayouts size, since the highest slot used is 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the sync sheet binding is observed as field 0, so its change reports
        // arrive at onFieldChange case 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , bindings[3] != null ? com.seldavik.quotationpro.databinding.LayoutHomeCardMenuBinding.bind((android.view.View) bindings[3]) : null
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , bindings[4] != null ? com.seldavik.quotationpro.databinding.HomeProgressLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.seldavik.quotationpro.databinding.BottomSheetSyncDataBinding) bindings[5]
            );
        // Slots 0, 1 and 2 are absent from the id table above, and each has its tag cleared here
        // after mapping.
        this.mainContent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the child as local field 0, so change reports from the sheet come back through
        // onFieldChange and can mark this binding dirty.
        setContainedBinding(this.syncDataSheet);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. The child is invalidated separately so that both
                // rebind.
                mDirtyFlags = 0x2L;
        }
        syncDataSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so anything waiting on this binding also waits
        // for the sheet.
        if (syncDataSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the included sheet so both bindings follow one lifecycle.
        syncDataSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSyncDataSheet((com.seldavik.quotationpro.databinding.BottomSheetSyncDataBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For fieldId 0 it ORs flag 0x1 into the dirty flags and returns true to request a rebind. For
     * example, after invalidateAll set 0x2, the value becomes 0x3. Any other field id returns
     * false.
     */
    private boolean onChangeSyncDataSheet(com.seldavik.quotationpro.databinding.BottomSheetSyncDataBinding SyncDataSheet, int fieldId) {
        switch (fieldId) {
            // the whole included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both flags are cleared with no per-flag work because no expression here reads them.
            // The only remaining step is running the sheet's own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(syncDataSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): syncDataSheet
        flag 1 (0x2L): null
    flag mapping end*/
}
