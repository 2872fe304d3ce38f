/*
 * Holds ForgotPasswordViewModel's fully qualified class name, the string key of
 * BindsModule.binds's lazy map entry.
 */
package com.seldavik.quotationpro.ui.auth.forgot_password;

public final class ForgotPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.auth.forgot_password.ForgotPasswordViewModel";

  static ForgotPasswordViewModel keepFieldType;
}
