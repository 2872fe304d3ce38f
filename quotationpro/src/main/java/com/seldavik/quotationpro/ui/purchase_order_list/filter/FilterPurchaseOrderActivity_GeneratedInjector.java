/*
 * Injection entry point that the activity base casts its component to.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.filter;

public interface FilterPurchaseOrderActivity_GeneratedInjector {
  void injectFilterPurchaseOrderActivity(FilterPurchaseOrderActivity filterPurchaseOrderActivity);
}
