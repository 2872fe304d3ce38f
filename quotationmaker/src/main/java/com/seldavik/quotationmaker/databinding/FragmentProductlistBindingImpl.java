/*
 * Binds the product-list fragment layout, which has no binding variables. The views are collected
 * by id into a six-slot array and handed to the base class as typed references. After that, the
 * only work left is tracking a single dirty flag: construction marks it, a rebind is scheduled,
 * and executeBindings just clears it because there are no expressions to apply.
 */
package com.seldavik.quotationmaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.iammert.library.ui.multisearchviewlib.MultiSearchView;
import com.seldavik.quotationmaker.R;

public class FragmentProductlistBindingImpl extends FragmentProductlistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is the root, which is why these
        // slots start at 1 and the array size below is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fab_switcher, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.recyelviewid, 3);
        sViewsWithIds.put(R.id.multiSearchView, 4);
        sViewsWithIds.put(R.id.textViewNoDataAvailable, 5);
    }

    public FragmentProductlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, the root plus the five ids above. mapBindings walks the view tree
        // and fills each slot with the matching view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProductlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts follow the slot numbers: 0 is
        // the root coordinator, 1 the FAB, 2 the container, 3 the recycler, 4 the search view and
        // 5 the no-data text. If the layout changes a view's type, the cast fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (FloatingActionButton) bindings[1]
            , (MultiSearchView) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the root's layout tag so that setRootTag can store this binding on the root view.
        this.coordinatorLayoutId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; any nonzero value means a bind
                // is pending.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, executing a bind only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Set after the superclass constructor returns and before invalidateAll narrows it to 1;
     * executeBindings later resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
