/*
 * Exposes the KeyModule's constant true map entry as a Factory<Boolean>; get() boxes the result of
 * provide(), which just forwards to KeyModule.provide().
 */
package com.seldavik.quotationpro.ui.receipt_list.detail;

import dagger.internal.Factory;

public final class InvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoiceDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created lazily on the first create() call; every caller then shares this one stateless
   * instance.
   */
  private static final class InstanceHolder {
    static final InvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
