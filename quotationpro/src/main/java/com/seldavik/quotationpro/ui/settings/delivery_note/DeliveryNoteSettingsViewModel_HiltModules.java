/*
 * Adds DeliveryNoteSettingsViewModel to two Dagger map multibindings keyed lazily by its class.
 * BindsModule binds that key to the injected view model as a ViewModel. KeyModule binds the same
 * key to true. The modules and the outer class have private constructors, so none of them is ever
 * instantiated.
 */
package com.seldavik.quotationpro.ui.settings.delivery_note;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeliveryNoteSettingsViewModel_HiltModules {
  private DeliveryNoteSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeliveryNoteSettingsViewModel.class)
    public abstract ViewModel binds(DeliveryNoteSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeliveryNoteSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
