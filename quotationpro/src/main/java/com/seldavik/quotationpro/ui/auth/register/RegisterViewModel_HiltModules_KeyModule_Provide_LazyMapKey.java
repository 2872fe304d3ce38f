/*
 * Holds RegisterViewModel's fully qualified class name as the lazy key for the flag map, with a
 * static field typed to that class.
 */
package com.seldavik.quotationpro.ui.auth.register;

public final class RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.auth.register.RegisterViewModel";

  static RegisterViewModel keepFieldType;
}
