/*
 * Supplies a concrete binding for item_product_info_drag_drop. A single tree walk collects the
 * root and twenty-two id-bearing views into an array, and the constructor hands them to the parent
 * by slot. The constructor then tags the root and marks the binding dirty. mDirtyFlags is shared
 * under synchronized(this) by three methods: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings tests it. Nothing is observed and no
 * variables are stored, so each rebind only resets the flag.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ItemProductInfoDragDropBindingImpl extends ItemProductInfoDragDropBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns each id a slot in the bindings array, from cardContainer at 1 to imgDragHandle at
     * 22; slot 0 belongs to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the id table guides mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardContainer, 1);
        sViewsWithIds.put(R.id.labelProductName, 2);
        sViewsWithIds.put(R.id.imgEditIcon, 3);
        sViewsWithIds.put(R.id.imgRemoveProduct, 4);
        sViewsWithIds.put(R.id.llQuantity, 5);
        sViewsWithIds.put(R.id.labelQuantity, 6);
        sViewsWithIds.put(R.id.llCategory, 7);
        sViewsWithIds.put(R.id.labelCategoryName, 8);
        sViewsWithIds.put(R.id.labelProductDescription, 9);
        sViewsWithIds.put(R.id.llUnitCode, 10);
        sViewsWithIds.put(R.id.labelUnitCode, 11);
        sViewsWithIds.put(R.id.labelUnitCostValue, 12);
        sViewsWithIds.put(R.id.llProductDiscount, 13);
        sViewsWithIds.put(R.id.labelDiscount, 14);
        sViewsWithIds.put(R.id.labelDiscountValue, 15);
        sViewsWithIds.put(R.id.llTaxPercentage, 16);
        sViewsWithIds.put(R.id.labelTaxPercentage, 17);
        sViewsWithIds.put(R.id.labelTaxPercentageValue, 18);
        sViewsWithIds.put(R.id.llTotalAmount, 19);
        sViewsWithIds.put(R.id.labelTotalAmount, 20);
        sViewsWithIds.put(R.id.imgProduct, 21);
        sViewsWithIds.put(R.id.imgDragHandle, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemProductInfoDragDropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 slots cover the root plus the twenty-two ids in the table; a smaller count would
        // leave no room for the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemProductInfoDragDropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, and each one reads the slot the id table
        // gave it. For example, cardContainer was given 1 and imgDragHandle 22, so the first two
        // views passed are bindings[1] and bindings[22]. The 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            );
        // This cast requires the layout root to be a LinearLayout, unlike the CardView root of the
        // plain product-info layout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's plain tag now that mapping has used it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Leaves a rebind pending from construction onwards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, which overwrites the all-ones starting value; any
                // non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use for
            // writing it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so this reset is the whole rebind, and hasPendingBindings
            // reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
