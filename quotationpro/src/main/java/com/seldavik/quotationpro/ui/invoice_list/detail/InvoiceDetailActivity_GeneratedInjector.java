/*
 * Lets the activity component inject an InvoiceDetailActivity's fields through one method.
 */
package com.seldavik.quotationpro.ui.invoice_list.detail;

public interface InvoiceDetailActivity_GeneratedInjector {
  void injectInvoiceDetailActivity(InvoiceDetailActivity invoiceDetailActivity);
}
