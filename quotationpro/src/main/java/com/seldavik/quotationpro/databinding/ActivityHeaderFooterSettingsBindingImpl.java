/*
 * Concrete binding for activity_header_footer_settings: it locates the layout's views by id,
 * stores them in the parent binding's fields, and runs the rebind cycle. The static table gives
 * each view id a slot in the array that mapBindings fills, and the constructor reads those slots
 * back, so the table and the casts must agree. The layout has no variables and no observed fields.
 * As a result, the dirty-flag cycle only sets a flag in invalidateAll and clears it in
 * executeBindings.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public class ActivityHeaderFooterSettingsBindingImpl extends ActivityHeaderFooterSettingsBinding  {

    /**
     * Null because this layout includes no other data binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root view and the ids take slots 1 to 26, which is why
        // mapBindings is asked for 27 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llErrorContainer, 1);
        sViewsWithIds.put(R.id.labelErrorTitle, 2);
        sViewsWithIds.put(R.id.labelErrorMessage, 3);
        sViewsWithIds.put(R.id.btnTryAgain, 4);
        sViewsWithIds.put(R.id.scrollViewContainer, 5);
        sViewsWithIds.put(R.id.labelContactMessage, 6);
        sViewsWithIds.put(R.id.btnLetsChat, 7);
        sViewsWithIds.put(R.id.ivDeleteHeader, 8);
        sViewsWithIds.put(R.id.cardChooseHeaderImage, 9);
        sViewsWithIds.put(R.id.imgHeader, 10);
        sViewsWithIds.put(R.id.clHeaderUploadSection, 11);
        sViewsWithIds.put(R.id.imgHeaderUpload, 12);
        sViewsWithIds.put(R.id.labelHeaderUpload, 13);
        sViewsWithIds.put(R.id.labelFooterImage, 14);
        sViewsWithIds.put(R.id.ivDeleteFooter, 15);
        sViewsWithIds.put(R.id.cardChooseFooterImage, 16);
        sViewsWithIds.put(R.id.imgFooter, 17);
        sViewsWithIds.put(R.id.clFooterUploadSection, 18);
        sViewsWithIds.put(R.id.imgFooterUpload, 19);
        sViewsWithIds.put(R.id.labelFooterUpload, 20);
        sViewsWithIds.put(R.id.previewProgressBar, 21);
        sViewsWithIds.put(R.id.imgPreview, 22);
        sViewsWithIds.put(R.id.rlButtonBuy, 23);
        sViewsWithIds.put(R.id.btnBuy, 24);
        sViewsWithIds.put(R.id.pbBtnBuy, 25);
        sViewsWithIds.put(R.id.pbSubscribeButton, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHeaderFooterSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is slot 0 plus the 26 id slots registered above; a smaller count would leave no room
        // for index 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityHeaderFooterSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing in this layout is observed, so the base class registers no
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            );
        // Slot 0 holds the root RelativeLayout. Its tag is cleared after mapping, then setRootTag
        // tags the root with this binding so the binding can be found from the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so executeBindings runs once on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the single flag 0x1 just means a full rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means work is pending, including the initial field value of all
            // ones.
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
        // The switch has no cases because no field is observed, so every change report returns
        // false and nothing is marked dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view takes a bound expression.
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
