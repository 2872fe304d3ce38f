/*
 * One-method interface that takes an AddInvoiceProductActivity instance for injection.
 */
package com.seldavik.quotationpro.ui.make_invoice.manage_product;

public interface AddInvoiceProductActivity_GeneratedInjector {
  void injectAddInvoiceProductActivity(AddInvoiceProductActivity addInvoiceProductActivity);
}
