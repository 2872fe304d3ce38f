/*
 * Supplies KeyModule's true flag to Dagger as a Boolean factory; create() hands out one shared
 * instance, and get() boxes the primitive returned by KeyModule.provide().
 */
package com.seldavik.quotationpro.ui.delivery_note_list.list;

import dagger.internal.Factory;

public final class DeliveryNoteListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeliveryNoteListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeliveryNoteListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder class once, on first access, so the single instance is built
   * lazily.
   */
  private static final class InstanceHolder {
    static final DeliveryNoteListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryNoteListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
