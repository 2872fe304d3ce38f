/*
 * Declares the single method that injects a FilterQuotationActivity instance.
 */
package com.seldavik.quotationpro.ui.quotation_list.filter;

public interface FilterQuotationActivity_GeneratedInjector {
  void injectFilterQuotationActivity(FilterQuotationActivity filterQuotationActivity);
}
