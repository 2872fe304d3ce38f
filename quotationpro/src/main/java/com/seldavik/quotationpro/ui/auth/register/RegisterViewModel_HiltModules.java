/*
 * Adds RegisterViewModel to two Dagger maps keyed lazily by its class: BindsModule maps it to the
 * view model instance, and KeyModule maps the same key to a flag.
 */
package com.seldavik.quotationpro.ui.auth.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        RegisterViewModel.class
    )
    public abstract ViewModel binds(RegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        RegisterViewModel.class
    )
    public static boolean provide() {
      // The value is fixed at true, so the entry records only that this key is present.
      return true;
    }
  }
}
