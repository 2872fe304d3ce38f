/*
 * Hands the constant true of KeyModule to Dagger as a Factory<Boolean>: get() boxes provide(),
 * which calls KeyModule.provide(), and create() returns one shared instance.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice;

import dagger.internal.Factory;

public final class MakeInvoiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MakeInvoiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MakeInvoiceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create() call, so the JVM builds INSTANCE once.
   */
  private static final class InstanceHolder {
    static final MakeInvoiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MakeInvoiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
