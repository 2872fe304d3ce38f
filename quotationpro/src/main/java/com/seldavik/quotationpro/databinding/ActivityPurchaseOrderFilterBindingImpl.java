/*
 * Concrete binding for the purchase order filter layout, with no variables and no observed data.
 * It maps views into the base fields and, on each full invalidation, sets translated hints on
 * three inputs. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings consumes
 * that bit.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;

public class ActivityPurchaseOrderFilterBindingImpl extends ActivityPurchaseOrderFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 9 are found by view id. Slots 0 to 3 are the root and three inputs found by
        // layout tag, and these are the views whose tags are cleared below.
        sViewsWithIds.put(R.id.inputLabelSalesperson, 4);
        sViewsWithIds.put(R.id.inputSalesperson, 5);
        sViewsWithIds.put(R.id.inputStatus, 6);
        sViewsWithIds.put(R.id.inputFromDate, 7);
        sViewsWithIds.put(R.id.btnClearFilter, 8);
        sViewsWithIds.put(R.id.btnApplyFilter, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPurchaseOrderFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseOrderFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange has no case to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            );
        this.inputCompany.setTag(null);
        this.inputCustomer.setTag(null);
        this.inputToDate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag this class uses. It replaces the all-ones value the field
                // initializer set.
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
        // There is no variable to store, so the value passed in is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an invalidateAll racing with a binding pass leaves
        // its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only these three inputs get hints here; the other inputs are untouched. Example: after
        // invalidateAll the bit is 1 and the hints are set; a later pass without a new
        // invalidation finds 0 and writes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            this.inputCompany.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputCompany.getResources().getString(R.string.purchase_order_filter_input_label_company_name)));
            this.inputCustomer.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputCustomer.getResources().getString(R.string.purchase_order_filter_input_label_customer_name)));
            this.inputToDate.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(inputToDate.getResources().getString(R.string.purchase_order_filter_input_label_to_date)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
