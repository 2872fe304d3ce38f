/*
 * Registers DeliveryNoteListViewModel with Hilt's view model lookup through two Dagger map modules
 * keyed by the same class: BindsModule puts the injected instance into a map of ViewModel, and
 * KeyModule puts true into a map of booleans.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeliveryNoteListViewModel_HiltModules {
  private DeliveryNoteListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeliveryNoteListViewModel.class)
    public abstract ViewModel binds(DeliveryNoteListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeliveryNoteListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
