/*
 * Concrete binding for the Google authentication sheet. It fills two buttons and two labels with
 * LocaleUtil translations of string resources. No id map is given, so all six slots are found by
 * binding tags: slot 0 is a LinearLayout and slot 5 is the included handle. There are no variables
 * or observed fields, so the only dirty bit is 0x1. The texts are therefore set on the first pass
 * and again only after another invalidateAll.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class DialogSheetGoogleAuthenticationBindingImpl extends DialogSheetGoogleAuthenticationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Holds the included handle layout from slot 5, or null when that include is absent.
     */
    private final LayoutBottomSheetHandleBinding mboundView0;
    private final LinearLayout mboundView01;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;

    public DialogSheetGoogleAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, indexes 0 to 5: four tagged views, the two buttons and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogSheetGoogleAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
        );
        // Each tag is cleared once its view has been found.
        this.btnGoogleLogin.setTag(null);
        this.btnSignup.setTag(null);
        Object childBinding0 = bindings[5];
        this.mboundView0 = childBinding0 != null ? LayoutBottomSheetHandleBinding.bind((android.view.View) childBinding0) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets 0x1 so the first pass writes every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Nothing is stored, and true is returned for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock so an invalidate that arrives during
            // the pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after invalidateAll the flags are 0x1, so this pass sets all four texts. A
        // later pass without another invalidate finds 0 and leaves them as they are.
        if ((dirtyFlags & 0x1L) != 0) {

            // Each text is read through its own view's Resources and passed through
            // LocaleUtil.translate before it is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGoogleLogin, LocaleUtil.translate(btnGoogleLogin.getResources().getString(R.string.google_auth_sheet_button_google)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSignup, LocaleUtil.translate(btnSignup.getResources().getString(R.string.google_auth_sheet_button_register_account)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, LocaleUtil.translate(mboundView1.getResources().getString(R.string.google_auth_sheet_header)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, LocaleUtil.translate(mboundView2.getResources().getString(R.string.google_auth_sub_header)));
        }
    }
}
