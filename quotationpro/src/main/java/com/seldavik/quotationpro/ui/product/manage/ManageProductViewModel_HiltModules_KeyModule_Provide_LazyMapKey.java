/*
 * Holds ManageProductViewModel's class name as the lazy map key string for the KeyModule entry.
 */
package com.seldavik.quotationpro.ui.product.manage;

public final class ManageProductViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ManageProductViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.product.manage.ManageProductViewModel";
}
