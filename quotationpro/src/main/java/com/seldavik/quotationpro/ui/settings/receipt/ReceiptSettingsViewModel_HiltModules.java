/*
 * Registers ReceiptSettingsViewModel in Hilt's ViewModel multibinding maps: BindsModule maps its
 * class key to the instance typed as ViewModel, and KeyModule puts true under the same class key
 * so the ViewModel is listed as injectable.
 */
package com.seldavik.quotationpro.ui.settings.receipt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReceiptSettingsViewModel_HiltModules {
  private ReceiptSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReceiptSettingsViewModel.class)
    public abstract ViewModel binds(ReceiptSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReceiptSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
