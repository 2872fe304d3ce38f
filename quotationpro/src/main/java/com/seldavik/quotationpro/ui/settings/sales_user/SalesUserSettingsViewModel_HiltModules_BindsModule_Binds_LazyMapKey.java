package com.seldavik.quotationpro.ui.settings.sales_user;

/**
 * Holds the class key name of the view model for the lazy map binding.
 */
public final class SalesUserSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SalesUserSettingsViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, because map lookups use this string.
   */
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.sales_user.SalesUserSettingsViewModel";
}
