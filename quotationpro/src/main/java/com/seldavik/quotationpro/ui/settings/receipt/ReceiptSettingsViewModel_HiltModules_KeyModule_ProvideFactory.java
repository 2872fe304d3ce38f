/*
 * Dagger factory for KeyModule's boolean map entry: get() boxes the value that provide() forwards
 * from KeyModule.provide(), which always returns true.
 */
package com.seldavik.quotationpro.ui.settings.receipt;

import dagger.internal.Factory;

public final class ReceiptSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory holds no state, so one instance is shared, created lazily by the holder class on
   * first create() call.
   */
  public static ReceiptSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReceiptSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReceiptSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiptSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
