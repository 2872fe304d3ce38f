/*
 * Puts ResetPasswordViewModel into Dagger's maps under one lazily resolved class key: the abstract
 * binding supplies the instance as a ViewModel, and the provider method supplies a matching
 * Boolean entry.
 */
package com.seldavik.quotationpro.ui.auth.reset_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResetPasswordViewModel_HiltModules {
  private ResetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        ResetPasswordViewModel.class
    )
    public abstract ViewModel binds(ResetPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        ResetPasswordViewModel.class
    )
    public static boolean provide() {
      // This always returns true, so the Boolean map holds the same value for every view model
      // registered this way.
      return true;
    }
  }
}
