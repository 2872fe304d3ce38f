/*
 * Declares the binding type for the activity_invoice_settings layout. It holds 27 final view
 * references and a bindable InvoiceSettingsViewModel slot: one save button, five text inputs, ten
 * TextViews and eleven LinearLayouts. The constructor copies each view once, in the fixed
 * alphabetical order of the fields. The static factories inflate or bind the layout by its
 * resource id, and the shorter overloads supply DataBindingUtil's default component. Storing the
 * view model is left to the abstract setter.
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
import com.seldavik.quotationpro.ui.settings.invoice.InvoiceSettingsViewModel;

public abstract class ActivityInvoiceSettingsBinding extends ViewDataBinding {
  /**
   * Final and non-null: set once by the constructor and never reassigned.
   */
  @NonNull
  public final Button btnSave;

  /**
   * The five inputs are the editable settings fields; values typed here live only in the views
   * until code reads them.
   */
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

  /**
   * labelProductHsn, labelSignatureBlockTitle, labelTax and labelTaxInPer are titles, while the
   * labelSelected fields beside them hold the currently chosen option's text.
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
  public final TextView labelSignatureBlockTitle;

  @NonNull
  public final TextView labelTax;

  @NonNull
  public final TextView labelTaxInPer;

  /**
   * Each LinearLayout field is a container view; code that shows or hides a whole setting works
   * through these rather than the inner inputs and labels.
   */
  @NonNull
  public final LinearLayout llBankInfoDisplayType;

  @NonNull
  public final LinearLayout llDiscountType;

  @NonNull
  public final LinearLayout llDisplayUpiDetails;

  @NonNull
  public final LinearLayout llInvoiceBottomMessage;

  @NonNull
  public final LinearLayout llInvoiceTopMessage;

  @NonNull
  public final LinearLayout llPrefixNumber;

  @NonNull
  public final LinearLayout llProductHsnType;

  @NonNull
  public final LinearLayout llSerialNumber;

  @NonNull
  public final LinearLayout llSignatureBlockDisplay;

  @NonNull
  public final LinearLayout llTaxInPer;

  @NonNull
  public final LinearLayout llTaxType;

  @Bindable
  protected InvoiceSettingsViewModel mViewModel;

  /**
   * The 27 views arrive in the alphabetical order of the fields, not layout order. A subclass must
   * pass them in exactly this order: swapping two of the ten TextView arguments, for example,
   * compiles but binds the wrong views.
   */
  protected ActivityInvoiceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText inputBottomMessage, EditText inputPrefixNumber,
      EditText inputSerialNumber, EditText inputTaxInPer, EditText inputTopMessage,
      TextView labelProductHsn, TextView labelSelectedBankInfoDisplayType,
      TextView labelSelectedDiscountType, TextView labelSelectedDisplayUpiDetails,
      TextView labelSelectedProductHsnType, TextView labelSelectedSignatureBlock,
      TextView labelSelectedTaxType, TextView labelSignatureBlockTitle, TextView labelTax,
      TextView labelTaxInPer, LinearLayout llBankInfoDisplayType, LinearLayout llDiscountType,
      LinearLayout llDisplayUpiDetails, LinearLayout llInvoiceBottomMessage,
      LinearLayout llInvoiceTopMessage, LinearLayout llPrefixNumber,
      LinearLayout llProductHsnType, LinearLayout llSerialNumber,
      LinearLayout llSignatureBlockDisplay, LinearLayout llTaxInPer, LinearLayout llTaxType) {
    // The base class is set up first, then each view reference is stored.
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
    this.llInvoiceBottomMessage = llInvoiceBottomMessage;
    this.llInvoiceTopMessage = llInvoiceTopMessage;
    this.llPrefixNumber = llPrefixNumber;
    this.llProductHsnType = llProductHsnType;
    this.llSerialNumber = llSerialNumber;
    this.llSignatureBlockDisplay = llSignatureBlockDisplay;
    this.llTaxInPer = llTaxInPer;
    this.llTaxType = llTaxType;
  }

  @NonNull
  public static ActivityInvoiceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends in the unparented, unattached inflation below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned without being added
    // anywhere.
    return ViewDataBinding.<ActivityInvoiceSettingsBinding>inflateInternal(inflater, R.layout.activity_invoice_settings, null, false, component);
  }

  @NonNull
  public static ActivityInvoiceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated view is also added to root.
    return ViewDataBinding.<ActivityInvoiceSettingsBinding>inflateInternal(inflater, R.layout.activity_invoice_settings, root, attachToRoot, component);
  }

  public static ActivityInvoiceSettingsBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceSettingsBinding bind(@NonNull View view, Object component) {
    // The layout id selects the binding built for the view; the cast assumes the view came from
    // activity_invoice_settings.
    return (ActivityInvoiceSettingsBinding)bind(component, view, R.layout.activity_invoice_settings);
  }

  /**
   * Left abstract so the concrete binding can store the model and schedule a rebind for views that
   * use it.
   */
  public abstract void setViewModel(@Nullable InvoiceSettingsViewModel viewModel);

  @Nullable
  public InvoiceSettingsViewModel getViewModel() {
    // Returns whatever the setter last stored, or null if it was never called.
    return mViewModel;
  }
}
