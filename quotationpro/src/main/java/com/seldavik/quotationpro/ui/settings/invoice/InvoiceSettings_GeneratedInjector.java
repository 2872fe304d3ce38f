/*
 * Hilt component contract that injects dependencies into an InvoiceSettings instance.
 */
package com.seldavik.quotationpro.ui.settings.invoice;

public interface InvoiceSettings_GeneratedInjector {
  void injectInvoiceSettings(InvoiceSettings invoiceSettings);
}
