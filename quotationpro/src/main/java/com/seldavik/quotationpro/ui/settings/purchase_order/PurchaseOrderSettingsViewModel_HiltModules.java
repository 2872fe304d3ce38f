/*
 * Enters PurchaseOrderSettingsViewModel into Hilt's view model maps: BindsModule binds it as a
 * ViewModel under its class key, while KeyModule maps the same key to true.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PurchaseOrderSettingsViewModel_HiltModules {
  private PurchaseOrderSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds methods stay abstract; Dagger supplies the parameter as the ViewModel entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PurchaseOrderSettingsViewModel.class)
    public abstract ViewModel binds(PurchaseOrderSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PurchaseOrderSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
