/*
 * Registers SalesUserSettingsViewModel with Hilt through two Dagger modules. BindsModule puts the
 * view model into the ViewModel map under its class key, so it is built only when requested.
 * KeyModule adds a true entry under the same key, which marks the view model as injectable.
 */
package com.seldavik.quotationpro.ui.settings.sales_user;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SalesUserSettingsViewModel_HiltModules {
  private SalesUserSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SalesUserSettingsViewModel.class)
    public abstract ViewModel binds(SalesUserSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SalesUserSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
