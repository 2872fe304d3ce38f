/*
 * Keeps SalespersonViewModel's qualified class name and a field of that type for BindsModule's
 * lazy key.
 */
package com.seldavik.quotationpro.ui.salesperson;

public final class SalespersonViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SalespersonViewModel keepFieldType;
 
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel";
}
