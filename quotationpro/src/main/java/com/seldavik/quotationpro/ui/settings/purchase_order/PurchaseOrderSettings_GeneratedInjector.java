/*
 * Hilt component contract that injects dependencies into PurchaseOrderSettings.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order;

public interface PurchaseOrderSettings_GeneratedInjector {
  void injectPurchaseOrderSettings(PurchaseOrderSettings purchaseOrderSettings);
}
