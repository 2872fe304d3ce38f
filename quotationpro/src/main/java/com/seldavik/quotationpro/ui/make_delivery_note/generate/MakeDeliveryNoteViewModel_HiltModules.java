/*
 * Registers MakeDeliveryNoteViewModel in Hilt's view-model maps through two Dagger modules keyed
 * by the same lazy class key: BindsModule maps the key to the view model typed as ViewModel, and
 * KeyModule maps the key to true.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MakeDeliveryNoteViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; it only groups the two
   * modules.
   */
  private MakeDeliveryNoteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MakeDeliveryNoteViewModel.class)
    public abstract ViewModel binds(MakeDeliveryNoteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MakeDeliveryNoteViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
