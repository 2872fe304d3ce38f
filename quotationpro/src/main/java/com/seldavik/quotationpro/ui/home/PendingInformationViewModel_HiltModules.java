/*
 * Registers PendingInformationViewModel with Hilt's view model lookup through two Dagger map
 * modules keyed by the same class: BindsModule contributes the injected instance as a ViewModel,
 * and KeyModule contributes true to a map of booleans.
 */
package com.seldavik.quotationpro.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PendingInformationViewModel_HiltModules {
  private PendingInformationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PendingInformationViewModel.class)
    public abstract ViewModel binds(PendingInformationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PendingInformationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
