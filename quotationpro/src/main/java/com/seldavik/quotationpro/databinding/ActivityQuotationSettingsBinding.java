/*
 * Declares typed references to the views of the activity_quotation_settings layout, along with one
 * bindable QuotationSettingsViewModel that the layout's expressions read. Every view is held in a
 * final field that is assigned once in the constructor and never reassigned, so a reference read
 * from it stays valid for the binding's whole lifetime. Callers get an instance through the static
 * inflate or bind factories. These pass the layout resource to ViewDataBinding and receive back a
 * concrete subclass. The abstract setViewModel leaves storing the model and refreshing the views
 * to that subclass.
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
import com.seldavik.quotationpro.ui.settings.quotation.QuotationSettingsViewModel;

public abstract class ActivityQuotationSettingsBinding extends ViewDataBinding {
  /**
   * The save button's text is written by the binding from the view model's update state, so text
   * set directly by screen code is overwritten on any later rebind that recomputes the loading
   * state.
   */
  @NonNull
  public final Button btnSave;

  /**
   * The five EditText fields from here to inputTaxPercentage get only their hints from the
   * binding, as translated string resources; their entered text is not bound, so screen code must
   * read and write it itself.
   */
  @NonNull
  public final EditText inputDocumentBottomMessage;

  @NonNull
  public final EditText inputDocumentNumber;

  @NonNull
  public final EditText inputDocumentPrefix;

  @NonNull
  public final EditText inputDocumentTopMessage;

  @NonNull
  public final EditText inputTaxPercentage;

  /**
   * From here down, the TextView and LinearLayout fields receive no values from the binding; they
   * are exposed only as view references for code holding the binding.
   */
  @NonNull
  public final TextView labelProductHsn;

  @NonNull
  public final TextView labelSelectedBankInfoDisplayType;

  @NonNull
  public final TextView labelSelectedDiscountType;

  @NonNull
  public final TextView labelSelectedDisplayUpiDetails;

  @NonNull
  public final TextView labelSelectedProductHsnType;

  @NonNull
  public final TextView labelSelectedSignatureBlock;

  @NonNull
  public final TextView labelSelectedTaxType;

  @NonNull
  public final TextView labelTax;

  @NonNull
  public final TextView labelTaxInPer;

  @NonNull
  public final LinearLayout llBankInfoDisplayType;

  @NonNull
  public final LinearLayout llDiscountType;

  @NonNull
  public final LinearLayout llDisplayUpiDetails;

  @NonNull
  public final LinearLayout llDocumentBottomMessage;

  @NonNull
  public final LinearLayout llDocumentNumber;

  @NonNull
  public final LinearLayout llDocumentPrefix;

  @NonNull
  public final LinearLayout llDocumentTopMessage;

  @NonNull
  public final LinearLayout llProductHsnType;

  @NonNull
  public final LinearLayout llSignatureBlockDisplay;

  @NonNull
  public final LinearLayout llTaxInPer;

  @NonNull
  public final LinearLayout llTaxType;

  @Bindable
  protected QuotationSettingsViewModel mViewModel;

  /**
   * Receives views the subclass has already located by slot. _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve; the shown subclass passes 1, for the
   * update-result LiveData.
   */
  protected ActivityQuotationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText inputDocumentBottomMessage,
      EditText inputDocumentNumber, EditText inputDocumentPrefix, EditText inputDocumentTopMessage,
      EditText inputTaxPercentage, TextView labelProductHsn, TextView labelSelectedBankInfoDisplayType,
      TextView labelSelectedDiscountType, TextView labelSelectedDisplayUpiDetails,
      TextView labelSelectedProductHsnType, TextView labelSelectedSignatureBlock,
      TextView labelSelectedTaxType, TextView labelTax, TextView labelTaxInPer,
      LinearLayout llBankInfoDisplayType, LinearLayout llDiscountType,
      LinearLayout llDisplayUpiDetails, LinearLayout llDocumentBottomMessage,
      LinearLayout llDocumentNumber, LinearLayout llDocumentPrefix,
      LinearLayout llDocumentTopMessage, LinearLayout llProductHsnType,
      LinearLayout llSignatureBlockDisplay, LinearLayout llTaxInPer, LinearLayout llTaxType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.inputDocumentBottomMessage = inputDocumentBottomMessage;
    this.inputDocumentNumber = inputDocumentNumber;
    this.inputDocumentPrefix = inputDocumentPrefix;
    this.inputDocumentTopMessage = inputDocumentTopMessage;
    this.inputTaxPercentage = inputTaxPercentage;
    this.labelProductHsn = labelProductHsn;
    this.labelSelectedBankInfoDisplayType = labelSelectedBankInfoDisplayType;
    this.labelSelectedDiscountType = labelSelectedDiscountType;
    this.labelSelectedDisplayUpiDetails = labelSelectedDisplayUpiDetails;
    this.labelSelectedProductHsnType = labelSelectedProductHsnType;
    this.labelSelectedSignatureBlock = labelSelectedSignatureBlock;
    this.labelSelectedTaxType = labelSelectedTaxType;
    this.labelTax = labelTax;
    this.labelTaxInPer = labelTaxInPer;
    this.llBankInfoDisplayType = llBankInfoDisplayType;
    this.llDiscountType = llDiscountType;
    this.llDisplayUpiDetails = llDisplayUpiDetails;
    this.llDocumentBottomMessage = llDocumentBottomMessage;
    this.llDocumentNumber = llDocumentNumber;
    this.llDocumentPrefix = llDocumentPrefix;
    this.llDocumentTopMessage = llDocumentTopMessage;
    this.llProductHsnType = llProductHsnType;
    this.llSignatureBlockDisplay = llSignatureBlockDisplay;
    this.llTaxInPer = llTaxInPer;
    this.llTaxType = llTaxType;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. A null model is accepted
   * and leaves the views in the not-loading state on the next pass.
   */
  public abstract void setViewModel(@Nullable QuotationSettingsViewModel viewModel);

  /**
   * Returns the model last passed to setViewModel, or null if none has been set yet.
   */
  @Nullable
  public QuotationSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent using the default DataBindingComponent, so the returned root is not
   * attached until the caller attaches it.
   */
  @NonNull
  public static ActivityQuotationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent the inflated view is not attached to anything. The component is the
   * DataBindingComponent that custom binding adapters are looked up on.
   */
  @NonNull
  @Deprecated
  public static ActivityQuotationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuotationSettingsBinding>inflateInternal(inflater, R.layout.activity_quotation_settings, null, false, component);
  }

  /**
   * Lets the caller supply a parent for layout parameters and choose whether the inflated view is
   * added to it, still using the default component.
   */
  @NonNull
  public static ActivityQuotationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both public inflate paths end here or in the parentless form; only the root and attach
   * arguments differ.
   */
  @NonNull
  @Deprecated
  public static ActivityQuotationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuotationSettingsBinding>inflateInternal(inflater, R.layout.activity_quotation_settings, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was inflated without data binding; the view is matched against the
   * activity_quotation_settings layout id.
   */
  @NonNull
  public static ActivityQuotationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the activity_quotation_settings layout id resolves to this binding
   * type.
   */
  @NonNull
  @Deprecated
  public static ActivityQuotationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityQuotationSettingsBinding)bind(component, view, R.layout.activity_quotation_settings);
  }
}
