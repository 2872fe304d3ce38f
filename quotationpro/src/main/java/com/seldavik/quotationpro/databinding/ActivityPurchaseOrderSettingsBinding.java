/*
 * Declares the typed view fields and the bindable settings view model for the purchase order
 * settings screen, and offers static ways to get an instance. The inflate overloads inflate
 * R.layout.activity_purchase_order_settings through ViewDataBinding.inflateInternal, while bind
 * wraps a view already inflated from that layout. The variants without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the constructor arguments
 * and implements setSettingsViewModel, and getSettingsViewModel returns whatever that setter last
 * stored.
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
import com.seldavik.quotationpro.ui.settings.purchase_order.PurchaseOrderSettingsViewModel;

public abstract class ActivityPurchaseOrderSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText inputBottomMessage;

  @NonNull
  public final EditText inputPrefixNumber;

  @NonNull
  public final EditText inputSerialNumber;

  @NonNull
  public final EditText inputTaxInPer;

  @NonNull
  public final EditText inputTopMessage;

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
  public final TextView labelSignatureBlockTitle;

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
  public final LinearLayout llPrefixNumber;

  @NonNull
  public final LinearLayout llProductHsnType;

  @NonNull
  public final LinearLayout llQuotationBottomMessage;

  @NonNull
  public final LinearLayout llQuotationTopMessage;

  @NonNull
  public final LinearLayout llSerialNumber;

  @NonNull
  public final LinearLayout llSignatureBlockDisplay;

  @NonNull
  public final LinearLayout llTaxInPer;

  @NonNull
  public final LinearLayout llTaxType;

  @Bindable
  protected PurchaseOrderSettingsViewModel mSettingsViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * view arguments arrive in the fields' declaration order and are stored without checks.
   */
  protected ActivityPurchaseOrderSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText inputBottomMessage, EditText inputPrefixNumber,
      EditText inputSerialNumber, EditText inputTaxInPer, EditText inputTopMessage,
      TextView labelProductHsn, TextView labelSelectedBankInfoDisplayType,
      TextView labelSelectedDiscountType, TextView labelSelectedDisplayUpiDetails,
      TextView labelSelectedProductHsnType, TextView labelSelectedSignatureBlock,
      TextView labelSelectedTaxType, TextView labelSignatureBlockTitle, TextView labelTax,
      TextView labelTaxInPer, LinearLayout llBankInfoDisplayType, LinearLayout llDiscountType,
      LinearLayout llDisplayUpiDetails, LinearLayout llPrefixNumber, LinearLayout llProductHsnType,
      LinearLayout llQuotationBottomMessage, LinearLayout llQuotationTopMessage,
      LinearLayout llSerialNumber, LinearLayout llSignatureBlockDisplay, LinearLayout llTaxInPer,
      LinearLayout llTaxType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.inputBottomMessage = inputBottomMessage;
    this.inputPrefixNumber = inputPrefixNumber;
    this.inputSerialNumber = inputSerialNumber;
    this.inputTaxInPer = inputTaxInPer;
    this.inputTopMessage = inputTopMessage;
    this.labelProductHsn = labelProductHsn;
    this.labelSelectedBankInfoDisplayType = labelSelectedBankInfoDisplayType;
    this.labelSelectedDiscountType = labelSelectedDiscountType;
    this.labelSelectedDisplayUpiDetails = labelSelectedDisplayUpiDetails;
    this.labelSelectedProductHsnType = labelSelectedProductHsnType;
    this.labelSelectedSignatureBlock = labelSelectedSignatureBlock;
    this.labelSelectedTaxType = labelSelectedTaxType;
    this.labelSignatureBlockTitle = labelSignatureBlockTitle;
    this.labelTax = labelTax;
    this.labelTaxInPer = labelTaxInPer;
    this.llBankInfoDisplayType = llBankInfoDisplayType;
    this.llDiscountType = llDiscountType;
    this.llDisplayUpiDetails = llDisplayUpiDetails;
    this.llPrefixNumber = llPrefixNumber;
    this.llProductHsnType = llProductHsnType;
    this.llQuotationBottomMessage = llQuotationBottomMessage;
    this.llQuotationTopMessage = llQuotationTopMessage;
    this.llSerialNumber = llSerialNumber;
    this.llSignatureBlockDisplay = llSignatureBlockDisplay;
    this.llTaxInPer = llTaxInPer;
    this.llTaxType = llTaxType;
  }

  /**
   * Left to the subclass so that setting the view model can also mark the binding dirty and
   * schedule a rebind, not just store the reference.
   */
  public abstract void setSettingsViewModel(@Nullable PurchaseOrderSettingsViewModel settingsViewModel);

  @Nullable
  public PurchaseOrderSettingsViewModel getSettingsViewModel() {
    return mSettingsViewModel;
  }

  @NonNull
  public static ActivityPurchaseOrderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseOrderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that lets the caller pass a component; inflateInternal inflates the
    // settings layout and returns the binding made for it.
    return ViewDataBinding.<ActivityPurchaseOrderSettingsBinding>inflateInternal(inflater, R.layout.activity_purchase_order_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseOrderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseOrderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchaseOrderSettingsBinding>inflateInternal(inflater, R.layout.activity_purchase_order_settings, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from the settings layout, using the default component.
   */
  public static ActivityPurchaseOrderSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseOrderSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base which binding to create for the view; the result is cast to
    // this type.
    return (ActivityPurchaseOrderSettingsBinding)bind(component, view, R.layout.activity_purchase_order_settings);
  }
}
