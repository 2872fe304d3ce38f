/*
 * Registers LoginViewModel with Dagger twice under the same lazily resolved class key: once as a
 * value in a ViewModel map and once as a Boolean flag.
 */
package com.seldavik.quotationpro.ui.auth.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        LoginViewModel.class
    )
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        LoginViewModel.class
    )
    public static boolean provide() {
      // The value is constant, so every entry this module adds to the Boolean map is true.
      return true;
    }
  }
}
