/*
 * Adds InvoiceListViewModel to two Dagger maps under the same lazy class key. BindsModule maps the
 * key to the view model, typed as ViewModel. KeyModule maps the same key to a true flag.
 */
package com.seldavik.quotationpro.ui.invoice_list.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvoiceListViewModel_HiltModules {
  /**
   * The private constructor keeps this outer class a grouping holder for the two nested modules.
   */
  private InvoiceListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InvoiceListViewModel.class)
    public abstract ViewModel binds(InvoiceListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InvoiceListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
