/*
 * Holds the fully qualified class name used as the lazy map key for the binds entry, plus a field
 * typed to that class.
 */
package com.seldavik.quotationpro.ui.quotation_list.list;

public final class QuotationListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static QuotationListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.quotation_list.list.QuotationListViewModel";
}
