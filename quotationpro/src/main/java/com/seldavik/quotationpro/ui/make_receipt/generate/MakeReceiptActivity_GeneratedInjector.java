/*
 * Declares the single entry point that fills a MakeReceiptActivity's injected members.
 */
package com.seldavik.quotationpro.ui.make_receipt.generate;

// Injected by {@link MakeReceiptActivity}
public interface MakeReceiptActivity_GeneratedInjector {
  void injectMakeReceiptActivity(MakeReceiptActivity makeReceiptActivity);
}
