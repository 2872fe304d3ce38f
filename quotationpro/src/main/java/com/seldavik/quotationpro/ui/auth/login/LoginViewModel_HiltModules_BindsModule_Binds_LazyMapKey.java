/*
 * Stores LoginViewModel's fully qualified name as a string map key, beside a static field of that
 * type.
 */
package com.seldavik.quotationpro.ui.auth.login;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.auth.login.LoginViewModel";

  static LoginViewModel keepFieldType;
}
