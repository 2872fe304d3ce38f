/*
 * Binds the upgrade-plan bottom-sheet layout. The constructor maps the inflated view tree into a
 * 12-slot array, takes each view from its slot, clears its tag and binds the included handle
 * layout. It then marks everything dirty, so the first executeBindings pass fills the button and
 * seven labels with string resources run through LocaleUtil.translate. mDirtyFlags is the one
 * piece of shared state: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * consumes it, each under a lock on this.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class DialogSheetUpgradePlanBindingImpl extends DialogSheetUpgradePlanBinding  {

    /**
     * Null, so mapBindings gets no include table; the handle binding is created separately in the
     * constructor from slot 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only labelMessage is located by resource id, into slot 11; every other slot read below
        // has no entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labelMessage, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout root;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView labelAllFor;
    @NonNull
    private final TextView labelAmount;
    @NonNull
    private final TextView labelFirstDescription;
    @NonNull
    private final TextView labelHeader;
    @NonNull
    private final TextView labelSecondDescription;
    @NonNull
    private final TextView labelSubHeader;
    @NonNull
    private final TextView labelThirdDescription;
    /**
     * Null when slot 10 holds no view, so callers must check it before use.
     */
    @Nullable
    private final LayoutBottomSheetHandleBinding layout;

    public DialogSheetUpgradePlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count for indices 0 through 11; a smaller count would make the reads of
        // bindings[10] or bindings[11] below go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogSheetUpgradePlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are declared (count 0); the superclass fields btnUpgrade and
        // labelMessage come from slots 9 and 11.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Each setTag(null) clears the tag the view carried into mapBindings, leaving it free for
        // other use.
        this.btnUpgrade.setTag(null);
        this.root = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.labelAllFor = (android.widget.TextView) bindings[7];
        this.labelAllFor.setTag(null);
        this.labelAmount = (android.widget.TextView) bindings[8];
        this.labelAmount.setTag(null);
        this.labelFirstDescription = (android.widget.TextView) bindings[4];
        this.labelFirstDescription.setTag(null);
        this.labelHeader = (android.widget.TextView) bindings[2];
        this.labelHeader.setTag(null);
        this.labelSecondDescription = (android.widget.TextView) bindings[5];
        this.labelSecondDescription.setTag(null);
        this.labelSubHeader = (android.widget.TextView) bindings[3];
        this.labelSubHeader.setTag(null);
        this.labelThirdDescription = (android.widget.TextView) bindings[6];
        this.labelThirdDescription.setTag(null);
        // the included handle layout is bound from its view, if present
        Object handleView = bindings[10];
        this.layout = handleView != null ? LayoutBottomSheetHandleBinding.bind((View) handleView) : null;
        // Records this binding on the root view.
        setRootTag(root);
        // Comes last so the first text fill is only scheduled after every field above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1, the only bit executeBindings tests, replacing the all-ones start
                // value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports it as set, storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so an invalidateAll arriving during the text updates
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 0x1, and 0x1 & 0x1 is nonzero, so all eight texts are
        // set; a second call with flags 0 sets none.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each text is read through the view's own Resources and passed through
            // LocaleUtil.translate before it is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUpgrade,
                com.seldavik.quotationpro.utils.LocaleUtil.translate(btnUpgrade.getResources().getString(R.string.upgrade_plan_button)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAllFor,
                com.seldavik.quotationpro.utils.LocaleUtil.translate(labelAllFor.getResources().getString(R.string.upgrade_plan_all_for)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAmount,
                com.seldavik.quotationpro.utils.LocaleUtil.translate(labelAmount.getResources().getString(R.string.upgrade_plan_amount)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFirstDescription,
                com.seldavik.quotationpro.utils.LocaleUtil.translate(labelFirstDescription.getResources().getString(R.string.upgrade_plan_first_description)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelHeader,
                com.seldavik.quotationpro.utils.LocaleUtil.translate(labelHeader.getResources().getString(R.string.upgrade_plan_header)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSecondDescription,
                com.seldavik.quotationpro.utils.LocaleUtil.translate(labelSecondDescription.getResources().getString(R.string.upgrade_plan_second_description)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSubHeader,
                com.seldavik.quotationpro.utils.LocaleUtil.translate(labelSubHeader.getResources().getString(R.string.upgrade_plan_sub_header)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThirdDescription,
                com.seldavik.quotationpro.utils.LocaleUtil.translate(labelThirdDescription.getResources().getString(R.string.upgrade_plan_third_description)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
