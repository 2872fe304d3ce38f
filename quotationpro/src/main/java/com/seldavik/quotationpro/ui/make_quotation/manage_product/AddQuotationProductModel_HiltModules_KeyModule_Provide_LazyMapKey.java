/*
 * Holds the string key for KeyModule's AddQuotationProductModel entry, matching the BindsModule
 * key.
 */
package com.seldavik.quotationpro.ui.make_quotation.manage_product;

public final class AddQuotationProductModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel";

  static AddQuotationProductModel keepFieldType;
}
