/*
 * Holds the string key for BindsModule's AddQuotationProductModel entry, equal to its fully
 * qualified class name.
 */
package com.seldavik.quotationpro.ui.make_quotation.manage_product;

public final class AddQuotationProductModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddQuotationProductModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel";
}
