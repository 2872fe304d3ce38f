/*
 * Builds the concrete binding for the purchase-order layout by mapping its view tree into a
 * 36-slot array and filling the base-class fields from fixed slots. Two static tables drive that
 * mapping: sIncludes says which included layouts sit under slot 1 and which slots receive their
 * bindings, and sViewsWithIds ties view ids to slots. The two included bindings, customer info and
 * currency/language, are the only observed local fields; their changes set bits in mDirtyFlags,
 * while invalidateAll uses bit 0x8 for a full refresh. executeBindings sets no views of its own;
 * it clears the flags and runs both nested bindings. setViewModel only stores the model and
 * neither marks anything dirty nor requests a rebind.
 */
package com.seldavik.quotationpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMakePurchaseOrderBindingImpl extends ActivityMakePurchaseOrderBinding  {

    /**
     * Describes layouts included under slot 1 whose bindings are created during mapping and then
     * cast directly in the private constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 36 must match the array size passed to mapBindings, since every slot index
        // used below falls between 0 and 35.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Parent slot 1 is the LinearLayout later kept as mboundView1;
        // item_selected_currency_language_info fills slot 10 and item_customer_info fills slot 11,
        // matching the casts for cardSelectedCurrencyLanguageInfo and
        // cardPurchaseOrderCustomerDetail.
        sIncludes.setIncludes(1, 
            new String[] {"item_selected_currency_language_info", "item_customer_info"},
            new int[] {10, 11},
            new int[] {com.seldavik.quotationpro.R.layout.item_selected_currency_language_info,
                com.seldavik.quotationpro.R.layout.item_customer_info});
        // Slots 0 to 3, 10 and 11 have no id entry; 10 and 11 come from sIncludes, and 0 to 3 are
        // the views whose tags the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.card_purchase_order_subject, 4);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.includeReorderProductButton, 5);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.card_purchase_order_discount, 6);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardPurchaseOrderOtherCharges, 7);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.includeReorderTermsButton, 8);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cardAdditionFields, 9);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.adContainerView, 12);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rootView, 13);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ll_purchase_order_date, 14);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tv_purchase_order_date, 15);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tv_purchase_order_no, 16);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelOtherInfo, 17);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llSelectCurrencyAndLanguage, 18);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ivQuotationSelectCurrency, 19);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ll_purchase_order_add_customer, 20);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.iv_purchase_order_add_customer, 21);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llAddSubject, 22);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rv_purchase_order_product, 23);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.ll_purchase_order_add_discount, 24);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llPurchaseOrderOtherCharges, 25);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.rv_purchase_order_terms, 26);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llPurchaseOrderRoundOffAmount, 27);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.cbRoundOffAmount, 28);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llAddAdditionFields, 29);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llTotalTax, 30);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.labelTaxOnTotalHeader, 31);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.laneTaxOnTotalValue, 32);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.tv_purchase_order_amount_due, 33);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.llPurchaseOrderGeneratePurchaseOrder, 34);
        sViewsWithIds.put(com.seldavik.quotationpro.R.id.pbGeneratePurchaseOrderButton, 35);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the root once with the two tables and returns the filled array that the
     * private constructor consumes.
     */
    public ActivityMakePurchaseOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityMakePurchaseOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 matches the two nested bindings watched through onFieldChange,
        // with local ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[12]
            , (bindings[9] != null) ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderAdditionFieldsBinding.bind((android.view.View) bindings[9]) : null
            , (com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) bindings[11]
            , (bindings[6] != null) ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderDiscountBinding.bind((android.view.View) bindings[6]) : null
            , (bindings[7] != null) ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderOtherChargesBinding.bind((android.view.View) bindings[7]) : null
            , (bindings[4] != null) ? com.seldavik.quotationpro.databinding.LayoutPurchaseOrderSubjectBinding.bind((android.view.View) bindings[4]) : null
            , (com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) bindings[10]
            , (android.widget.CheckBox) bindings[28]
            , (bindings[5] != null) ? com.seldavik.quotationpro.databinding.ViewButtonReorderBinding.bind((android.view.View) bindings[5]) : null
            , (bindings[8] != null) ? com.seldavik.quotationpro.databinding.ViewButtonReorderBinding.bind((android.view.View) bindings[8]) : null
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[34]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ProgressBar) bindings[35]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Registers both nested bindings as children; executeBindings later drives their updates
        // through executeBindingsOn.
        setContainedBinding(this.cardPurchaseOrderCustomerDetail);
        setContainedBinding(this.cardSelectedCurrencyLanguageInfo);
        // Slots 2, 3, 0 and 1 are cleared of their tags once their references are held.
        this.llPurchaseOrderAddProduct.setTag(null);
        this.llPurchaseOrderAddTerms.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that value
        // with 0x8, then schedules the first bind.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, so any pending 0x1 or 0x2 bit is dropped in favour of
     * 0x8, a bit outside the two-entry flag mapping.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        cardSelectedCurrencyLanguageInfo.invalidateAll();
        cardPurchaseOrderCustomerDetail.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are checked under the lock; the nested bindings are asked afterwards outside it,
     * and the answer is true if any of the three has pending work.
     */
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
        if (cardPurchaseOrderCustomerDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 18 is recognised and routed to setViewModel with a cast, so an object of
     * another type throws ClassCastException; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without touching mDirtyFlags or calling requestRebind, so setting a model
     * updates no views through this binding.
     */
    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Passes the same owner to both nested bindings so their lifecycle-aware observation follows
     * this screen's owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardSelectedCurrencyLanguageInfo.setLifecycleOwner(lifecycleOwner);
        cardPurchaseOrderCustomerDetail.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the customer-detail binding and 1 the currency/language binding; any other id
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardPurchaseOrderCustomerDetail((com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) object, fieldId);
            case 1 :
                return onChangeCardSelectedCurrencyLanguageInfo((com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which marks the change as needing a rebind;
     * other field ids return false.
     */
    private boolean onChangeCardPurchaseOrderCustomerDetail(com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding CardPurchaseOrderCustomerDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, so the two nested bindings never share a dirty bit.
     */
    private boolean onChangeCardSelectedCurrencyLanguageInfo(com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding CardSelectedCurrencyLanguageInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are cleared before the nested bindings run, so a change that arrives during execution
     * sets a fresh bit instead of being wiped afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(cardSelectedCurrencyLanguageInfo);
        executeBindingsOn(cardPurchaseOrderCustomerDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardPurchaseOrderCustomerDetail
        flag 1 (0x2L): cardSelectedCurrencyLanguageInfo
    flag mapping end*/
}
