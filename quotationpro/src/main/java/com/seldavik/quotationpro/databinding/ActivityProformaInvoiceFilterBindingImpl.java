/*
 * Fills the filter screen's view fields and sets five input hints from string resources on the
 * binding pass. mapBindings collects ten views: slot 0 is the root, slots 1 to 5 come from binding
 * tags in the layout, and slots 6 to 9 come from the id table. The constructor clears those tags,
 * registers the binding on the root and marks it dirty. executeBindings then takes the flags under
 * the lock and, when bit 0x1 was set, writes each hint through LocaleUtil.translate.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class ActivityProformaInvoiceFilterBindingImpl extends ActivityProformaInvoiceFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the views that slots 6 to 9 hold are mapped by id. The remaining slots are filled
        // from the root and from layout tags.
        sViewsWithIds.put(R.id.inputLabelSalesperson, 6);
        sViewsWithIds.put(R.id.inputSalesperson, 7);
        sViewsWithIds.put(R.id.btnClearFilter, 8);
        sViewsWithIds.put(R.id.btnApplyFilter, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProformaInvoiceFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, covering slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityProformaInvoiceFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        // Clears the binding tags that mapBindings read from these views and from the root below.
        this.inputCompany.setTag(null);
        this.inputCustomer.setTag(null);
        this.inputFromDate.setTag(null);
        this.inputStatus.setTag(null);
        this.inputToDate.setTag(null);
        // The root LinearLayout has no public field. It is kept here so its tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step. An invalidateAll that arrives after this
        // step starts another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only bit invalidateAll sets. The hints are rewritten once per invalidation,
        // starting with the one made in the constructor.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each hint string is read from the widget's own Resources and passed through
            // LocaleUtil.translate before setHint.
            this.inputCompany.setHint(LocaleUtil.translate(this.inputCompany.getResources().getString(R.string.proforma_invoice_filter_input_label_company_name)));
            this.inputCustomer.setHint(LocaleUtil.translate(this.inputCustomer.getResources().getString(R.string.proforma_invoice_filter_input_label_customer_name)));
            this.inputFromDate.setHint(LocaleUtil.translate(this.inputFromDate.getResources().getString(R.string.proforma_invoice_filter_input_label_from_date)));
            this.inputStatus.setHint(LocaleUtil.translate(this.inputStatus.getResources().getString(R.string.proforma_invoice_filter_input_label_status)));
            this.inputToDate.setHint(LocaleUtil.translate(this.inputToDate.getResources().getString(R.string.proforma_invoice_filter_input_label_to_date)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
