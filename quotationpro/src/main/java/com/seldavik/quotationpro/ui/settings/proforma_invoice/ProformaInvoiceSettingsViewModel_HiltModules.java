/*
 * Registers ProformaInvoiceSettingsViewModel with Hilt: BindsModule binds the view model into a
 * map of ViewModel under its class key, and KeyModule maps that same class key to true in a
 * boolean map.
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProformaInvoiceSettingsViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules.
   */
  private ProformaInvoiceSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProformaInvoiceSettingsViewModel.class)
    public abstract ViewModel binds(ProformaInvoiceSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProformaInvoiceSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
