/*
 * Injection entry point that the activity base casts its component to.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.detail;

public interface PurchaseOrderDetailActivity_GeneratedInjector {
  void injectPurchaseOrderDetailActivity(PurchaseOrderDetailActivity purchaseOrderDetailActivity);
}
