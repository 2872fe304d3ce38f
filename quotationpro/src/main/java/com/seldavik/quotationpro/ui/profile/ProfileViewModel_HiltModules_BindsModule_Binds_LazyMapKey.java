package com.seldavik.quotationpro.ui.profile;

/**
 * See {@link ProfileViewModel_HiltModules.BindsModule#binds(ProfileViewModel)}
 */
public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * String key corresponding to the value type.
   */
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.profile.ProfileViewModel";

  // Field typed as the keyed class
  static ProfileViewModel keepFieldType;
}
