/*
 * Supplies the notification screen's concrete binding. It locates the list, the empty label, the
 * shimmer layout, two containers and up to eight placeholder rows in the inflated layout. No view
 * is driven by data here, so the dirty-flag cycle only clears itself: invalidateAll sets bit 0x2
 * and executeBindings resets the flags to zero. Setting the NotificationViewModel just stores the
 * reference and requests no rebind.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.notification.NotificationViewModel;

public class ActivityNotificationBindingImpl extends ActivityNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 10 to 12. Slots 0 to 9 hold the root, the inner LinearLayout and eight
        // placeholder row views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvNotification, 10);
        sViewsWithIds.put(R.id.labelEmptyNotification, 11);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Each placeholder binding is null when its slot in the bindings array is empty.
     */
    @Nullable
    private final LayoutNotificationPlaceholderBinding mboundView11;
    @Nullable
    private final LayoutNotificationPlaceholderBinding mboundView12;
    @Nullable
    private final LayoutNotificationPlaceholderBinding mboundView13;
    @Nullable
    private final LayoutNotificationPlaceholderBinding mboundView14;
    @Nullable
    private final LayoutNotificationPlaceholderBinding mboundView15;
    @Nullable
    private final LayoutNotificationPlaceholderBinding mboundView16;
    @Nullable
    private final LayoutNotificationPlaceholderBinding mboundView17;
    @Nullable
    private final LayoutNotificationPlaceholderBinding mboundView18;

    public ActivityNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the size of the bindings array, covering slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no LiveData is observed, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (RecyclerView) bindings[10]
            , (ShimmerFrameLayout) bindings[12]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 2 to 9 each get their own LayoutNotificationPlaceholderBinding. The null check
        // skips any slot with no view instead of binding it.
        this.mboundView11 = bindings[2] != null ? LayoutNotificationPlaceholderBinding.bind((View) bindings[2]) : null;
        this.mboundView12 = bindings[3] != null ? LayoutNotificationPlaceholderBinding.bind((View) bindings[3]) : null;
        this.mboundView13 = bindings[4] != null ? LayoutNotificationPlaceholderBinding.bind((View) bindings[4]) : null;
        this.mboundView14 = bindings[5] != null ? LayoutNotificationPlaceholderBinding.bind((View) bindings[5]) : null;
        this.mboundView15 = bindings[6] != null ? LayoutNotificationPlaceholderBinding.bind((View) bindings[6]) : null;
        this.mboundView16 = bindings[7] != null ? LayoutNotificationPlaceholderBinding.bind((View) bindings[7]) : null;
        this.mboundView17 = bindings[8] != null ? LayoutNotificationPlaceholderBinding.bind((View) bindings[8]) : null;
        this.mboundView18 = bindings[9] != null ? LayoutNotificationPlaceholderBinding.bind((View) bindings[9]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets bit 0x2, making hasPendingBindings true until the next
                // executeBindings.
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
        // Only variable id 7 is accepted. Other ids return false and change nothing.
        if (7 == variableId) {
            setNotificationViewModel((NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationViewModel(@Nullable NotificationViewModel NotificationViewModel) {
        // Sets no dirty bit and requests no rebind, because executeBindings reads no value from
        // the view model.
        this.mNotificationViewModel = NotificationViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass just clears the pending flags, so hasPendingBindings
            // returns false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
