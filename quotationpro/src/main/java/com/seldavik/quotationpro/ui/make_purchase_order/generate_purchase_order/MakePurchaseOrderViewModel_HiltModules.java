/*
 * Declares two Dagger modules that register MakePurchaseOrderViewModel in map multibindings lazily
 * keyed by its class. KeyModule contributes a true presence flag under that key. BindsModule
 * contributes the view model bound as a ViewModel.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MakePurchaseOrderViewModel_HiltModules {
  private MakePurchaseOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MakePurchaseOrderViewModel.class)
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
    @LazyClassKey(MakePurchaseOrderViewModel.class)
    public abstract ViewModel binds(MakePurchaseOrderViewModel vm);
  }
}
