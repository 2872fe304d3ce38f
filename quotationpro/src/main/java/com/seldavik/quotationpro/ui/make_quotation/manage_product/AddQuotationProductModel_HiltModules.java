/*
 * Declares two Dagger modules that register AddQuotationProductModel under one lazy class key.
 * BindsModule maps the key to the model as a ViewModel, and KeyModule maps the same key to true.
 */
package com.seldavik.quotationpro.ui.make_quotation.manage_product;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddQuotationProductModel_HiltModules {
  private AddQuotationProductModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddQuotationProductModel.class)
    public abstract ViewModel binds(AddQuotationProductModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddQuotationProductModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
