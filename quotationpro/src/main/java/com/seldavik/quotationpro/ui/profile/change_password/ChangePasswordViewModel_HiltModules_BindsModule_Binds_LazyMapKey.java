package com.seldavik.quotationpro.ui.profile.change_password;

/**
 * See {@link ChangePasswordViewModel_HiltModules.BindsModule#binds(ChangePasswordViewModel)}
 */
public final class ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * String key corresponding to the value type.
   */
  public static String lazyClassKeyName =
      "com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordViewModel";

  // Field typed as the keyed class
  static ChangePasswordViewModel keepFieldType;
}
