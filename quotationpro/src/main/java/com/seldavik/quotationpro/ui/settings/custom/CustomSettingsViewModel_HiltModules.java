/*
 * Registers CustomSettingsViewModel in two Dagger map multibindings, both keyed lazily by its
 * class. BindsModule maps that key to the injected instance, typed as ViewModel. KeyModule maps
 * the same key to the value true. The private constructors mean neither the outer class nor its
 * modules can be instantiated.
 */
package com.seldavik.quotationpro.ui.settings.custom;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomSettingsViewModel_HiltModules {
  private CustomSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomSettingsViewModel.class)
    public abstract ViewModel binds(CustomSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
