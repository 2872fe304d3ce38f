/*
 * Declares typed references to the views of the payment-options bottom sheet, along with static
 * factories that produce them. The inflate overloads build the layout dialog_sheet_payment_options
 * and return its binding, and bind wraps a view already inflated from that layout. Every path goes
 * through the base ViewDataBinding, using DataBindingUtil's default component unless a component
 * is passed in.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.seldavik.quotationpro.R;

public abstract class DialogSheetPaymentOptionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLetsChat;

  @NonNull
  public final MaterialCardView cardGooglePayment;

  @NonNull
  public final MaterialCardView cardRazorpayPayment;

  @NonNull
  public final MaterialCardView cardRecommendedPayment;

  @NonNull
  public final TextView labelInvoiceStatus;

  @NonNull
  public final TextView labelPlanName;

  @NonNull
  public final TextView labelPlanPrice;

  @NonNull
  public final TextView labelSubHeader;

  @NonNull
  public final LinearLayout llCardPaymentOption;

  @NonNull
  public final LinearLayout llGooglePaymentOption;

  /**
   * Called only by subclasses, which pass in the views already found in the inflated layout; each
   * field then stays fixed for the life of the binding.
   */
  protected DialogSheetPaymentOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnLetsChat, MaterialCardView cardGooglePayment,
      MaterialCardView cardRazorpayPayment, MaterialCardView cardRecommendedPayment,
      TextView labelInvoiceStatus, TextView labelPlanName, TextView labelPlanPrice,
      TextView labelSubHeader, LinearLayout llCardPaymentOption,
      LinearLayout llGooglePaymentOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLetsChat = btnLetsChat;
    this.cardGooglePayment = cardGooglePayment;
    this.cardRazorpayPayment = cardRazorpayPayment;
    this.cardRecommendedPayment = cardRecommendedPayment;
    this.labelInvoiceStatus = labelInvoiceStatus;
    this.labelPlanName = labelPlanName;
    this.labelPlanPrice = labelPlanPrice;
    this.labelSubHeader = labelSubHeader;
    this.llCardPaymentOption = llCardPaymentOption;
    this.llGooglePaymentOption = llGooglePaymentOption;
  }

  @NonNull
  public static DialogSheetPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes along the app-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the matching binding; when attachToRoot is
    // false, the root is used only for layout parameters.
    return ViewDataBinding.<DialogSheetPaymentOptionsBinding>inflateInternal(inflater, R.layout.dialog_sheet_payment_options, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is unattached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<DialogSheetPaymentOptionsBinding>inflateInternal(inflater, R.layout.dialog_sheet_payment_options, null, false, component);
  }

  public static DialogSheetPaymentOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetPaymentOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from dialog_sheet_payment_options; the cast depends on the base class
    // building the binding for that layout id.
    return (DialogSheetPaymentOptionsBinding)bind(component, view, R.layout.dialog_sheet_payment_options);
  }
}
