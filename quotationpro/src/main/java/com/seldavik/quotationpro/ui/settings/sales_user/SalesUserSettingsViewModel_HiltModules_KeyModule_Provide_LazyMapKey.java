package com.seldavik.quotationpro.ui.settings.sales_user;

/**
 * Holds the class key name of the view model for the lazy map binding.
 */
public final class SalesUserSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Typed field keeps the class named by the key from being stripped.
   */
  static SalesUserSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.sales_user.SalesUserSettingsViewModel";
}
