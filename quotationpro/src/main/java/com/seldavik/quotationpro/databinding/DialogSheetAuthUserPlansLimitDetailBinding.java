/*
 * Gives typed access to the views of the plans limit detail sheet: seven text labels and one
 * linear layout, each held in a final field. The view tree is obtained either by inflating
 * dialog_sheet_auth_user_plans_limit_detail through an inflate overload or by attaching to an
 * existing view with bind. The overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overloads that take one, which call into
 * ViewDataBinding. The fields are assigned once, in the constructor, from views that a subclass
 * has already located.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldavik.quotationpro.R;

public abstract class DialogSheetAuthUserPlansLimitDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelQuotationFreeLimit;

  @NonNull
  public final TextView labelInvoiceFreeLimit;

  @NonNull
  public final TextView labelProformaInvoiceFreeLimit;

  @NonNull
  public final TextView labelPurchaseOrderFreeLimit;

  @NonNull
  public final TextView labelDeliveryNoteFreeLimit;

  @NonNull
  public final TextView labelProductCount;

  @NonNull
  public final LinearLayout llProductImageCount;

  @NonNull
  public final TextView labelProductImageCount;

  /**
   * The parameter order matches slots 1 to 8, which the concrete subclass reads from its bindings
   * array; reordering the parameters here means reordering the casts there too.
   */
  protected DialogSheetAuthUserPlansLimitDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelQuotationFreeLimit, TextView labelInvoiceFreeLimit, TextView labelProformaInvoiceFreeLimit, TextView labelPurchaseOrderFreeLimit, TextView labelDeliveryNoteFreeLimit, TextView labelProductCount, LinearLayout llProductImageCount, TextView labelProductImageCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelQuotationFreeLimit = labelQuotationFreeLimit;
    this.labelInvoiceFreeLimit = labelInvoiceFreeLimit;
    this.labelProformaInvoiceFreeLimit = labelProformaInvoiceFreeLimit;
    this.labelPurchaseOrderFreeLimit = labelPurchaseOrderFreeLimit;
    this.labelDeliveryNoteFreeLimit = labelDeliveryNoteFreeLimit;
    this.labelProductCount = labelProductCount;
    this.llProductImageCount = llProductImageCount;
    this.labelProductImageCount = labelProductImageCount;
  }

  @NonNull
  public static DialogSheetAuthUserPlansLimitDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetAuthUserPlansLimitDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that DataBindingUtil creates for
    // its root; attachToRoot decides whether the tree is added to root.
    return ViewDataBinding.<DialogSheetAuthUserPlansLimitDetailBinding>inflateInternal(inflater, R.layout.dialog_sheet_auth_user_plans_limit_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetAuthUserPlansLimitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetAuthUserPlansLimitDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root stays detached.
    return ViewDataBinding.<DialogSheetAuthUserPlansLimitDetailBinding>inflateInternal(inflater, R.layout.dialog_sheet_auth_user_plans_limit_detail, null, false, component);
  }

  @NonNull
  public static DialogSheetAuthUserPlansLimitDetailBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetAuthUserPlansLimitDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout; the cast holds because the layout id selects the
    // binding class.
    return (DialogSheetAuthUserPlansLimitDetailBinding)bind(component, view, R.layout.dialog_sheet_auth_user_plans_limit_detail);
  }
}
