/*
 * Declares the single method Dagger calls to inject fields into a ManageReceiptPaymentInfoActivity
 * instance.
 */
package com.seldavik.quotationpro.ui.make_receipt.payment_info;

// Injected by {@link ManageReceiptPaymentInfoActivity}
public interface ManageReceiptPaymentInfoActivity_GeneratedInjector {
  void injectManageReceiptPaymentInfoActivity(
      ManageReceiptPaymentInfoActivity manageReceiptPaymentInfoActivity);
}
