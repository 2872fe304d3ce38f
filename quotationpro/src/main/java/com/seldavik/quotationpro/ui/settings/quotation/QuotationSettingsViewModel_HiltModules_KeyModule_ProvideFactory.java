/*
 * Dagger factory for KeyModule's boolean map entry: get() boxes the value that provide() forwards
 * from KeyModule.provide(), which always returns true.
 */
package com.seldavik.quotationpro.ui.settings.quotation;

import dagger.internal.Factory;

public final class QuotationSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory holds no state, so one instance is shared, and the holder class defers creating it
   * until the first create() call.
   */
  public static QuotationSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuotationSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final QuotationSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuotationSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
