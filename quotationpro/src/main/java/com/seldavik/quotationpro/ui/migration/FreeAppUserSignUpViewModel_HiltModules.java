/*
 * Registers FreeAppUserSignUpViewModel in Hilt's view-model multibinding maps under a lazy class
 * key. KeyModule adds an entry whose value is true, which marks the class as available for
 * injection. BindsModule maps the same key to the concrete view model, typed as ViewModel. Both
 * holders have private constructors, so neither is instantiated.
 */
package com.seldavik.quotationpro.ui.migration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FreeAppUserSignUpViewModel_HiltModules {
  private FreeAppUserSignUpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FreeAppUserSignUpViewModel.class)
    public static boolean provide() {
      // The value is only a presence marker; the key carries the information.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FreeAppUserSignUpViewModel.class)
    public abstract ViewModel binds(FreeAppUserSignUpViewModel vm);
  }
}
