/*
 * Keeps ResetPasswordViewModel's fully qualified class name as the string used for the flag map's
 * lazy key, plus a static field of that type.
 */
package com.seldavik.quotationpro.ui.auth.reset_password;

public final class ResetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordViewModel";

  static ResetPasswordViewModel keepFieldType;
}
