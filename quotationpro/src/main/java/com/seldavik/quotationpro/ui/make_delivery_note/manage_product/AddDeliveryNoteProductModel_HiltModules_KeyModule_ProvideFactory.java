/*
 * Exposes the constant true of KeyModule as a Factory<Boolean>: get() boxes provide(), which calls
 * KeyModule.provide(), and create() always returns the same instance.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.manage_product;

import dagger.internal.Factory;

public final class AddDeliveryNoteProductModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddDeliveryNoteProductModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddDeliveryNoteProductModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created on the first read in create(), and JVM class initialization makes that
   * happen once.
   */
  private static final class InstanceHolder {
    static final AddDeliveryNoteProductModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddDeliveryNoteProductModel_HiltModules_KeyModule_ProvideFactory();
  }
}
