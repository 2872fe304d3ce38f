/*
 * Places HeaderFooterViewModel into two Dagger map multibindings, both keyed lazily by its class.
 * BindsModule maps the key to the injected instance as a ViewModel. KeyModule maps the same key to
 * true. Private constructors keep all three classes from being instantiated.
 */
package com.seldavik.quotationpro.ui.settings.header_footer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HeaderFooterViewModel_HiltModules {
  private HeaderFooterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HeaderFooterViewModel.class)
    public abstract ViewModel binds(HeaderFooterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HeaderFooterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
