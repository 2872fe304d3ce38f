/*
 * Holds the fully qualified class name used as the KeyModule lazy class key string.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.manage_product;

public final class AddPurchaseOrderProductModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddPurchaseOrderProductModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductModel";
}
