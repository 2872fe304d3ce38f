/*
 * Holds the class-name string that serves as the lazy map key for BindsModule.binds, next to a
 * field typed as DeliveryNoteSettingsViewModel.
 */
package com.seldavik.quotationpro.ui.settings.delivery_note;

public final class DeliveryNoteSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DeliveryNoteSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettingsViewModel";
}
