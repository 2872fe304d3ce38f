/*
 * Holds two Dagger modules that register PurchaseOrderDetailViewModel in map multibindings, both
 * keyed lazily by the view model class. BindsModule maps the class key to the injected view model,
 * typed as ViewModel, and KeyModule maps the same key to a boolean that is always true.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PurchaseOrderDetailViewModel_HiltModules {
  /**
   * Private so the holder class itself is never instantiated.
   */
  private PurchaseOrderDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PurchaseOrderDetailViewModel.class)
    public abstract ViewModel binds(PurchaseOrderDetailViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PurchaseOrderDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
