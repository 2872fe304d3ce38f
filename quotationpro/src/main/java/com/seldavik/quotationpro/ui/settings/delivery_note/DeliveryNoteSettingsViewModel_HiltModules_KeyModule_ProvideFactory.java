/*
 * Exposes DeliveryNoteSettingsViewModel_HiltModules.KeyModule.provide as a Dagger Factory of
 * Boolean, with get() boxing its true result. Every create() call returns the same instance from
 * InstanceHolder, which is built once when that nested class is first accessed.
 */
package com.seldavik.quotationpro.ui.settings.delivery_note;

import dagger.internal.Factory;

public final class DeliveryNoteSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeliveryNoteSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeliveryNoteSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DeliveryNoteSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryNoteSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
