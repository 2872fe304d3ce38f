/*
 * Exposes the views of the manage terms sheet together with one bindable TermsViewModel. Instances
 * come from the static inflate and bind methods, which resolve the
 * dialog_sheet_manage_terms_condition layout through ViewDataBinding. The view fields are fixed in
 * the protected constructor. The view model sits in a protected field that a concrete subclass
 * writes through setTermsViewModel and that getTermsViewModel reads back.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.terms.TermsViewModel;
import com.seldavik.quotationpro.utils.CustomSpinner;

public abstract class DialogSheetManageTermsConditionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddTerm;

  @NonNull
  public final Button btnRemoveTerm;

  @NonNull
  public final Button btnUpdateTerm;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final TextView labelDiscountType;

  @NonNull
  public final TextView labelHeader;

  @NonNull
  public final TextView labelSubHeader;

  @NonNull
  public final LinearLayout llUpdateTerm;

  @NonNull
  public final CustomSpinner spinnerTermType;

  @Bindable
  protected TermsViewModel mTermsViewModel;

  /**
   * Parameters are sorted by field name, and the concrete subclass must pass its views in that
   * same order. Same-typed views such as the three buttons would still compile if a pair were
   * swapped.
   */
  protected DialogSheetManageTermsConditionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAddTerm, Button btnRemoveTerm, Button btnUpdateTerm, EditText inputName, TextView labelDiscountType, TextView labelHeader, TextView labelSubHeader, LinearLayout llUpdateTerm, CustomSpinner spinnerTermType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddTerm = btnAddTerm;
    this.btnRemoveTerm = btnRemoveTerm;
    this.btnUpdateTerm = btnUpdateTerm;
    this.inputName = inputName;
    this.labelDiscountType = labelDiscountType;
    this.labelHeader = labelHeader;
    this.labelSubHeader = labelSubHeader;
    this.llUpdateTerm = llUpdateTerm;
    this.spinnerTermType = spinnerTermType;
  }

  /**
   * Abstract here, so changing the bound view model goes through the concrete binding class.
   */
  public abstract void setTermsViewModel(@Nullable TermsViewModel termsViewModel);

  /**
   * Returns the last view model stored, or null if none was set.
   */
  @Nullable
  public TermsViewModel getTermsViewModel() {
    return mTermsViewModel;
  }

  @NonNull
  public static DialogSheetManageTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, the same as the other overloads that take no component
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetManageTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetManageTermsConditionBinding>inflateInternal(inflater, R.layout.dialog_sheet_manage_terms_condition, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetManageTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetManageTermsConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is left unattached for the caller to place, for example as a
    // sheet's content.
    return ViewDataBinding.<DialogSheetManageTermsConditionBinding>inflateInternal(inflater, R.layout.dialog_sheet_manage_terms_condition, null, false, component);
  }

  public static DialogSheetManageTermsConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetManageTermsConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (DialogSheetManageTermsConditionBinding)bind(component, view, R.layout.dialog_sheet_manage_terms_condition);
  }
}
