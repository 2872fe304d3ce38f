/*
 * Binds the customer list layout and carries one variable, the customer list view model. A tree
 * walk fills an eleven-slot array, and its id'd views go to the parent constructor. The dirty-flag
 * word uses bit 0 for the view model and bit 1 for a full invalidation. setVariable routes the
 * matching BR id to setCustomerViewModel, which stores the model, sets bit 0, announces the change
 * and schedules a pass; that pass copies and clears the flags but binds no expression.
 */
package com.seldavik.quotationpro.databinding;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityCustomerListBindingImpl extends ActivityCustomerListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order, from adContainerView at 1 to pbFloatingButton at 10, with
        // slot 0 holding the root.
        sViewsWithIds.put(R.id.adContainerView, 1);
        sViewsWithIds.put(R.id.cardInputSearch, 2);
        sViewsWithIds.put(R.id.inputSearch, 3);
        sViewsWithIds.put(R.id.rvCustomer, 4);
        sViewsWithIds.put(R.id.shimmerFrameLayout, 5);
        sViewsWithIds.put(R.id.labelEmptyCustomer, 6);
        sViewsWithIds.put(R.id.fbRootContainer, 7);
        sViewsWithIds.put(R.id.fbAddCustomer, 8);
        sViewsWithIds.put(R.id.cardFloatingButtonLoader, 9);
        sViewsWithIds.put(R.id.pbFloatingButton, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCustomerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten id'd views, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order; for example,
        // cardFloatingButtonLoader from slot 9 comes second and cardInputSearch from slot 2 comes
        // third.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            );
        // The root's tag is cleared, and setRootTag then stores this binding on it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-invalidation bit, kept apart from bit 0 so that a view-model
                // change and a general invalidation stay distinguishable in the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the customer view model's id is accepted, and the value is cast, so an object of
        // another type throws ClassCastException here.
        if (BR.customerViewModel == variableId) {
            setCustomerViewModel((com.seldavik.quotationpro.ui.customer.list.CustomerListViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomerViewModel(@Nullable com.seldavik.quotationpro.ui.customer.list.CustomerListViewModel CustomerViewModel) {
        // The reference is stored before the flag is set and the pass is requested, so that pass
        // sees the new model.
        this.mCustomerViewModel = CustomerViewModel;
        synchronized(this) {
            // OR-ing keeps bit 1 if an invalidation is already pending; for example, flags of 0x2
            // become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that the customerViewModel
        // property changed, before the pass is scheduled.
        notifyPropertyChanged(BR.customerViewModel);
        // Schedules a bind pass that will clear the bits set above.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every id returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter running alongside the
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customerViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
