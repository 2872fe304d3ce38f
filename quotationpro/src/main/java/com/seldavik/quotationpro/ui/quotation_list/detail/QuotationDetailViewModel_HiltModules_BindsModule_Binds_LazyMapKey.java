/*
 * Keeps the view model's qualified class name as a string for the lazy map key, while the unused
 * field keeps the type referenced.
 */
package com.seldavik.quotationpro.ui.quotation_list.detail;

@SuppressWarnings("deprecation")
public final class QuotationDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static QuotationDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.quotation_list.detail.QuotationDetailViewModel";
}
