/*
 * Keeps SettingsViewModel's qualified name and a field of its type for BindsModule's lazy key.
 */
package com.seldavik.quotationpro.ui.settings;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingsViewModel keepFieldType;
 
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.SettingsViewModel";
}
