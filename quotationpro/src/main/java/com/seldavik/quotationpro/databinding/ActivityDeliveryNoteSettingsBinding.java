/*
 * Exposes each id'd view of the activity_delivery_note_settings layout as a final field, plus a
 * DeliveryNoteSettingsViewModel that layout expressions can read. Callers get an instance from an
 * inflate overload, which inflates the layout and builds the concrete subclass, or from bind on a
 * view already inflated from that layout. Each overload without a component forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(). The views are fixed once, in the
 * constructor. The view model is supplied later through the abstract setViewModel and read back
 * with getViewModel.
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
import com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettingsViewModel;

public abstract class ActivityDeliveryNoteSettingsBinding extends ViewDataBinding {
  /**
   * Every view field is final, so it is assigned exactly once from the constructor argument of the
   * same name and cannot be replaced later.
   */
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

  /**
   * Stays null until setViewModel stores a model, so getViewModel can return null and callers must
   * handle that case.
   */
  @Bindable
  protected DeliveryNoteSettingsViewModel mViewModel;

  /**
   * The first three arguments go to ViewDataBinding unchanged, and _localFieldCount sizes its
   * table of observed fields. Each view argument must arrive in the order the fields are declared,
   * and each is stored as given with no null check.
   */
  protected ActivityDeliveryNoteSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, EditText inputBottomMessage, EditText inputPrefixNumber, EditText inputSerialNumber, EditText inputTaxInPer, EditText inputTopMessage, TextView labelProductHsn, TextView labelSelectedBankInfoDisplayType, TextView labelSelectedDiscountType, TextView labelSelectedDisplayUpiDetails, TextView labelSelectedProductHsnType, TextView labelSelectedSignatureBlock, TextView labelSelectedTaxType, TextView labelSignatureBlockTitle, TextView labelTax, TextView labelTaxInPer, LinearLayout llBankInfoDisplayType, LinearLayout llDiscountType, LinearLayout llDisplayUpiDetails, LinearLayout llInvoiceBottomMessage, LinearLayout llInvoiceTopMessage, LinearLayout llPrefixNumber, LinearLayout llProductHsnType, LinearLayout llSerialNumber, LinearLayout llSignatureBlockDisplay, LinearLayout llTaxInPer, LinearLayout llTaxType) {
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

  public abstract void setViewModel(@Nullable DeliveryNoteSettingsViewModel viewModel);

  @Nullable
  public DeliveryNoteSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates activity_delivery_note_settings with the default component. With attachToRoot true
   * the new view is added to root; otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityDeliveryNoteSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both root-aware inflate overloads end here. inflateInternal inflates the layout and returns
   * the binding built for its root view, and the type argument fixes the static return type.
   */
  @NonNull
  @Deprecated
  public static ActivityDeliveryNoteSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliveryNoteSettingsBinding>inflateInternal(inflater, R.layout.activity_delivery_note_settings, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: the result is attached nowhere and gets no layout parameters from a parent
   * until someone adds it.
   */
  @NonNull
  public static ActivityDeliveryNoteSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the root-aware form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityDeliveryNoteSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliveryNoteSettingsBinding>inflateInternal(inflater, R.layout.activity_delivery_note_settings, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_delivery_note_settings, using the default
   * component.
   */
  @NonNull
  public static ActivityDeliveryNoteSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view having been inflated from the activity_delivery_note_settings layout,
   * so that the binding returned is this type.
   */
  @NonNull
  @Deprecated
  public static ActivityDeliveryNoteSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeliveryNoteSettingsBinding)bind(component, view, R.layout.activity_delivery_note_settings);
  }
}
