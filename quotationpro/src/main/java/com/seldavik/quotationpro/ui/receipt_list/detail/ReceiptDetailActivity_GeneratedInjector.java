/*
 * Declares the hook through which dependencies are injected into a ReceiptDetailActivity.
 */
package com.seldavik.quotationpro.ui.receipt_list.detail;

public interface ReceiptDetailActivity_GeneratedInjector {
  void injectReceiptDetailActivity(ReceiptDetailActivity receiptDetailActivity);
}
