/*
 * Keeps the view model's fully qualified class name as a string for the lazy map key, while the
 * unused field keeps the type referenced.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.list;

@SuppressWarnings("deprecation")
public final class PurchaseOrderListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static PurchaseOrderListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.purchase_order_list.list.PurchaseOrderListViewModel";
}
