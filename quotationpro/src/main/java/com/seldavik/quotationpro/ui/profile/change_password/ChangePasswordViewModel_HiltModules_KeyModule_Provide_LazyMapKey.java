package com.seldavik.quotationpro.ui.profile.change_password;

/**
 * See {@link ChangePasswordViewModel_HiltModules.KeyModule#provide()}
 */
public final class ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * String key corresponding to the value type.
   */
  public static String lazyClassKeyName =
      "com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordViewModel";

  // Field typed as the keyed class
  static ChangePasswordViewModel keepFieldType;
}
