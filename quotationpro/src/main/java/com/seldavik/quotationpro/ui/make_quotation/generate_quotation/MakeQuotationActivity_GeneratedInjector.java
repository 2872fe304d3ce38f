/*
 * Declares the single method through which Hilt injects dependencies into MakeQuotationActivity.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation;

public interface MakeQuotationActivity_GeneratedInjector {
  void injectMakeQuotationActivity(MakeQuotationActivity makeQuotationActivity);
}
