/*
 * Exposes the button, date input, label and container views of the purchase order date information
 * sheet, plus a bindable MakePurchaseOrderViewModel reference. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 * Those overloads build the binding from the dialog_sheet_purchase_order_date_information layout.
 * A concrete subclass finds the views, hands them to the protected constructor and implements
 * setViewModel, while getViewModel returns the stored reference.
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

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel;

public abstract class DialogSheetPurchaseOrderDateInformationBinding extends ViewDataBinding {

  @NonNull

  public final Button btnUpdateInfo;

  @NonNull

  public final EditText inputDate;

  @NonNull

  public final TextView labelHeader;

  @NonNull

  public final TextView labelOtherInfo;

  @NonNull

  public final LinearLayout llOtherInfo;

  @NonNull

  public final TextInputLayout textInputInvoiceDate;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; it is null until a view model
   * is set.
   */
  @Bindable
  protected MakePurchaseOrderViewModel mViewModel;

  /**
   * The views come from the subclass in this fixed order; swapping two arguments of the same type,
   * such as the two TextViews, would bind the wrong view to a field.
   */
  protected DialogSheetPurchaseOrderDateInformationBinding(Object _bindingComponent, View _root,
    int _localFieldCount, Button btnUpdateInfo, EditText inputDate, TextView labelHeader,
    TextView labelOtherInfo, LinearLayout llOtherInfo, TextInputLayout textInputInvoiceDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateInfo = btnUpdateInfo;
    this.inputDate = inputDate;
    this.labelHeader = labelHeader;
    this.labelOtherInfo = labelOtherInfo;
    this.llOtherInfo = llOtherInfo;
    this.textInputInvoiceDate = textInputInvoiceDate;
  }

  @NonNull
  public static DialogSheetPurchaseOrderDateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPurchaseOrderDateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetPurchaseOrderDateInformationBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_purchase_order_date_information, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetPurchaseOrderDateInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPurchaseOrderDateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<DialogSheetPurchaseOrderDateInformationBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_purchase_order_date_information, null, false, component);
  }

  @NonNull
  public static DialogSheetPurchaseOrderDateInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetPurchaseOrderDateInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for an already inflated view; the
    // result is cast to this type.
    return (DialogSheetPurchaseOrderDateInformationBinding)bind(component, view, R.layout.dialog_sheet_purchase_order_date_information);
  }

  @Nullable
  public MakePurchaseOrderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the view model; setVariable also routes here when given the view model's
   * variable id.
   */
  public abstract void setViewModel(@Nullable MakePurchaseOrderViewModel viewModel);
}
