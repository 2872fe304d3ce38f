/*
 * Implements the proforma invoice binding. A static table assigns each view id to a slot in a
 * 39-entry array, mapBindings fills that array from the inflated view tree, and the private
 * constructor casts each slot into the typed fields of the parent class. Two included layouts, the
 * currency and language info and the customer info, are kept as contained bindings with their own
 * dirty bits. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle
 * this binding's mDirtyFlags and then forward to those two children. At runtime, construction ends
 * with invalidateAll, which marks the binding dirty and requests a rebind; executeBindings later
 * clears the flags and runs both children.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMakeProformaInvoiceBindingImpl extends ActivityMakeProformaInvoiceBinding  {

    /**
     * Describes which layouts are included inside which parent slot, so mapBindings can create
     * their bindings directly.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 39 matches the slot count passed to mapBindings, covering slots 0
        // through 38.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // The three arrays are parallel. The two layouts included under slot 1 (mboundView1) get
        // their bindings stored in slots 9 and 10, in the same order as the names and layout
        // resources.
        sIncludes.setIncludes(1, 
            new String[] {"item_selected_currency_language_info", "item_customer_info"},
            new int[] {9, 10},
            new int[] { com.seldavik.quotationpro.R.layout.item_selected_currency_language_info,
                    com.seldavik.quotationpro.R.layout.item_customer_info});
        // Maps each view id to the array slot it fills. Slots 0 to 3 and the include slots 9 and
        // 10 have no entry here; they are filled from the layout's binding tags and from
        // sIncludes.
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are include roots that are not listed in sIncludes, so only their views are
        // stored and the constructor wraps each one with its own bind call.
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.includeReorderProductButton, 4);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardInvoiceDiscount, 5);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardInvoiceOtherCharges, 6);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.includeReorderTermsButton, 7);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardPaidInfo, 8);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.adContainerView, 11);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rootView, 12);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceDate, 13);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tvInvoiceDate, 14);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tvInvoiceNo, 15);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tvInvoiceDueDate, 16);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tvInvoicePONumber, 17);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelOtherInfo, 18);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llSelectCurrencyAndLanguage, 19);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ivQuotationSelectCurrency, 20);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceAddCustomer, 21);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ivInvoiceAddCustomer, 22);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rvInvoiceProduct, 23);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceAddDiscount, 24);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceOtherCharges, 25);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rvInvoiceTerms, 26);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceRoundOffAmount, 27);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cbRoundOffAmount, 28);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llAddPaidInfo, 29);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llTotalTax, 30);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelTaxOnTotalHeader, 31);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.laneTaxOnTotalValue, 32);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelAmountDueTitle, 33);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelAmountDue, 34);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llBalanceDue, 35);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelBalanceDue, 36);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceGenerateInvoice, 37);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.pbGenerateInvoiceButton, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the tree once and stores every view or included binding in its slot. For
     * example, the view with id tvInvoiceNo lands in bindings[15], which becomes the tvInvoiceNo
     * field below.
     */
    public ActivityMakeProformaInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityMakeProformaInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which are the children handled as ids 0
        // and 1 in onFieldChange. Slots 9 and 10 already hold bindings and are cast directly,
        // while slots 4 to 8 hold plain views that are wrapped with bind only when present,
        // otherwise null is passed.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[11]
            , (com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) bindings[10]
            , bindings[5] != null ? com.seldavik.quotationpro.databinding.LayoutInvoiceDiscountBinding.bind((android.view.View) bindings[5]) : null
            , bindings[6] != null ? com.seldavik.quotationpro.databinding.LayoutInvoiceOtherChargesBinding.bind((android.view.View) bindings[6]) : null
            , bindings[8] != null ? com.seldavik.quotationpro.databinding.LayoutInvoicePaidInfoBinding.bind((android.view.View) bindings[8]) : null
            , (com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) bindings[9]
            , (android.widget.CheckBox) bindings[28]
            , bindings[4] != null ? com.seldavik.quotationpro.databinding.ViewButtonReorderBinding.bind((android.view.View) bindings[4]) : null
            , bindings[7] != null ? com.seldavik.quotationpro.databinding.ViewButtonReorderBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[37]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ProgressBar) bindings[38]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        // Links each child to this binding, so the child's rebinds run as part of this binding's
        // pass.
        setContainedBinding(this.cardInvoiceCustomerDetail);
        setContainedBinding(this.cardSelectedCurrencyLanguageInfo);
        // Clears the lookup tags on the views that were found by tag rather than by id (slots 2
        // and 3, then 0 and 1), so those tags are not read again.
        this.llInvoiceAddProduct.setTag(null);
        this.llInvoiceAddTerms.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view, so later bind or getBinding calls on the same
        // tree find this instance.
        setRootTag(root);
        // Must come last, because invalidateAll dereferences the two child bindings assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is the same one held by onFieldChange and executeBindings when they change
        // mDirtyFlags.
        synchronized(this) {
                // 0x8L lies outside the two child bits listed in the flag mapping. Any non-zero
                // value makes hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        cardSelectedCurrencyLanguageInfo.invalidateAll();
        cardInvoiceCustomerDetail.invalidateAll();
        // Schedules a pass that ends in executeBindings, after the children have also been marked
        // dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock; the children are then queried outside it, and
            // either one having pending work is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardSelectedCurrencyLanguageInfo.hasPendingBindings()) {
            return true;
        }
        if (cardInvoiceCustomerDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was not accepted.
        boolean variableSet = true;
        // 18 is the id of the viewModel variable
        if (18 == variableId) {
            // The cast throws if the object is not a MakeProformaInvoiceViewModel.
            setViewModel((com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit and does not call requestRebind.
     */
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children, so any lifecycle-aware observation inside them
        // follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        cardSelectedCurrencyLanguageInfo.setLifecycleOwner(lifecycleOwner);
        cardInvoiceCustomerDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the two children, matching bits 0x1L and 0x2L in the flag mapping;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCardSelectedCurrencyLanguageInfo((com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) object, fieldId);
            case 1 :
                return onChangeCardInvoiceCustomerDetail((com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardSelectedCurrencyLanguageInfo(com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding CardSelectedCurrencyLanguageInfo, int fieldId) {
        // Only fieldId 0 marks the child dirty; other field ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardInvoiceCustomerDetail(com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding CardInvoiceCustomerDetail, int fieldId) {
        // Same rule as above, except that it sets bit 0x2L for the customer info child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change recorded while they execute
            // sets a bit again and shows up as pending.
            mDirtyFlags = 0;
        }
        // The children execute in a fixed order: currency and language info first, then customer
        // info.
        executeBindingsOn(cardSelectedCurrencyLanguageInfo);
        executeBindingsOn(cardInvoiceCustomerDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardSelectedCurrencyLanguageInfo
        flag 1 (0x2L): cardInvoiceCustomerDetail
    flag mapping end*/
}
