/*
 * Concrete binding for the payment-options sheet. It stores the sheet's views in the fields of its
 * parent class and runs no expressions. It accepts no variables and tracks no observable fields,
 * so a rebind only clears the pending flags. The included bottom sheet handle gets its own binding
 * when that view is present.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogSheetPaymentOptionsBindingImpl extends DialogSheetPaymentOptionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten views that have an id but no expressions take slots 2 to 11; slot 0 is the root and
        // slot 1 the included handle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelSubHeader, 2);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelPlanName, 3);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelPlanPrice, 4);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardRecommendedPayment, 5);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelInvoiceStatus, 6);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llCardPaymentOption, 7);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardRazorpayPayment, 8);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardGooglePayment, 9);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llGooglePaymentOption, 10);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.btnLetsChat, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding bottomSheetHandle;
    
    /**
     * Starting at -1 means a rebind is owed from construction; invalidateAll then narrows the
     * value to the single bit 0x1.
     */
    private  long mDirtyFlags = -1L;

    public DialogSheetPaymentOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold the indices 0 to 11 that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private DialogSheetPaymentOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of observed fields is zero because the layout has nothing to watch.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Wrapped only when the included view exists; otherwise the field stays null and callers
        // must check it.
        this.bottomSheetHandle = (bindings[1] != null) ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((android.view.View) bindings[1]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value works, since executeBindings tests no bits and only clears
                // them.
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
    protected void executeBindings() {
        // There is nothing to refresh, so a rebind just clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist on this binding; this returns true for every id without storing the
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change can call for a rebind.
        return false;
    }
}
