/*
 * Registers ProformaInvoiceDetailViewModel in two Dagger maps under the same lazy class key. One
 * maps to a constant true marker and the other maps to the view model as a ViewModel.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProformaInvoiceDetailViewModel_HiltModules {
  private ProformaInvoiceDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProformaInvoiceDetailViewModel.class)
    public static boolean provide() {
      // The value is constant; the key of the map entry is what records the class.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProformaInvoiceDetailViewModel.class)
    public abstract ViewModel binds(ProformaInvoiceDetailViewModel vm);
  }
}
