/*
 * Declares the single method through which Hilt injects dependencies into
 * AddQuotationSubjectActivity.
 */
package com.seldavik.quotationpro.ui.make_quotation.subject;

public interface AddQuotationSubjectActivity_GeneratedInjector {
  void injectAddQuotationSubjectActivity(AddQuotationSubjectActivity addQuotationSubjectActivity);
}
