/*
 * Concrete binding for the invoice filter layout. The four views without expressions are listed by
 * id in slots 6 to 9; the five text inputs and the root LinearLayout fill slots 0 to 5, which
 * mapBindings finds through the tags the layout gives them. After construction, invalidateAll
 * schedules one pass, and executeBindings sets the hints of the five inputs from string resources
 * run through LocaleUtil.translate. Dirty state is a single long guarded by synchronized(this), as
 * in the other bindings.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class ActivityInvoiceFilterBindingImpl extends ActivityInvoiceFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without binding expressions appear here; the inputs that get hints are
        // located by their layout tags instead.
        sViewsWithIds.put(R.id.inputLabelSalesperson, 6);
        sViewsWithIds.put(R.id.inputSalesperson, 7);
        sViewsWithIds.put(R.id.btnClearFilter, 8);
        sViewsWithIds.put(R.id.btnApplyFilter, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInvoiceFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is one more than the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor: the first two are slots 9 and 8
        // (apply then clear), and slots 1 to 5 are spread across the EditText positions.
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
        // Tags used to locate views are cleared once mapping is done, so later getTag calls on
        // these views return null rather than a binding marker.
        this.inputCompany.setTag(null);
        this.inputCustomer.setTag(null);
        this.inputFromDate.setTag(null);
        this.inputStatus.setTag(null);
        this.inputToDate.setTag(null);
        // The root LinearLayout is kept in this class because the superclass has no field for it.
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
        // The flags are copied and cleared under the lock, so an invalidateAll that arrives during
        // the pass sets the bit again and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set only by invalidateAll or the initial value, so hints are rebuilt only then,
        // never on their own; each hint is read from the resources of the view it belongs to.
        if ((dirtyFlags & 0x1L) != 0) {
            // hints are passed through the app's translation
            this.inputCompany.setHint(LocaleUtil.translate(inputCompany.getResources().getString(R.string.invoice_filter_input_label_company_name)));
            this.inputCustomer.setHint(LocaleUtil.translate(inputCustomer.getResources().getString(R.string.invoice_filter_input_label_customer_name)));
            this.inputFromDate.setHint(LocaleUtil.translate(inputFromDate.getResources().getString(R.string.invoice_filter_input_label_from_date)));
            this.inputStatus.setHint(LocaleUtil.translate(inputStatus.getResources().getString(R.string.invoice_filter_input_label_status)));
            this.inputToDate.setHint(LocaleUtil.translate(inputToDate.getResources().getString(R.string.invoice_filter_input_label_to_date)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
