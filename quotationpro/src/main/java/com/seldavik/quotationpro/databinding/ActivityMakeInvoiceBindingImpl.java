/*
 * Binds the make-invoice screen's layout to typed view fields and keeps two included sub-layouts,
 * currency/language info and customer info, in step with it. The static tables tell mapBindings
 * which array slot each view or include lands in, and the private constructor hands those slots to
 * the parent class in a fixed order. A single dirty-flag word, guarded by synchronizing on this
 * object, records pending work. Change callbacks from the includes set bits in it,
 * hasPendingBindings reads it, and executeBindings clears it before rebinding both includes.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.BR;
import com.seldavik.quotationpro.R;

public class ActivityMakeInvoiceBindingImpl extends ActivityMakeInvoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables share one slot numbering over 39 slots, which must match the 39 passed to
        // mapBindings in the public constructor. Slot 1 is the layout that contains the two
        // includes, placed in slots 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(1, 
            new String[] {"item_selected_currency_language_info", "item_customer_info"},
            new int[] {9, 10},
            new int[] {R.layout.item_selected_currency_language_info,
                R.layout.item_customer_info});
        // Views listed here are found by id rather than by tag. Slots 2 and 3 are absent, so they
        // are reached through tags instead, and those tags are cleared later in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includeReorderProductButton, 4);
        sViewsWithIds.put(R.id.cardInvoiceDiscount, 5);
        sViewsWithIds.put(R.id.cardInvoiceOtherCharges, 6);
        sViewsWithIds.put(R.id.includeReorderTermsButton, 7);
        sViewsWithIds.put(R.id.cardPaidInfo, 8);
        sViewsWithIds.put(R.id.adContainerView, 11);
        sViewsWithIds.put(R.id.rootView, 12);
        sViewsWithIds.put(R.id.llInvoiceDate, 13);
        sViewsWithIds.put(R.id.tvInvoiceDate, 14);
        sViewsWithIds.put(R.id.tvInvoiceNo, 15);
        sViewsWithIds.put(R.id.tvInvoiceDueDate, 16);
        sViewsWithIds.put(R.id.tvInvoicePONumber, 17);
        sViewsWithIds.put(R.id.labelOtherInfo, 18);
        sViewsWithIds.put(R.id.llSelectCurrencyAndLanguage, 19);
        sViewsWithIds.put(R.id.ivQuotationSelectCurrency, 20);
        sViewsWithIds.put(R.id.llInvoiceAddCustomer, 21);
        sViewsWithIds.put(R.id.ivInvoiceAddCustomer, 22);
        sViewsWithIds.put(R.id.rvInvoiceProduct, 23);
        sViewsWithIds.put(R.id.llInvoiceAddDiscount, 24);
        sViewsWithIds.put(R.id.llInvoiceOtherCharges, 25);
        sViewsWithIds.put(R.id.rvInvoiceTerms, 26);
        sViewsWithIds.put(R.id.llInvoiceRoundOffAmount, 27);
        sViewsWithIds.put(R.id.cbRoundOffAmount, 28);
        sViewsWithIds.put(R.id.llAddPaidInfo, 29);
        sViewsWithIds.put(R.id.llTotalTax, 30);
        sViewsWithIds.put(R.id.labelTaxOnTotalHeader, 31);
        sViewsWithIds.put(R.id.laneTaxOnTotalValue, 32);
        sViewsWithIds.put(R.id.labelAmountDueTitle, 33);
        sViewsWithIds.put(R.id.labelAmountDue, 34);
        sViewsWithIds.put(R.id.llBalanceDue, 35);
        sViewsWithIds.put(R.id.labelBalanceDue, 36);
        sViewsWithIds.put(R.id.llInvoiceGenerateInvoice, 37);
        sViewsWithIds.put(R.id.pbGenerateInvoiceButton, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityMakeInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityMakeInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 2 is the number of observed local fields, matching the two localFieldId
        // cases in onFieldChange. Slots 4 to 8 are wrapped with bind() only when the view exists
        // and pass null otherwise. Slots 4 and 7 both become reorder-button bindings for different
        // views.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[11]
            , (com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) bindings[10]
            , (bindings[5] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoiceDiscountBinding.bind((android.view.View) bindings[5]) : null
            , (bindings[6] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoiceOtherChargesBinding.bind((android.view.View) bindings[6]) : null
            , (bindings[8] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoicePaidInfoBinding.bind((android.view.View) bindings[8]) : null
            , (com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) bindings[9]
            , (android.widget.CheckBox) bindings[28]
            , (bindings[4] != null) ? com.seldavik.quotationpro.databinding.ViewButtonReorderBinding.bind((android.view.View) bindings[4]) : null
            , (bindings[7] != null) ? com.seldavik.quotationpro.databinding.ViewButtonReorderBinding.bind((android.view.View) bindings[7]) : null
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
        // Registers the includes as children so their lifecycle and rebinding follow this binding.
        setContainedBinding(this.cardInvoiceCustomerDetail);
        setContainedBinding(this.cardSelectedCurrencyLanguageInfo);
        // Clearing these tags after mapping stops them from being matched again as binding tags.
        this.llInvoiceAddProduct.setTag(null);
        this.llInvoiceAddTerms.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is a bit separate from the include bits 0x1 and 0x2, so any non-zero value
                // makes hasPendingBindings report pending work. The includes are then invalidated
                // as well, and one rebind is requested for the whole tree.
                mDirtyFlags = 0x8L;
        }
        cardSelectedCurrencyLanguageInfo.invalidateAll();
        cardInvoiceCustomerDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, under the same lock the writers use. It only
            // falls through to asking each include when this word is zero.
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
        boolean variableSet = true;
        // Only the single id shown routes to setViewModel. Any other id returns false, so the
        // caller can tell the variable does not belong to this layout.
        switch(variableId) {
            case 18:
                setViewModel((com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel Variable) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, and
        // executeBindings does not read this field.
        this.mViewModel = Variable;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down keeps the included bindings observing under the same lifecycle as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        cardSelectedCurrencyLanguageInfo.setLifecycleOwner(lifecycleOwner);
        cardInvoiceCustomerDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the currency/language include and 1 is the customer include. Any other
        // id returns false, which tells the parent class that nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeCardSelectedCurrencyLanguageInfo(((com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) object), fieldId);
            case 1 :
                return onChangeCardInvoiceCustomerDetail(((com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeCardSelectedCurrencyLanguageInfo(com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding CardSelectedCurrencyLanguageInfo, int fieldId) {
        // Only a change to every field counts. For example, if the currency include reports
        // BR._all while the flags are 0, they become 0x1 and the method returns true, so the
        // parent class schedules a rebind. Any narrower field id returns false and leaves the
        // flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardInvoiceCustomerDetail(com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding CardInvoiceCustomerDetail, int fieldId) {
        // Same rule as the currency include, but sets bit 0x2. If both includes report BR._all
        // before a rebind, the flags become 0x3.
        if (fieldId == BR._all) {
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
            // Resets the flags under the lock before the work runs, so a change that arrives
            // during the child rebinds sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings now rather than waiting for its own scheduled pass.
        // The order is currency/language first, then customer.
        executeBindingsOn(cardSelectedCurrencyLanguageInfo);
        executeBindingsOn(cardInvoiceCustomerDetail);
    }
}
