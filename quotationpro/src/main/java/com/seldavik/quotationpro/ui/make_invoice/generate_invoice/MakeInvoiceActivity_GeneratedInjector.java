/*
 * One-method interface that takes a MakeInvoiceActivity instance for injection.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice;

public interface MakeInvoiceActivity_GeneratedInjector {
  void injectMakeInvoiceActivity(MakeInvoiceActivity makeInvoiceActivity);
}
