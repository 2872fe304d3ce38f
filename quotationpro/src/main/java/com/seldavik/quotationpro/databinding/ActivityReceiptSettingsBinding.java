/*
 * Holds typed references to the views of the receipt-settings layout, along with the
 * ReceiptSettingsViewModel the layout reads. The views are the save button, three text inputs, and
 * the labels and rows that show each chosen setting. The static inflate overloads build an
 * instance by inflating R.layout.activity_receipt_settings, and the bind overloads wrap a view
 * that has already been inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setViewModel, which stores
 * the model and schedules a rebind; getViewModel returns whatever was last stored.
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
import com.seldavik.quotationpro.ui.settings.receipt.ReceiptSettingsViewModel;

public abstract class ActivityReceiptSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText inputPrefixNumber;

  @NonNull
  public final EditText inputSerialNumber;

  @NonNull
  public final EditText inputTaxInPer;

  @NonNull
  public final TextView labelProductHsn;

  @NonNull
  public final TextView labelSelectedDiscountType;

  @NonNull
  public final TextView labelSelectedDisplayUpiDetails;

  @NonNull
  public final TextView labelSelectedReceiptType;

  @NonNull
  public final TextView labelSelectedSignatureBlock;

  @NonNull
  public final TextView labelSelectedTaxType;

  @NonNull
  public final TextView labelSignatureBlockTitle;

  @NonNull
  public final TextView labelTax;

  @NonNull
  public final TextView labelTaxInPer;

  @NonNull
  public final LinearLayout llDiscountType;

  @NonNull
  public final LinearLayout llDisplayUpiDetails;

  @NonNull
  public final LinearLayout llPrefixNumber;

  @NonNull
  public final LinearLayout llReceiptType;

  @NonNull
  public final LinearLayout llSerialNumber;

  @NonNull
  public final LinearLayout llSignatureBlockDisplay;

  @NonNull
  public final LinearLayout llTaxInPer;

  @NonNull
  public final LinearLayout llTaxType;

  /**
   * Stays null until setViewModel is called; the subclass binds views with a null model as if
   * nothing were loading.
   */
  @Bindable
  protected ReceiptSettingsViewModel mViewModel;

  /**
   * Every view arrives already located by the subclass, so these fields are never reassigned. The
   * base class receives the root and the number of observed fields: the subclass passes 1, for the
   * update-result LiveData.
   */
  protected ActivityReceiptSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText inputPrefixNumber, EditText inputSerialNumber,
      EditText inputTaxInPer, TextView labelProductHsn, TextView labelSelectedDiscountType,
      TextView labelSelectedDisplayUpiDetails, TextView labelSelectedReceiptType,
      TextView labelSelectedSignatureBlock, TextView labelSelectedTaxType,
      TextView labelSignatureBlockTitle, TextView labelTax, TextView labelTaxInPer,
      LinearLayout llDiscountType, LinearLayout llDisplayUpiDetails, LinearLayout llPrefixNumber,
      LinearLayout llReceiptType, LinearLayout llSerialNumber, LinearLayout llSignatureBlockDisplay,
      LinearLayout llTaxInPer, LinearLayout llTaxType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.inputPrefixNumber = inputPrefixNumber;
    this.inputSerialNumber = inputSerialNumber;
    this.inputTaxInPer = inputTaxInPer;
    this.labelProductHsn = labelProductHsn;
    this.labelSelectedDiscountType = labelSelectedDiscountType;
    this.labelSelectedDisplayUpiDetails = labelSelectedDisplayUpiDetails;
    this.labelSelectedReceiptType = labelSelectedReceiptType;
    this.labelSelectedSignatureBlock = labelSelectedSignatureBlock;
    this.labelSelectedTaxType = labelSelectedTaxType;
    this.labelSignatureBlockTitle = labelSignatureBlockTitle;
    this.labelTax = labelTax;
    this.labelTaxInPer = labelTaxInPer;
    this.llDiscountType = llDiscountType;
    this.llDisplayUpiDetails = llDisplayUpiDetails;
    this.llPrefixNumber = llPrefixNumber;
    this.llReceiptType = llReceiptType;
    this.llSerialNumber = llSerialNumber;
    this.llSignatureBlockDisplay = llSignatureBlockDisplay;
    this.llTaxInPer = llTaxInPer;
    this.llTaxType = llTaxType;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; with a null root there is
   * nothing to attach to, so the hierarchy comes back detached.
   */
  @NonNull
  public static ActivityReceiptSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiptSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because this layout resource is the one paired with this binding class.
    return ViewDataBinding.<ActivityReceiptSettingsBinding>inflateInternal(inflater, R.layout.activity_receipt_settings, root, attachToRoot, component);
  }

  /**
   * The result is never attached to a parent, so the caller must place getRoot() itself, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityReceiptSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiptSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiptSettingsBinding>inflateInternal(inflater, R.layout.activity_receipt_settings, null, false, component);
  }

  /**
   * The view must be the root of an activity_receipt_settings hierarchy, because the lookup is
   * keyed by that layout id.
   */
  public static ActivityReceiptSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiptSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReceiptSettingsBinding)bind(component, view, R.layout.activity_receipt_settings);
  }

  @Nullable
  public ReceiptSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must mark the view-model-dependent views dirty and request a rebind, not just
   * assign the field.
   */
  public abstract void setViewModel(@Nullable ReceiptSettingsViewModel viewModel);
}
