/*
 * Exposes the KeyModule flag as a Factory. get boxes the boolean returned by KeyModule.provide,
 * which always returns true.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.detail;

import dagger.internal.Factory;

public final class DeliveryNoteDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeliveryNoteDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created when InstanceHolder is first loaded, because the
    // factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeliveryNoteDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DeliveryNoteDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryNoteDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
