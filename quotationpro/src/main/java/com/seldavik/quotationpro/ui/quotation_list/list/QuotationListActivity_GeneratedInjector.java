/*
 * Declares the injection entry point that fills a QuotationListActivity's dependencies.
 */
package com.seldavik.quotationpro.ui.quotation_list.list;

public interface QuotationListActivity_GeneratedInjector {
  void injectQuotationListActivity(QuotationListActivity quotationListActivity);
}
