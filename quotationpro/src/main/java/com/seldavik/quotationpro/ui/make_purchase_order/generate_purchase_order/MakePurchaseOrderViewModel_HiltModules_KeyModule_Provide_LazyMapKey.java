/*
 * Gives the fully qualified class name used as the string form of the KeyModule lazy class key.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order;

public final class MakePurchaseOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MakePurchaseOrderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel";
}
