/*
 * Declares two Dagger modules that register MakeQuotationViewModel under one lazy class key.
 * BindsModule maps the key to the view model as a ViewModel, and KeyModule maps the same key to
 * true.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MakeQuotationViewModel_HiltModules {
  private MakeQuotationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MakeQuotationViewModel.class)
    public abstract ViewModel binds(MakeQuotationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MakeQuotationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
