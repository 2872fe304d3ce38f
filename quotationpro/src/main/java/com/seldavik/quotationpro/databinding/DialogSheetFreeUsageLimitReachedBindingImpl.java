/*
 * Concrete binding for the free-usage-limit sheet. The static id map lets the base class find
 * eight named views by id in slots 3 to 10. The CoordinatorLayout, inner LinearLayout and included
 * handle occupy slots 0 to 2. No views are driven by data here: there are no variables and no
 * observed fields, so a rebind only clears the pending flag.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class DialogSheetFreeUsageLimitReachedBindingImpl extends DialogSheetFreeUsageLimitReachedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to a slot index. The constructor reads the slots in its parameter order,
        // not in this list's order; for example, slot 9 becomes labelSubscription.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelSubHeader, 3);
        sViewsWithIds.put(R.id.llWatchVideoAd, 4);
        sViewsWithIds.put(R.id.labelWaitMoment, 5);
        sViewsWithIds.put(R.id.pbAdLoading, 6);
        sViewsWithIds.put(R.id.labelWatchVideoSubtitle, 7);
        sViewsWithIds.put(R.id.llSubscription, 8);
        sViewsWithIds.put(R.id.labelSubscription, 9);
        sViewsWithIds.put(R.id.labelSubscriptionSubtitle, 10);
    }

    private final CoordinatorLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LayoutBottomSheetHandleBinding mboundView11;
    private long mDirtyFlags = -1L;

    public DialogSheetFreeUsageLimitReachedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots are needed, indexes 0 to 10, to cover the three tagged views and the eight
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogSheetFreeUsageLimitReachedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, because nothing here watches data.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[6]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        Object childBinding11 = bindings[2];
        // Slot 2 holds the included handle, which stays null when it is absent.
        this.mboundView11 = childBinding11 != null ? LayoutBottomSheetHandleBinding.bind((android.view.View) childBinding11) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 stands for a full invalidate.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags without writing any view is enough for hasPendingBindings to
            // return false after a pass.
            mDirtyFlags = 0;
        }
    }
}
