/*
 * Adds ReceiptListViewModel to two Dagger map multibindings under a lazy class key: BindsModule
 * maps the key to the view model typed as ViewModel, and KeyModule maps the same key to true.
 */
package com.seldavik.quotationpro.ui.receipt_list.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReceiptListViewModel_HiltModules {
  private ReceiptListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReceiptListViewModel.class)
    public abstract ViewModel binds(ReceiptListViewModel expression);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReceiptListViewModel.class)
    public static boolean provide() {
      // The value is a constant; only the class key tells this entry apart.
      return true;
    }
  }
}
