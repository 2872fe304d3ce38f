/*
 * Fills the subscription screen's bindings by mapping the inflated view tree into a 13-slot array
 * and handing typed views to the parent constructor. One dirty-flag word, guarded by the instance
 * lock, records pending work. invalidateAll sets bit 0x4 and requests a rebind. executeBindings
 * then takes and clears the flags, and when bit 0x4 was set it writes the translated sub-header
 * string into the unnamed TextView.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class ActivitySubscriptionOldBindingImpl extends ActivitySubscriptionOldBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 is the
     * text view without an id, so the listed ids fill slots 2 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardRemainingQuotation, 2);
        sViewsWithIds.put(R.id.labelFreeRemainingQuotations, 3);
        sViewsWithIds.put(R.id.labelTotalQuotations, 4);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 5);
        sViewsWithIds.put(R.id.rvPlans, 6);
        sViewsWithIds.put(R.id.dotsLinearLayout, 7);
        sViewsWithIds.put(R.id.rlButton, 8);
        sViewsWithIds.put(R.id.btnSubscribe, 9);
        sViewsWithIds.put(R.id.pbSubscribeButton, 10);
        sViewsWithIds.put(R.id.labelSubscriptionMessage, 11);
        sViewsWithIds.put(R.id.labelReadTerms, 12);
    }

    /**
     * Bit 0x4 means the sub-header text must be rewritten. A value of zero means no binding work
     * is pending.
     */
    private long mDirtyFlags;

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivitySubscriptionOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 13 covers slot 0, slot 1 and slots 2 to 12 from sViewsWithIds. The include
        // table is null because this layout has no included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivitySubscriptionOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match sViewsWithIds. For example, btnSubscribe reads slot 9 because
        // R.id.btnSubscribe was put at 9.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ProgressBar) bindings[10]
                , (android.widget.RelativeLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
        );
        // Marks everything dirty for the moment, but invalidateAll below replaces this value with
        // 0x4 before any binding runs.
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root's tag so that a later bind or lookup on the same view
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flag word rather than ORing into it; 0x4 is the only bit that
            // executeBindings checks.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setSubscriptionViewModel((com.seldavik.quotationpro.ui.subscription.SubscriptionViewModel) variable);
        } else if (13 == variableId) {
            setSessionManager((com.seldavik.quotationpro.ui.session.SessionManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubscriptionViewModel(@Nullable com.seldavik.quotationpro.ui.subscription.SubscriptionViewModel SubscriptionViewModel) {
        this.mSubscriptionViewModel = SubscriptionViewModel;
    }

    @Override
    public void setSessionManager(@Nullable com.seldavik.quotationpro.ui.session.SessionManager SessionManager) {
        this.mSessionManager = SessionManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, and the views are then updated outside
        // it. An invalidateAll that arrives during the update sets fresh flags for the next pass
        // and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The text is resolved from the view's own resources on every pass, so calling
            // invalidateAll after a configuration change re-reads R.string.subscription_sub_header
            // before LocaleUtil.translate is applied.
            TextViewBindingAdapter.setText(this.mboundView1, LocaleUtil.translate(this.mboundView1.getResources().getString(R.string.subscription_sub_header)));
        }
    }
}
