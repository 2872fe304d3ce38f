/*
 * Holds two Dagger modules that register QuotationDetailViewModel in map multibindings under a
 * lazy class key. BindsModule maps that key to the injected view model as a ViewModel, and
 * KeyModule maps the same key to a boolean that is always true.
 */
package com.seldavik.quotationpro.ui.quotation_list.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuotationDetailViewModel_HiltModules {
  /**
   * Private so the holder class itself is never instantiated.
   */
  private QuotationDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuotationDetailViewModel.class)
    public abstract ViewModel binds(QuotationDetailViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuotationDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
