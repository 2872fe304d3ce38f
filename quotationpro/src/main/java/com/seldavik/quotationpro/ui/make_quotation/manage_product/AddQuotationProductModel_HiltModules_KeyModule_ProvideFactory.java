/*
 * Dagger factory for KeyModule's boolean entry for AddQuotationProductModel, where get() and
 * provide() both end in KeyModule.provide(), which returns true.
 */
package com.seldavik.quotationpro.ui.make_quotation.manage_product;

import dagger.internal.Factory;

public final class AddQuotationProductModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory keeps no state, so one instance from the lazily created InstanceHolder is shared.
   */
  public static AddQuotationProductModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddQuotationProductModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddQuotationProductModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddQuotationProductModel_HiltModules_KeyModule_ProvideFactory();
  }
}
