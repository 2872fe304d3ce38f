/*
 * Wraps KeyModule.provide for ProformaInvoiceSettingsViewModel as a Factory of Boolean that always
 * yields true.
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice;

import dagger.internal.Factory;

public final class ProformaInvoiceSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProformaInvoiceSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProformaInvoiceSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built on the first create call through the holder class; JVM class initialization makes it a
     * single instance even under concurrent calls.
     */
    static final ProformaInvoiceSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProformaInvoiceSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
