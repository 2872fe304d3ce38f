/*
 * Binds the purchase order other charge sheet. The view array from mapBindings supplies the eight
 * named views to the base class, and the root, subtitle, two TextInputLayouts and the included
 * handle to private fields. invalidateAll sets dirty bit 0x2 and requests a rebind.
 * executeBindings then sets the header and subtitle text and the hints of the two
 * TextInputLayouts, each from a string resource passed through LocaleUtil.translate. A view model
 * given through setViewModel or setVariable is only stored and not read while binding. mDirtyFlags
 * is accessed only while holding the instance lock.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class DialogSheetPurchaseOrderOtherChargeInfoBindingImpl extends DialogSheetPurchaseOrderOtherChargeInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 12 hold the views found by id; slots 0 to 5 hold the root, header, subtitle,
        // the two TextInputLayouts and the handle, which the constructor reads by index.
        sViewsWithIds.put(R.id.inputOtherChargeLabel, 6);
        sViewsWithIds.put(R.id.inputOtherChargeAmount, 7);
        sViewsWithIds.put(R.id.llIsTaxable, 8);
        sViewsWithIds.put(R.id.cbIsTaxable, 9);
        sViewsWithIds.put(R.id.textInputOtherChargeTax, 10);
        sViewsWithIds.put(R.id.inputOtherChargeTax, 11);
        sViewsWithIds.put(R.id.btnSave, 12);
    }
    // views
    @Nullable
    private final com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;

    public DialogSheetPurchaseOrderOtherChargeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 to 12; the highest, 12, is the save button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogSheetPurchaseOrderOtherChargeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        // labelHeader was already assigned by the super call from bindings[1], so its tag is
        // cleared through the inherited field rather than a private one.
        this.labelHeader.setTag(null);
        // the sheet handle is bound from its own root view, if present
        Object handleView = bindings[5];
        // A null slot 5 leaves mboundView0 null; the other view fields are required and would fail
        // on setTag if their slot were empty.
        this.mboundView0 = handleView != null ? com.seldavik.quotationpro.databinding.LayoutBottomSheetHandleBinding.bind((View) handleView) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 in place of the all-ones initial value, so the first executeBindings pass
        // writes both texts and both hints.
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
                // and clears the view model.
                setViewModel((com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel) variable);
            }
            else {
                // Any other id is not handled here, and false reports that to the caller.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, so replacing the
        // view model leaves the views as they are.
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the same lock as the read means an invalidateAll during
            // the updates sets its bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll, mDirtyFlags is 0x2, and 0x2 & 0x2 is not zero, so all four
        // resources are applied in one pass; any other bit pattern without 0x2 changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelHeader, com.seldavik.quotationpro.utils.LocaleUtil.translate(labelHeader.getResources().getString(R.string.quotation_other_charge_info_sheet_title)));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView2.getResources().getString(R.string.purchase_order_other_charge_info_sheet_subtitle)));
                // The two TextInputLayouts get hints rather than text; each resource string is
                // passed through LocaleUtil.translate before it is set.
                this.mboundView3.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView3.getResources().getString(R.string.purchase_order_other_charge_info_sheet_other_charge_label_hint)));
                this.mboundView4.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(mboundView4.getResources().getString(R.string.purchase_order_other_charge_info_sheet_other_charge_amount_hint)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
