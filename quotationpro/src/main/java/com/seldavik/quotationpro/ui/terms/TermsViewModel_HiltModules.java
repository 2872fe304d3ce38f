/*
 * Registers TermsViewModel with Hilt through two Dagger modules. BindsModule binds it into the
 * ViewModel map under its class key so it is built only when asked for. KeyModule adds a true
 * entry under the same key.
 */
package com.seldavik.quotationpro.ui.terms;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TermsViewModel_HiltModules {
  private TermsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TermsViewModel.class)
    public abstract ViewModel binds(TermsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TermsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
