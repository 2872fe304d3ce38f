/*
 * Connects the inflated delivery-note view tree to the parent class's fields and keeps two
 * included layouts in step with it. A static table gives each view a slot in a 42-entry array.
 * mapBindings fills that array, and the private constructor casts each slot into place. The two
 * includes listed in sIncludes are tracked as contained bindings, so invalidation, pending checks,
 * the lifecycle owner and execution are all forwarded to them. mDirtyFlags records which of the
 * two reported a change. executeBindings sets no view values of its own, so it only clears flags
 * and runs those two children.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ActivityMakeDeliveryNoteBindingImpl extends ActivityMakeDeliveryNoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // Entry 1, the LinearLayout kept as mboundView1, contains two includes whose binding
        // objects land in slots 9 and 10 of the array.
        sIncludes.setIncludes(1, 
            new String[] {"item_selected_currency_language_info", "item_customer_info"},
            new int[] {9, 10},
            new int[] {R.layout.item_selected_currency_language_info,
                R.layout.item_customer_info});
        // Maps view ids to array slots for views located by id. For example, R.id.adContainerView
        // maps to 11, so bindings[11] becomes adContainerView. Slots 0 to 3 are not listed here,
        // and their tags are cleared in the constructor.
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
        sViewsWithIds.put(R.id.imgAddProduct, 23);
        sViewsWithIds.put(R.id.rvInvoiceProduct, 24);
        sViewsWithIds.put(R.id.llInvoiceAddDiscount, 25);
        sViewsWithIds.put(R.id.llInvoiceOtherCharges, 26);
        sViewsWithIds.put(R.id.imgAddTerms, 27);
        sViewsWithIds.put(R.id.rvInvoiceTerms, 28);
        sViewsWithIds.put(R.id.llInvoiceRoundOffAmount, 29);
        sViewsWithIds.put(R.id.cbRoundOffAmount, 30);
        sViewsWithIds.put(R.id.llAddPaidInfo, 31);
        sViewsWithIds.put(R.id.llTotalTax, 32);
        sViewsWithIds.put(R.id.labelTaxOnTotalHeader, 33);
        sViewsWithIds.put(R.id.laneTaxOnTotalValue, 34);
        sViewsWithIds.put(R.id.llAmountDue, 35);
        sViewsWithIds.put(R.id.labelAmountDueTitle, 36);
        sViewsWithIds.put(R.id.labelAmountDue, 37);
        sViewsWithIds.put(R.id.llBalanceDue, 38);
        sViewsWithIds.put(R.id.labelBalanceDue, 39);
        sViewsWithIds.put(R.id.llInvoiceGenerateInvoice, 40);
        sViewsWithIds.put(R.id.pbGenerateInvoiceButton, 41);
    }
    /**
     * These hold the layout root and the container of the two full includes. They are private
     * because the parent class declares no fields for them.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMakeDeliveryNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 42 slots. Each slot holds the view or included
        // binding for that index, or null when nothing was found there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityMakeDeliveryNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 2 matches the two observed includes, which onFieldChange handles as indices 0
        // and 1. Slots 4, 5, 6, 7 and 8 hold plain root views of included layouts, so each is
        // wrapped with that layout's static bind, and null is passed when the slot is empty. Slots
        // 9 and 10 already hold binding objects and are only cast.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[11]
            , (com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) bindings[10]
            , (bindings[5] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoiceDiscountBinding.bind((View) bindings[5]) : null
            , (bindings[6] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoiceOtherChargesBinding.bind((View) bindings[6]) : null
            , (bindings[8] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoicePaidInfoBinding.bind((View) bindings[8]) : null
            , (com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) bindings[9]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (bindings[4] != null) ? com.seldavik.quotationpro.databinding.ViewButtonReorderBinding.bind((View) bindings[4]) : null
            , (bindings[7] != null) ? com.seldavik.quotationpro.databinding.ViewButtonReorderBinding.bind((View) bindings[7]) : null
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[40]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ProgressBar) bindings[41]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        // Registers the two full includes as contained bindings of this one. The includes wrapped
        // with static bind above are not registered.
        setContainedBinding(this.cardInvoiceCustomerDetail);
        setContainedBinding(this.cardSelectedCurrencyLanguageInfo);
        // Tags on the views in slots 0 to 3 are cleared after mapping. Only the root keeps a tag,
        // through setRootTag below.
        this.llInvoiceAddProduct.setTag(null);
        this.llInvoiceAddTerms.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to root. invalidateAll then marks it dirty so the first pass executes
        // everything.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        cardSelectedCurrencyLanguageInfo.invalidateAll();
        cardInvoiceCustomerDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        if (18 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardSelectedCurrencyLanguageInfo.setLifecycleOwner(lifecycleOwner);
        cardInvoiceCustomerDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardSelectedCurrencyLanguageInfo((com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) object, fieldId);
            case 1 :
                return onChangeCardInvoiceCustomerDetail((com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardSelectedCurrencyLanguageInfo(com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding CardSelectedCurrencyLanguageInfo, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which reports the change as relevant.
        // Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardInvoiceCustomerDetail(com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding CardInvoiceCustomerDetail, int fieldId) {
        // Follows the same rule as the currency handler, but sets bit 0x2.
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
        // Clears the flags before the children run. A change reported while they execute sets a
        // bit again instead of being wiped. The children run in the same order in which
        // invalidateAll invalidates them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
