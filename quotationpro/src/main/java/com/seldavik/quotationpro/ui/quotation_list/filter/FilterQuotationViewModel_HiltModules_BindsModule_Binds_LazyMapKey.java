/*
 * Holds the fully qualified class name used as the lazy map key for the binds entry, plus a field
 * typed to that class.
 */
package com.seldavik.quotationpro.ui.quotation_list.filter;

public final class FilterQuotationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FilterQuotationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.quotation_list.filter.FilterQuotationViewModel";
}
