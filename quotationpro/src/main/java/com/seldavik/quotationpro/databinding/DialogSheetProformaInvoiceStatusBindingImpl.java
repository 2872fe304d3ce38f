/*
 * Binds the proforma invoice status sheet. It collects the layout's views into an array and gives
 * the named labels to the base class, binds the included sheet handle when one is present, and
 * fills the title and subtitle. There are no variables or observables, so a rebind starts only
 * from invalidateAll. invalidateAll sets bit 0x1 and requests a rebind; executeBindings then
 * clears the flags and sets both texts from string resources passed through LocaleUtil.translate.
 * mDirtyFlags is read and written only while holding the instance lock.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class DialogSheetProformaInvoiceStatusBindingImpl extends DialogSheetProformaInvoiceStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id are mapped to array slots 4 to 7; slots 0 to 3 hold the root, the two
        // text views and the handle, which the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelPaid, 4);
        sViewsWithIds.put(R.id.labelUnpaid, 5);
        sViewsWithIds.put(R.id.labelPartiallyPaid, 6);
        sViewsWithIds.put(R.id.labelCancelled, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogSheetProformaInvoiceStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, one slot for each index 0 to 7 read in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSheetProformaInvoiceStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Once the view is held in a field, its tag is cleared so the view no longer carries the
        // tag used to locate it.
        this.mboundView01.setTag(null);
        // the sheet handle is bound from its own root view, if present
        Object handleView = bindings[3];
        // A null slot leaves mboundView0 null, which is why that field is marked @Nullable while
        // the others are not.
        this.mboundView0 = handleView != null ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((View) handleView) : null;
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0x1, so the first executeBindings pass sets
        // both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No observable fields are tracked, which matches the 0 local fields passed to the base
        // class, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means an invalidateAll that arrives
            // while the views are updated sets its bit again, so that change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll, mDirtyFlags is 0x1, and 0x1 & 0x1 is not zero, so both
        // texts are set; the flags were already zeroed, so hasPendingBindings now returns false.
        if ((dirtyFlags & 0x1L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView1.getResources().getString(R.string.proforma_invoice_status_sheet_title)));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView2.getResources().getString(R.string.proforma_invoice_status_sheet_subtitle)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
