/*
 * Holds the string key for BindsModule's entry for AdditionalQuotationFieldsViewModel, equal to
 * that view model's fully qualified class name.
 */
package com.seldavik.quotationpro.ui.make_quotation.adition_fields;

public final class AdditionalQuotationFieldsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AdditionalQuotationFieldsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.make_quotation.adition_fields.AdditionalQuotationFieldsViewModel";
}
