/*
 * Pairs the class-name string used as the lazy map key for BindsModule.binds with a field typed as
 * CustomSettingsViewModel.
 */
package com.seldavik.quotationpro.ui.settings.custom;

public final class CustomSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CustomSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.custom.CustomSettingsViewModel";
}
