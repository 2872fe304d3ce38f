/*
 * Holds the string key for KeyModule's entry for AdditionalQuotationFieldsViewModel, matching the
 * BindsModule key so both entries line up.
 */
package com.seldavik.quotationpro.ui.make_quotation.adition_fields;

public final class AdditionalQuotationFieldsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.make_quotation.adition_fields.AdditionalQuotationFieldsViewModel";

  static AdditionalQuotationFieldsViewModel keepFieldType;
}
