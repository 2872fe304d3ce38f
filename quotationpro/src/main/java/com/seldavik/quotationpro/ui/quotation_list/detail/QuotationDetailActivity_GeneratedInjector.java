/*
 * Declares the single method that injects a QuotationDetailActivity instance.
 */
package com.seldavik.quotationpro.ui.quotation_list.detail;

public interface QuotationDetailActivity_GeneratedInjector {
  void injectQuotationDetailActivity(QuotationDetailActivity quotationDetailActivity);
}
