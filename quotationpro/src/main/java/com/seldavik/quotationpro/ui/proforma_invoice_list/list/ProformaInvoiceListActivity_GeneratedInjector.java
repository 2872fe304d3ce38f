/*
 * Injection entry point that the activity base casts its component to.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.list;

public interface ProformaInvoiceListActivity_GeneratedInjector {
  void injectProformaInvoiceListActivity(ProformaInvoiceListActivity proformaInvoiceListActivity);
}
