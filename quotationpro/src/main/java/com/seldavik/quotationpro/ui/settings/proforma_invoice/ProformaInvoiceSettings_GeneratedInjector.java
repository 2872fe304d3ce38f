/*
 * Hilt component contract that injects dependencies into ProformaInvoiceSettings.
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice;

public interface ProformaInvoiceSettings_GeneratedInjector {
  void injectProformaInvoiceSettings(ProformaInvoiceSettings proformaInvoiceSettings);
}
