/*
 * Holds the class-name string that serves as the lazy map key for KeyModule.provide, next to a
 * field typed as DeliveryNoteSettingsViewModel.
 */
package com.seldavik.quotationpro.ui.settings.delivery_note;

public final class DeliveryNoteSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DeliveryNoteSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettingsViewModel";
}
