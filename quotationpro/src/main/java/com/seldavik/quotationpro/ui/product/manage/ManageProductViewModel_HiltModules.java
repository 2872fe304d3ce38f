/*
 * Declares two Dagger modules that register ManageProductViewModel under its class key: KeyModule
 * puts a true flag into a boolean map, and BindsModule binds the view model as a ViewModel in a
 * map with the same key.
 */
package com.seldavik.quotationpro.ui.product.manage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ManageProductViewModel_HiltModules {
  private ManageProductViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ManageProductViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ManageProductViewModel.class)
    public abstract ViewModel binds(ManageProductViewModel viewModel);
  }
}
