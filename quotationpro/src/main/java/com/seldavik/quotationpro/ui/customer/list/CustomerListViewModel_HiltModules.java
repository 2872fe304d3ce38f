/*
 * Registers CustomerListViewModel in two class-keyed maps. KeyModule puts a true flag under the
 * view model's class, and BindsModule maps that same class to the view model, typed as ViewModel.
 */
package com.seldavik.quotationpro.ui.customer.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomerListViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the two nested modules.
   */
  private CustomerListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomerListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomerListViewModel.class)
    public abstract ViewModel binds(CustomerListViewModel vm);
  }
}
