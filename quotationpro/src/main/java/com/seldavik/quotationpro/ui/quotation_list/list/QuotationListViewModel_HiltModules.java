package com.seldavik.quotationpro.ui.quotation_list.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuotationListViewModel_HiltModules {
  private QuotationListViewModel_HiltModules() {
  }

  /**
   * Binds the ViewModel into the ViewModel map, keyed lazily by its class.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the class name string, so the view model class need not load until its entry is
     * looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(QuotationListViewModel.class)
    public abstract ViewModel binds(QuotationListViewModel viewModel);
  }

  /**
   * Provides the key entry marking the ViewModel as available.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean carries no data; the entry's presence alone marks this view model as injectable.
     */
    @Provides
    @IntoMap
    @LazyClassKey(QuotationListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
