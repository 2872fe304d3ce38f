/*
 * Supplies the boolean that KeyModule contributes for InvoiceSettingsViewModel, always true,
 * through one shared stateless factory.
 */
package com.seldavik.quotationpro.ui.settings.invoice;

import dagger.internal.Factory;

public final class InvoiceSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvoiceSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoiceSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches this class, and class initialization
   * makes that creation happen once across threads.
   */
  private static final class InstanceHolder {
    static final InvoiceSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
