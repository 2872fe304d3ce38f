/*
 * Declares two Dagger modules that register AdditionalQuotationFieldsViewModel under the same lazy
 * class key. BindsModule maps the key to the view model itself, typed as ViewModel. KeyModule maps
 * that key to true, marking it as present.
 */
package com.seldavik.quotationpro.ui.make_quotation.adition_fields;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AdditionalQuotationFieldsViewModel_HiltModules {
  private AdditionalQuotationFieldsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdditionalQuotationFieldsViewModel.class)
    public abstract ViewModel binds(AdditionalQuotationFieldsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AdditionalQuotationFieldsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
