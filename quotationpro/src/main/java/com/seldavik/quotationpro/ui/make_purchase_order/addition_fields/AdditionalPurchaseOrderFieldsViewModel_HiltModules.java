/*
 * Declares two Dagger modules that register AdditionalPurchaseOrderFieldsViewModel in map
 * multibindings keyed lazily by its class. KeyModule puts a true flag under that key. BindsModule
 * puts the view model itself under the same key, exposed as a ViewModel, so a map of ViewModel
 * types can find and build it.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.addition_fields;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AdditionalPurchaseOrderFieldsViewModel_HiltModules {
  private AdditionalPurchaseOrderFieldsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AdditionalPurchaseOrderFieldsViewModel.class)
    public static boolean provide() {
      // The value only marks that the key is present, and true is the only value this method
      // returns.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdditionalPurchaseOrderFieldsViewModel.class)
    public abstract ViewModel binds(AdditionalPurchaseOrderFieldsViewModel vm);
  }
}
