/*
 * Concrete binding for the invoice settings screen. The constructor has mapBindings collect the
 * root LinearLayout and twenty-seven id'd views, passes those views to the parent in slot order,
 * and then requests a first rebind. Its only variable is an InvoiceSettingsViewModel, which
 * reaches the binding through setVariable with BR.viewModel or through setViewModel directly. A
 * single dirty-flag word, guarded by the binding's own lock, records whether a rebind is pending,
 * and executeBindings clears it without writing to any view.
 */
package com.seldavik.quotationpro.databinding;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityInvoiceSettingsBindingImpl extends ActivityInvoiceSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a distinct slot from 1 to 27 and slot 0 is the root, so the array that
        // mapBindings builds has 28 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnSave, 1);
        sViewsWithIds.put(R.id.inputBottomMessage, 2);
        sViewsWithIds.put(R.id.inputPrefixNumber, 3);
        sViewsWithIds.put(R.id.inputSerialNumber, 4);
        sViewsWithIds.put(R.id.inputTaxInPer, 5);
        sViewsWithIds.put(R.id.inputTopMessage, 6);
        sViewsWithIds.put(R.id.labelProductHsn, 7);
        sViewsWithIds.put(R.id.labelSelectedBankInfoDisplayType, 8);
        sViewsWithIds.put(R.id.labelSelectedDiscountType, 9);
        sViewsWithIds.put(R.id.labelSelectedDisplayUpiDetails, 10);
        sViewsWithIds.put(R.id.labelSelectedProductHsnType, 11);
        sViewsWithIds.put(R.id.labelSelectedSignatureBlock, 12);
        sViewsWithIds.put(R.id.labelSelectedTaxType, 13);
        sViewsWithIds.put(R.id.labelSignatureBlockTitle, 14);
        sViewsWithIds.put(R.id.labelTax, 15);
        sViewsWithIds.put(R.id.labelTaxInPer, 16);
        sViewsWithIds.put(R.id.llBankInfoDisplayType, 17);
        sViewsWithIds.put(R.id.llDiscountType, 18);
        sViewsWithIds.put(R.id.llDisplayUpiDetails, 19);
        sViewsWithIds.put(R.id.llInvoiceBottomMessage, 20);
        sViewsWithIds.put(R.id.llInvoiceTopMessage, 21);
        sViewsWithIds.put(R.id.llPrefixNumber, 22);
        sViewsWithIds.put(R.id.llProductHsnType, 23);
        sViewsWithIds.put(R.id.llSerialNumber, 24);
        sViewsWithIds.put(R.id.llSignatureBlockDisplay, 25);
        sViewsWithIds.put(R.id.llTaxInPer, 26);
        sViewsWithIds.put(R.id.llTaxType, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityInvoiceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 through 27 must line up with the parent constructor's parameter order and types,
        // and a view of another class fails its cast here. Passing 0 local fields means no
        // observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            );
        // Slot 0 is the root, kept as mboundView0; its tag is cleared, and setRootTag then links
        // root back to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0x1, so hasPendingBindings stays
                // true until executeBindings runs; requestRebind schedules that run.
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
                // A matching id casts variable to InvoiceSettingsViewModel and returns true; null
                // passes the cast, but another type throws ClassCastException. Any other id leaves
                // the binding unchanged and returns false.
                if (BR.viewModel == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.settings.invoice.InvoiceSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model in the inherited mViewModel without setting any dirty bit, so this call
     * does not trigger a rebind.
     */
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.settings.invoice.InvoiceSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases: with no observed local fields there is no change to handle, and
        // the method returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one synchronized block so that an invalidateAll on
        // another thread cannot slip in between; nothing is bound afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
