package com.seldavik.quotationpro.ui.profile;

/**
 * See {@link ProfileViewModel_HiltModules.KeyModule#provide()}
 */
public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * String key corresponding to the value type.
   */
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.profile.ProfileViewModel";

  // Field typed as the keyed class
  static ProfileViewModel keepFieldType;
}
