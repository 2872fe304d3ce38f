/*
 * Stores LoginViewModel's fully qualified name as the string key for the Boolean map entry, beside
 * a static field of that type.
 */
package com.seldavik.quotationpro.ui.auth.login;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.auth.login.LoginViewModel";

  static LoginViewModel keepFieldType;
}
