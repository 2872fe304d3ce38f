/*
 * Hilt_InvoiceListActivity casts its activity component to this type to inject the activity.
 */
package com.seldavik.quotationpro.ui.invoice_list.list;

public interface InvoiceListActivity_GeneratedInjector {
  void injectInvoiceListActivity(InvoiceListActivity invoiceListActivity);
}
