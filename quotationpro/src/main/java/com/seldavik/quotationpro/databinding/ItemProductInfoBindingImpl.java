/*
 * Supplies a concrete binding for item_product_info. It locates every id-bearing view in one pass,
 * passes them to the parent constructor and runs a minimal dirty-flag cycle. mDirtyFlags is
 * guarded by synchronized(this) and shared by three methods: invalidateAll sets it non-zero and
 * requests a rebind, executeBindings zeroes it, and hasPendingBindings reports whether it is
 * non-zero. No variables or observed fields take part, so a rebind does no more than clear the
 * flag.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ItemProductInfoBindingImpl extends ItemProductInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * twenty ids fill slots 1 to 20.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings works from the id table alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelProductName, 1);
        sViewsWithIds.put(R.id.imgEditIcon, 2);
        sViewsWithIds.put(R.id.imgRemoveProduct, 3);
        sViewsWithIds.put(R.id.llQuantity, 4);
        sViewsWithIds.put(R.id.labelQuantity, 5);
        sViewsWithIds.put(R.id.llCategory, 6);
        sViewsWithIds.put(R.id.labelCategoryName, 7);
        sViewsWithIds.put(R.id.labelProductDescription, 8);
        sViewsWithIds.put(R.id.llUnitCode, 9);
        sViewsWithIds.put(R.id.labelUnitCode, 10);
        sViewsWithIds.put(R.id.labelUnitCostValue, 11);
        sViewsWithIds.put(R.id.llProductDiscount, 12);
        sViewsWithIds.put(R.id.labelDiscount, 13);
        sViewsWithIds.put(R.id.labelDiscountValue, 14);
        sViewsWithIds.put(R.id.llTaxPercentage, 15);
        sViewsWithIds.put(R.id.labelTaxPercentage, 16);
        sViewsWithIds.put(R.id.labelTaxPercentageValue, 17);
        sViewsWithIds.put(R.id.llTotalAmount, 18);
        sViewsWithIds.put(R.id.labelTotalAmount, 19);
        sViewsWithIds.put(R.id.imgProduct, 20);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemProductInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 21 slots, the root plus the
        // twenty views listed in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemProductInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes its slot from the id table. For example, imgEditIcon was put at 2,
        // so the first view passed is bindings[2], and imgProduct at 20 gives bindings[20]. The 0
        // means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Slot 0 holds the root, and this cast requires the layout root to be a CardView.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root view's plain tag now that mapping has finished with it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty straight away, so a rebind is already pending when construction
        // finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit, which replaces the all-ones starting value; any
                // non-zero value counts as pending.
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
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
