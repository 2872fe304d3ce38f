/*
 * Declares the single method through which Hilt injects dependencies into
 * AddQuotationProductActivity.
 */
package com.seldavik.quotationpro.ui.make_quotation.manage_product;

public interface AddQuotationProductActivity_GeneratedInjector {
  void injectAddQuotationProductActivity(AddQuotationProductActivity addQuotationProductActivity);
}
