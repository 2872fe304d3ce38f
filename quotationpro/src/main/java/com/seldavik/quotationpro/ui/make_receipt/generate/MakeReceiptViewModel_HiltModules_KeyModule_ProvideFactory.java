/*
 * Supplies the Boolean value for the view-model key map entry by delegating to KeyModule.provide,
 * which always returns true.
 */
package com.seldavik.quotationpro.ui.make_receipt.generate;

import dagger.internal.Factory;

public final class MakeReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MakeReceiptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MakeReceiptViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is initialized on the first create() call, so the single shared
   * INSTANCE is built lazily and only once.
   */
  private static final class InstanceHolder {
    static final MakeReceiptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MakeReceiptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
