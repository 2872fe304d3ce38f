/*
 * Registers MakeInvoiceViewModel in Hilt's view-model maps with two Dagger modules sharing one
 * lazy class key: BindsModule binds the key to the view model as a ViewModel, and KeyModule binds
 * it to true.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MakeInvoiceViewModel_HiltModules {
  /**
   * The private constructor leaves this class as a grouping holder that is never instantiated.
   */
  private MakeInvoiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MakeInvoiceViewModel.class)
    public abstract ViewModel binds(MakeInvoiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MakeInvoiceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
