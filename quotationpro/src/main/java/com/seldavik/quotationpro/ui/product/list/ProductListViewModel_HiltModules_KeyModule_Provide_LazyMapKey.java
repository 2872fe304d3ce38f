/*
 * Holds ProductListViewModel's class name as the lazy map key string for the KeyModule entry.
 */
package com.seldavik.quotationpro.ui.product.list;

public final class ProductListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProductListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.product.list.ProductListViewModel";
}
