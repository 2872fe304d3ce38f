/*
 * Concrete binding for the receipt editor. A static block records which slots of a 42-entry array
 * hold the three includes and which view ids map to which slot. The constructor has `mapBindings`
 * walk the view tree to fill that array, then casts each slot into the abstract constructor's
 * arguments. The three included bindings are registered as contained. Invalidation,
 * pending-binding checks, lifecycle owner and binding execution are all passed on to them. Dirty
 * state is kept in `mDirtyFlags`, with one bit per included binding plus 0x10 for invalidate-all.
 * `onFieldChange` sets those bits and `executeBindings` clears them before running the included
 * bindings.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * DataBinding implementation of activity_make_receipt.xml.
 *
 * Contains the main receipt editor UI with its included currency/language,
 * customer and payment info cards.
 */
public class ActivityMakeReceiptBindingImpl extends ActivityMakeReceiptBinding  {

    /**
     * Describes the `<include>` elements: for each parent slot, it lists the layout names, the
     * target slots and the layout ids.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to array slots, for id'd views that are not includes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 42 is the total number of slots (0 to 41) and must match the size passed to
        // `mapBindings`.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        // All three includes sit under slot 1 and land in slots 5, 6 and 7. For example,
        // `item_customer_info` fills slot 6, which the constructor casts to
        // `cardInvoiceCustomerDetail`.
        sIncludes.setIncludes(1, 
            new String[] {"item_selected_currency_language_info", "item_customer_info", "item_receipt_payment_info"},
            new int[] {5, 6, 7},
            new int[] {com.seldavik.quotationpro.R.layout.item_selected_currency_language_info,
                com.seldavik.quotationpro.R.layout.item_customer_info,
                com.seldavik.quotationpro.R.layout.item_receipt_payment_info});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 receive plain views. The constructor then wraps each one with its layout's
        // `bind` method.
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardInvoiceDiscount, 2);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardInvoiceOtherCharges, 3);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardPaidInfo, 4);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.adContainerView, 8);
        // The `rootView` id maps to slot 9, which is separate from the layout root in slot 0.
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rootView, 9);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceDate, 10);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tvInvoiceDate, 11);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tvInvoiceNo, 12);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tvInvoiceDueDate, 13);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tvInvoicePONumber, 14);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelOtherInfo, 15);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llSelectCurrencyAndLanguage, 16);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ivQuotationSelectCurrency, 17);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceAddCustomer, 18);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ivInvoiceAddCustomer, 19);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceAddProduct, 20);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.btnReorderProduct, 21);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rvInvoiceProduct, 22);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceAddDiscount, 23);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceOtherCharges, 24);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceAddTerms, 25);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rvInvoiceTerms, 26);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceRoundOffAmount, 27);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cbRoundOffAmount, 28);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llAddPaidInfo, 29);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llTotalTax, 30);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelTaxOnTotalHeader, 31);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.laneTaxOnTotalValue, 32);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llAmountDue, 33);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelAmountDueTitle, 34);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelAmountDue, 35);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llBalanceDue, 36);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelBalanceDue, 37);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llPaidAmount, 38);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelPaidAmount, 39);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llInvoiceGenerateInvoice, 40);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.pbGenerateInvoiceButton, 41);
    }
    /**
     * The layout root sits in slot 0. It has no id, so it appears in neither static table.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 is the container that holds the three included layouts.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * `mapBindings` returns an `Object[]` of 42 entries indexed by slot. Slots the walk does not
     * find stay null.
     */
    public ActivityMakeReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to the superclass is the number of local fields, matching the three cases in
     * `onFieldChange`. Each slot is cast to the type of the parameter at that position, so the
     * slot order and the argument order must stay in step. For example, slot 21 goes to
     * `btnReorderProduct`.
     */
    private ActivityMakeReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Button) bindings[21]
            , (com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) bindings[6]
            , (bindings[2] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoiceDiscountBinding.bind((android.view.View) bindings[2]) : null
            , (bindings[3] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoiceOtherChargesBinding.bind((android.view.View) bindings[3]) : null
            , (com.seldavik.quotationpro.databinding.ItemReceiptPaymentInfoBinding) bindings[7]
            , (bindings[4] != null) ? com.seldavik.quotationpro.databinding.LayoutInvoicePaidInfoBinding.bind((android.view.View) bindings[4]) : null
            , (com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) bindings[5]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[40]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ProgressBar) bindings[41]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Registering each included binding as contained ties its rebind requests to this binding.
        setContainedBinding(this.cardInvoiceCustomerDetail);
        setContainedBinding(this.cardInvoicePaymentDetail);
        setContainedBinding(this.cardSelectedCurrencyLanguageInfo);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that the layout placed on this view for `mapBindings`, now that
        // the view has been resolved.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty so the first binding pass runs for this binding and its includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any individual bits are replaced by the
                // single invalidate-all bit.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated separately, because their dirty flags live in their own
        // bindings.
        cardSelectedCurrencyLanguageInfo.invalidateAll();
        cardInvoiceCustomerDetail.invalidateAll();
        cardInvoicePaymentDetail.invalidateAll();
        // Schedules `executeBindings` rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock first, then each included binding in turn, and
            // returns true at the first one with pending work.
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
        if (cardInvoicePaymentDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than 18 leaves this false, telling the caller that this layout has
        // no such variable.
        boolean variableSet = true;
        // 18 is the generated id of the viewModel variable
        if (18 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptViewModel ViewModel) {
        // Only assigns the field. No dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to the includes so that their observable data follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        cardSelectedCurrencyLanguageInfo.setLifecycleOwner(lifecycleOwner);
        cardInvoiceCustomerDetail.setLifecycleOwner(lifecycleOwner);
        cardInvoicePaymentDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` selects which watched included binding changed: 0 is payment, 1 is
        // currency/language, 2 is customer. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCardInvoicePaymentDetail((com.seldavik.quotationpro.databinding.ItemReceiptPaymentInfoBinding) object, fieldId);
            case 1 :
                return onChangeCardSelectedCurrencyLanguageInfo((com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) object, fieldId);
            case 2 :
                return onChangeCardInvoiceCustomerDetail((com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardInvoicePaymentDetail(com.seldavik.quotationpro.databinding.ItemReceiptPaymentInfoBinding CardInvoicePaymentDetail, int fieldId) {
        // Only field id 0 sets the bit. Any other field id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardSelectedCurrencyLanguageInfo(com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding CardSelectedCurrencyLanguageInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 1 (0x2), the flag for the currency/language card.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardInvoiceCustomerDetail(com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding CardInvoiceCustomerDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 2 (0x4), the flag for the customer card.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the includes run, so a change that arrives during the
            // run sets its bit again and is not lost.
            mDirtyFlags = 0;
        }
        // `executeBindingsOn` runs each included binding's pending work right away, inside this
        // pass.
        executeBindingsOn(cardSelectedCurrencyLanguageInfo);
        executeBindingsOn(cardInvoiceCustomerDetail);
        executeBindingsOn(cardInvoicePaymentDetail);
    }
    /**
     * Starts with every bit set. The constructor's `invalidateAll` then replaces that with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardInvoicePaymentDetail
        flag 1 (0x2L): cardSelectedCurrencyLanguageInfo
        flag 2 (0x4L): cardInvoiceCustomerDetail
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
