/*
 * Declares one method that injects dependencies into a given ReceiptListActivity.
 */
package com.seldavik.quotationpro.ui.receipt_list.list;

public interface ReceiptListActivity_GeneratedInjector {
  void injectReceiptListActivity(ReceiptListActivity receiptListActivity);
}
