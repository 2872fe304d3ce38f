/*
 * Exposes the KeyModule's constant true map entry as a Factory<Boolean>; get() boxes the result of
 * provide(), which just forwards to KeyModule.provide().
 */
package com.seldavik.quotationpro.ui.quotation_list.list;

import dagger.internal.Factory;

public final class QuotationListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuotationListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuotationListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created lazily on the first create() call; every caller then shares this one stateless
   * instance.
   */
  private static final class InstanceHolder {
    static final QuotationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuotationListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
