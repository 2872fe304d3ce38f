/*
 * Registers InvoiceSettingsViewModel with Hilt's view model maps: BindsModule puts the view model
 * itself into a map of ViewModel keyed by its class, and KeyModule puts true into a boolean map
 * under the same class key.
 */
package com.seldavik.quotationpro.ui.settings.invoice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvoiceSettingsViewModel_HiltModules {
  private InvoiceSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InvoiceSettingsViewModel.class)
    public abstract ViewModel binds(InvoiceSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InvoiceSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
