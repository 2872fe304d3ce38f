/*
 * Holds the string key for BindsModule's MakeQuotationViewModel entry, equal to its fully
 * qualified class name.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation;

public final class MakeQuotationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MakeQuotationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel";
}
