/*
 * Registers QuotationSettingsViewModel in Hilt's ViewModel multibinding maps: BindsModule maps its
 * class key to the instance typed as ViewModel, and KeyModule puts true under the same class key
 * so the ViewModel is listed as injectable.
 */
package com.seldavik.quotationpro.ui.settings.quotation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuotationSettingsViewModel_HiltModules {
  private QuotationSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuotationSettingsViewModel.class)
    public abstract ViewModel binds(QuotationSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuotationSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
