/*
 * Hilt_FilterInvoiceActivity casts its activity component to this type to inject the activity.
 */
package com.seldavik.quotationpro.ui.invoice_list.filter;

public interface FilterInvoiceActivity_GeneratedInjector {
  void injectFilterInvoiceActivity(FilterInvoiceActivity filterInvoiceActivity);
}
