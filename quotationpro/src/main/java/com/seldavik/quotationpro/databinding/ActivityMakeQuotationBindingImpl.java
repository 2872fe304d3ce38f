/*
 * Concrete binding that maps an inflated activity_make_quotation view tree onto the parent's
 * fields and keeps two included child bindings in step. Two static tables tell mapBindings which
 * slot of a 42-entry array each view lands in. The constructor casts those slots into the parent
 * constructor and wraps three plain includes with their own bind calls. It then registers two
 * data-bound includes, clears temporary tags and calls invalidateAll. Pending work is tracked in
 * the mDirtyFlags bit mask: 0x1 and 0x2 record changes from the two includes, and invalidateAll
 * sets 0x8. executeBindings clears the mask and runs pending bindings on both includes. Lifecycle
 * owner and invalidation are forwarded to the same two includes.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ActivityMakeQuotationBindingImpl extends ActivityMakeQuotationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // 42 is the slot count of the bindings array, and it must equal the size passed to
        // mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // The view in slot 1 holds two data-bound includes that land in slots 9 and 10.
        // mapBindings stores their binding objects there, which is why the constructor casts
        // bindings[9] and bindings[10] straight to binding types.
        sIncludes.setIncludes(1,
                new String[]{"item_selected_currency_language_info", "item_customer_info"},
                new int[]{9, 10},
                new int[]{R.layout.item_selected_currency_language_info, R.layout.item_customer_info});
        // Views located by resource id, each mapped to a fixed slot. Slots 0 to 3 are absent here
        // because those views are found by binding tag instead, which is why the constructor
        // clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_quotation_subject, 4);
        sViewsWithIds.put(R.id.includeReorderProductButton, 5);
        sViewsWithIds.put(R.id.card_quotation_discount, 6);
        sViewsWithIds.put(R.id.cardQuotationOtherCharges, 7);
        sViewsWithIds.put(R.id.includeReorderTermsButton, 8);
        sViewsWithIds.put(R.id.adContainerView, 11);
        sViewsWithIds.put(R.id.rootView, 12);
        sViewsWithIds.put(R.id.ll_quotation_date, 13);
        sViewsWithIds.put(R.id.tv_quotation_date, 14);
        sViewsWithIds.put(R.id.tv_quotation_no, 15);
        sViewsWithIds.put(R.id.labelOtherInfo, 16);
        sViewsWithIds.put(R.id.llSelectCurrencyAndLanguage, 17);
        sViewsWithIds.put(R.id.ivQuotationSelectCurrency, 18);
        sViewsWithIds.put(R.id.ll_quotation_add_customer, 19);
        sViewsWithIds.put(R.id.iv_quotation_add_customer, 20);
        sViewsWithIds.put(R.id.llAddSubject, 21);
        sViewsWithIds.put(R.id.rv_quotation_product, 22);
        sViewsWithIds.put(R.id.ll_quotation_add_discount, 23);
        sViewsWithIds.put(R.id.llQuotationOtherCharges, 24);
        sViewsWithIds.put(R.id.rv_quotation_terms, 25);
        sViewsWithIds.put(R.id.llShouldPageBreakBeforeTerms, 26);
        sViewsWithIds.put(R.id.cbShouldPageBreakBeforeTerms, 27);
        sViewsWithIds.put(R.id.llShouldDisplayGrandTotal, 28);
        sViewsWithIds.put(R.id.cbShouldDisplayGrandTotal, 29);
        sViewsWithIds.put(R.id.llShouldDisplayProductPrice, 30);
        sViewsWithIds.put(R.id.cbShouldDisplayProductPrice, 31);
        sViewsWithIds.put(R.id.llShouldOnlyPriceDisplay, 32);
        sViewsWithIds.put(R.id.cbShouldOnlyPriceDisplay, 33);
        sViewsWithIds.put(R.id.llQuotationRoundOffAmount, 34);
        sViewsWithIds.put(R.id.cbRoundOffAmount, 35);
        sViewsWithIds.put(R.id.llTotalTax, 36);
        sViewsWithIds.put(R.id.labelTaxOnTotalHeader, 37);
        sViewsWithIds.put(R.id.laneTaxOnTotalValue, 38);
        sViewsWithIds.put(R.id.tv_quotation_amount_due, 39);
        sViewsWithIds.put(R.id.llQuotationGenerateQuotation, 40);
        sViewsWithIds.put(R.id.pbGenerateQuotationButton, 41);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Starts with every bit set, so the binding counts as pending from creation. The constructor's
     * invalidateAll then replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree once and fills the 42-slot array from the include table
     * and the id table. That array feeds the private constructor.
     */
    public ActivityMakeQuotationBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private ActivityMakeQuotationBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // The 2 matches the two observed local fields handled in onFieldChange: localFieldId 0 is
        // the customer include and 1 is the currency/language include. Slots 4 to 8 are wrapped
        // with their own bind call only when the view exists; otherwise the field receives null.
        super(bindingComponent, root, 2
                , (android.widget.RelativeLayout) bindings[11]
                , (com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) bindings[10]
                , (bindings[6] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationDiscountBinding.bind((android.view.View) bindings[6]) : null
                , (bindings[7] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationOtherChargesBinding.bind((android.view.View) bindings[7]) : null
                , (bindings[4] != null) ? com.seldavik.quotationpro.databinding.LayoutQuotationSubjectBinding.bind((android.view.View) bindings[4]) : null
                , (com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) bindings[9]
                , (android.widget.CheckBox) bindings[35]
                , (android.widget.CheckBox) bindings[29]
                , (android.widget.CheckBox) bindings[31]
                , (android.widget.CheckBox) bindings[33]
                , (android.widget.CheckBox) bindings[27]
                , (bindings[5] != null) ? com.seldavik.quotationpro.databinding.ViewButtonReorderBinding.bind((android.view.View) bindings[5]) : null
                , (bindings[8] != null) ? com.seldavik.quotationpro.databinding.ViewButtonReorderBinding.bind((android.view.View) bindings[8]) : null
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[38]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.Button) bindings[40]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.ProgressBar) bindings[41]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
        );
        // Marks each include as contained in this binding. A rebind requested by an include is
        // then routed through this binding instead of scheduling its own pass.
        setContainedBinding(this.cardQuotationCustomerDetail);
        setContainedBinding(this.cardSelectedCurrencyLanguageInfo);
        // Clears the binding tags that mapBindings used to find slots 0 to 3, leaving those views'
        // tags free for other use.
        this.llQuotationAddProduct.setTag(null);
        this.llQuotationAddTerms.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can look it up again from
        // that view.
        setRootTag(root);
        // Schedules the first binding pass, which also makes both includes bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any 0x1 or 0x2 bits from earlier include changes are
            // replaced by the single full-invalidation bit.
            mDirtyFlags = 0x8L;
        }
        // Includes are invalidated outside the lock. Each include tracks its own dirty state.
        cardSelectedCurrencyLanguageInfo.invalidateAll();
        cardQuotationCustomerDetail.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's mask is non-zero or if either include still has
     * pending bindings. Only this binding's own mask is read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardSelectedCurrencyLanguageInfo.hasPendingBindings()) {
            return true;
        }
        if (cardQuotationCustomerDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown variable ids leave this flag false. The caller can then tell that this layout
        // declares no such variable.
        boolean variableSet = true;
        // 18 is the generated binding id of the viewModel variable
        if (18 == variableId) {
            setViewModel((com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is forwarded so that LiveData bound inside both includes is observed with
        // this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        cardSelectedCurrencyLanguageInfo.setLifecycleOwner(lifecycleOwner);
        cardQuotationCustomerDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other localFieldId falls through and returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0:
                return onChangeCardQuotationCustomerDetail((com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding) object, fieldId);
            case 1:
                return onChangeCardSelectedCurrencyLanguageInfo((com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCardQuotationCustomerDetail(com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding CardQuotationCustomerDetail, int fieldId) {
        // Only fieldId 0 counts as a change and sets bit 0x1. Any other field id returns false
        // without touching the mask.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardSelectedCurrencyLanguageInfo(com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBinding CardSelectedCurrencyLanguageInfo, int fieldId) {
        // Same rule as the customer include, but it sets bit 0x2. For example, a mask of 0x1
        // becomes 0x3 after this runs.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the whole mask before the includes run. A change flagged while they execute
            // therefore sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Both includes run on every pass, whichever bit was set. The currency/language include is
        // always executed before the customer include.
        executeBindingsOn(cardSelectedCurrencyLanguageInfo);
        executeBindingsOn(cardQuotationCustomerDetail);
    }

}
