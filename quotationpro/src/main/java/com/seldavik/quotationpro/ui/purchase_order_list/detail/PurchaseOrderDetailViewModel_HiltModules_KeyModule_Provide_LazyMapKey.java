/*
 * Keeps the view model's fully qualified class name as a string for the lazy map key, while the
 * unused field keeps the type referenced.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.detail;

@SuppressWarnings("deprecation")
public final class PurchaseOrderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static PurchaseOrderDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.purchase_order_list.detail.PurchaseOrderDetailViewModel";
}
