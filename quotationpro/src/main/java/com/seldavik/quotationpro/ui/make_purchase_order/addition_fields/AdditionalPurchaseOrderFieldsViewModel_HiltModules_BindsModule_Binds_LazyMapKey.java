/*
 * Supplies the view model's fully qualified class name as the string form of the BindsModule lazy
 * class key.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.addition_fields;

public final class AdditionalPurchaseOrderFieldsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AdditionalPurchaseOrderFieldsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.make_purchase_order.addition_fields.AdditionalPurchaseOrderFieldsViewModel";
}
