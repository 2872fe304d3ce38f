/*
 * Registers DeliveryNoteDetailViewModel in two class-keyed maps. KeyModule puts a true flag under
 * the view model's class, and BindsModule maps that same class to the view model itself, typed as
 * ViewModel.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeliveryNoteDetailViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the two nested modules.
   */
  private DeliveryNoteDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeliveryNoteDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeliveryNoteDetailViewModel.class)
    public abstract ViewModel binds(DeliveryNoteDetailViewModel vm);
  }
}
