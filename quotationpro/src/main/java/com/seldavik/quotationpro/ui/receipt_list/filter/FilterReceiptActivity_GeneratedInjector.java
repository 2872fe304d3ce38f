/*
 * Declares one method that injects dependencies into a given FilterReceiptActivity.
 */
package com.seldavik.quotationpro.ui.receipt_list.filter;

public interface FilterReceiptActivity_GeneratedInjector {
  void injectFilterReceiptActivity(FilterReceiptActivity filterReceiptActivity);
}
