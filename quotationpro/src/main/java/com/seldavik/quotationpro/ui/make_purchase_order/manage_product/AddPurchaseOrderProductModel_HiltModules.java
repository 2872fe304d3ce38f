/*
 * Declares two Dagger modules keyed lazily by AddPurchaseOrderProductModel's class. KeyModule adds
 * a true presence flag to one map binding. BindsModule adds the model itself, bound as a
 * ViewModel, to another.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.manage_product;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddPurchaseOrderProductModel_HiltModules {
  private AddPurchaseOrderProductModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddPurchaseOrderProductModel.class)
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
    @LazyClassKey(AddPurchaseOrderProductModel.class)
    public abstract ViewModel binds(AddPurchaseOrderProductModel vm);
  }
}
