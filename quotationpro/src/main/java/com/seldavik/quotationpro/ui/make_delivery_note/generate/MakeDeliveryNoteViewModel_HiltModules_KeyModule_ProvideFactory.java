/*
 * Gives Dagger the constant true of KeyModule as a Factory<Boolean>: get() boxes the value from
 * provide(), which delegates to KeyModule.provide(). create() returns one shared instance.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate;

import dagger.internal.Factory;

public final class MakeDeliveryNoteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MakeDeliveryNoteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MakeDeliveryNoteViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, and JVM class
   * initialization builds that instance once.
   */
  private static final class InstanceHolder {
    static final MakeDeliveryNoteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MakeDeliveryNoteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
