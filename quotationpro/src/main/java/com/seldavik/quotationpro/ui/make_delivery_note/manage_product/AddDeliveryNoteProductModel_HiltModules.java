/*
 * Registers AddDeliveryNoteProductModel in Hilt's view-model maps through two Dagger modules using
 * the same lazy class key: BindsModule binds the key to the model typed as ViewModel, and
 * KeyModule binds the key to true.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.manage_product;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddDeliveryNoteProductModel_HiltModules {
  /**
   * The private constructor prevents instances; the class only contains the two modules.
   */
  private AddDeliveryNoteProductModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddDeliveryNoteProductModel.class)
    public abstract ViewModel binds(AddDeliveryNoteProductModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddDeliveryNoteProductModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
