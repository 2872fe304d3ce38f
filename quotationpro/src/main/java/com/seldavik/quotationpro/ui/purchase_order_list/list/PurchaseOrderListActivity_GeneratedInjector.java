/*
 * Declares the single method that injects a PurchaseOrderListActivity instance.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.list;

public interface PurchaseOrderListActivity_GeneratedInjector {
  void injectPurchaseOrderListActivity(PurchaseOrderListActivity purchaseOrderListActivity);
}
