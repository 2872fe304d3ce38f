/*
 * Registers SalespersonViewModel under its class key in two Dagger map multibindings: one entry
 * binds the key to the view model typed as ViewModel, and the other binds it to the constant true.
 */
package com.seldavik.quotationpro.ui.salesperson;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SalespersonViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two modules.
   */
  private SalespersonViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SalespersonViewModel.class)
    public abstract ViewModel binds(SalespersonViewModel expression);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SalespersonViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
