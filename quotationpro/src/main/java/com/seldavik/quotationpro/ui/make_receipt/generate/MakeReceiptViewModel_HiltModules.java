package com.seldavik.quotationpro.ui.make_receipt.generate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules declaring the view model map bindings for {@link com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptViewModel}.
 */
public final class MakeReceiptViewModel_HiltModules {
  private MakeReceiptViewModel_HiltModules() {
  }

  /**
   * Provides the {@code Map<Class<?>, Boolean>} entry keyed by
   * {@link com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptViewModel}.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MakeReceiptViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MakeReceiptViewModel.class)
    public abstract ViewModel binds(MakeReceiptViewModel vm);
  }
}
