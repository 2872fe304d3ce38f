/*
 * Binds the purchase order date information sheet. The view array from mapBindings supplies the
 * named views to the base class, and the root and inner layouts, the subtitle text and the
 * included handle to private fields. invalidateAll sets dirty bit 0x2 and requests a rebind. When
 * that bit is set, executeBindings fills the subtitle from a string resource passed through
 * LocaleUtil.translate. A view model given through setViewModel or setVariable is only stored, and
 * executeBindings does not read it. mDirtyFlags is accessed only while holding the instance lock.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class DialogSheetPurchaseOrderDateInformationBindingImpl extends DialogSheetPurchaseOrderDateInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 9 hold the views found by id; slots 0 to 3 hold the root, the inner layout,
        // the subtitle and the handle, which the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelHeader, 4);
        sViewsWithIds.put(R.id.textInputInvoiceDate, 5);
        sViewsWithIds.put(R.id.inputDate, 6);
        sViewsWithIds.put(R.id.labelOtherInfo, 7);
        sViewsWithIds.put(R.id.llOtherInfo, 8);
        sViewsWithIds.put(R.id.btnUpdateInfo, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogSheetPurchaseOrderDateInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indexes 0 to 9; the highest, 9, is the update button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogSheetPurchaseOrderDateInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag cleared, so the tag used to locate it is no longer set.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // the sheet handle is bound from its own root view, if present
        Object handleView = bindings[3];
        // A missing handle view leaves mboundView11 null, which is why it is the only @Nullable
        // view field.
        this.mboundView11 = handleView != null ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((View) handleView) : null;
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 in place of the all-ones initial value, so the first executeBindings pass
        // writes the subtitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // 18 is the variable id of the view model
            if (18 == variableId) {
                // A value of another type for this id throws ClassCastException; null is accepted
                // and clears the stored view model.
                setViewModel((com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel) variable);
            }
            else {
                // Any other id is not handled here, and returning false tells the caller so.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so the views
        // do not change when the view model is replaced.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps a concurrent
            // invalidateAll from being lost; its bit is set again and it requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: invalidateAll leaves mDirtyFlags at 0x2; 0x2 & 0x2 = 0x2, so the subtitle is
        // set, and hasPendingBindings returns false because the flags are already 0.
        if ((dirtyFlags & 0x2L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView2.getResources().getString(R.string.purchase_order_date_info_sheet_subtitle)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
