/*
 * Supplies the same fully qualified class name as the string form of the lazy class key for the
 * KeyModule map entry.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.addition_fields;

public final class AdditionalPurchaseOrderFieldsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AdditionalPurchaseOrderFieldsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.make_purchase_order.addition_fields.AdditionalPurchaseOrderFieldsViewModel";
}
