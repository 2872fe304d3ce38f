/*
 * Holds the string key for KeyModule's MakeQuotationViewModel entry, matching the BindsModule key.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation;

public final class MakeQuotationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel";

  static MakeQuotationViewModel keepFieldType;
}
