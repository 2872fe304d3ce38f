/*
 * Registers AddIReceiptProductModel in two Hilt view-model maps, both keyed lazily by its class.
 * KeyModule adds a true marker entry, and BindsModule maps the class to the view model instance.
 */
package com.seldavik.quotationpro.ui.make_receipt.manage_product;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules declaring the view model map bindings for {@link com.seldavik.quotationpro.ui.make_receipt.manage_product.AddIReceiptProductModel}.
 */
public final class AddIReceiptProductModel_HiltModules {
  private AddIReceiptProductModel_HiltModules() {
  }

  /**
   * Provides the {@code Map<Class<?>, Boolean>} entry keyed by
   * {@link com.seldavik.quotationpro.ui.make_receipt.manage_product.AddIReceiptProductModel}.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddIReceiptProductModel.class)
    public static boolean provide() {
      // The value is constant, so only the presence of the class key in the Boolean map carries
      // meaning.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed, because Dagger binds whatever instance it builds for the parameter into
     * the ViewModel map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddIReceiptProductModel.class)
    public abstract ViewModel binds(AddIReceiptProductModel vm);
  }
}
