/*
 * Declares the member-injection entry point that Dagger uses to populate an
 * AddReceiptProductActivity.
 */
package com.seldavik.quotationpro.ui.make_receipt.manage_product;

// Injected by {@link AddReceiptProductActivity}
public interface AddReceiptProductActivity_GeneratedInjector {
  void injectAddReceiptProductActivity(AddReceiptProductActivity addReceiptProductActivity);
}
