/*
 * Registers AddInvoiceProductModel with Hilt's view model maps under a class key that is looked up
 * by name.
 */
package com.seldavik.quotationpro.ui.make_invoice.manage_product;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddInvoiceProductModel_HiltModules {
  private AddInvoiceProductModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts true into a map under the view model's key, so the key can be listed without building
     * the view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddInvoiceProductModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddInvoiceProductModel.class)
    public abstract ViewModel binds(AddInvoiceProductModel vm);
  }
}
