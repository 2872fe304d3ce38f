/*
 * Connects the settings screen's 30 id'd views to the parent binding's fields and holds a session
 * manager and a settings view model as binding variables. Construction maps the inflated tree once
 * by view id, keeps the root LinearLayout, marks the binding dirty and requests a rebind.
 * setVariable routes each variable by BR id to one of the two typed setters. executeBindings
 * clears the dirty bits.
 */
package com.seldavik.quotationpro.databinding;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivitySettingOptionsBindingImpl extends ActivitySettingOptionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 30 in the same order as the parent constructor's view parameters, so
        // slot i is passed as parameter i. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardHeaderFooterNewTag, 1);
        sViewsWithIds.put(R.id.labelAppVersion, 2);
        sViewsWithIds.put(R.id.labelCustomHeading, 3);
        sViewsWithIds.put(R.id.labelHeadingAccount, 4);
        sViewsWithIds.put(R.id.labelHeadingMultiUserManage, 5);
        sViewsWithIds.put(R.id.labelHeadingQuotationInvoice, 6);
        sViewsWithIds.put(R.id.labelHeadingSupport, 7);
        sViewsWithIds.put(R.id.labelSupportPin, 8);
        sViewsWithIds.put(R.id.llBusinessInfo, 9);
        sViewsWithIds.put(R.id.llChatWithSupport, 10);
        sViewsWithIds.put(R.id.llContactMe, 11);
        sViewsWithIds.put(R.id.llCustomHeading, 12);
        sViewsWithIds.put(R.id.llCustomSettings, 13);
        sViewsWithIds.put(R.id.llDateSettings, 14);
        sViewsWithIds.put(R.id.llDeliveryNoteSettings, 15);
        sViewsWithIds.put(R.id.llHeaderFooterTemplate, 16);
        sViewsWithIds.put(R.id.llInvoiceSettings, 17);
        sViewsWithIds.put(R.id.llLogout, 18);
        sViewsWithIds.put(R.id.llManageSalesUserAccess, 19);
        sViewsWithIds.put(R.id.llManageSalesperson, 20);
        sViewsWithIds.put(R.id.llMyAccount, 21);
        sViewsWithIds.put(R.id.llProformaInvoiceSettings, 22);
        sViewsWithIds.put(R.id.llPurchaseOrderSettings, 23);
        sViewsWithIds.put(R.id.llQuotationSettings, 24);
        sViewsWithIds.put(R.id.llRateUs, 25);
        sViewsWithIds.put(R.id.llReceiptSettings, 26);
        sViewsWithIds.put(R.id.llReportDownload, 27);
        sViewsWithIds.put(R.id.llSalesUserOtherSettings, 28);
        sViewsWithIds.put(R.id.llShareApp, 29);
        sViewsWithIds.put(R.id.llSubscriptionSettings, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySettingOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 31 slots are the root at 0 plus the 30 ids above. Adding an id to the table means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivitySettingOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a MaterialCardView, slots 2 to 8 TextViews and slots 9 to 30
        // LinearLayouts. A view of another type under one of these ids raises ClassCastException
        // at its cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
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
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout's tag from the root after mapping, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 appears in the flag mapping, so 0x1 marks the whole binding as
                // needing a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both 0x1 and the all-ones starting value report pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Assumes a match. The final else branch sets this to false, so a caller passing an
        // unknown id learns the id was not taken.
        boolean variableSet = true;
                if (BR.sessionManager == variableId) {
            // The cast is unchecked. An object of another type stored under BR.sessionManager
            // throws ClassCastException here.
            setSessionManager((com.seldavik.quotationpro.ui.session.SessionManager) variable);
        }
        else         if (BR.settingsViewModel == variableId) {
            setSettingsViewModel((com.seldavik.quotationpro.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSessionManager(@Nullable com.seldavik.quotationpro.ui.session.SessionManager SessionManager) {
        // Replaces the value in the parent's field. Null is accepted and clears it.
        this.mSessionManager = SessionManager;
    }

    public void setSettingsViewModel(@Nullable com.seldavik.quotationpro.ui.settings.SettingsViewModel SettingsViewModel) {
        // Works like setSessionManager but for the settings view model: a plain field store that
        // accepts null.
        this.mSettingsViewModel = SettingsViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The empty switch matches the zero local field count passed to super, so no observable
        // change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags inside one lock. A concurrent invalidateAll either lands
            // before the reset and is covered by this pass, or lands after it and schedules
            // another pass.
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
