/*
 * Pairs the class-name string used as the lazy map key for KeyModule.provide with a field typed as
 * CustomSettingsViewModel.
 */
package com.seldavik.quotationpro.ui.settings.custom;

public final class CustomSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CustomSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.custom.CustomSettingsViewModel";
}
