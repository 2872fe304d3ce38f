/*
 * Keeps SettingsViewModel's qualified name and a field of its type for KeyModule's lazy key.
 */
package com.seldavik.quotationpro.ui.settings;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SettingsViewModel keepFieldType;
 
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.SettingsViewModel";
}
