/*
 * Keeps SalespersonViewModel's qualified class name and a field of that type for KeyModule's lazy
 * key.
 */
package com.seldavik.quotationpro.ui.salesperson;

public final class SalespersonViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SalespersonViewModel keepFieldType;
 
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel";
}
