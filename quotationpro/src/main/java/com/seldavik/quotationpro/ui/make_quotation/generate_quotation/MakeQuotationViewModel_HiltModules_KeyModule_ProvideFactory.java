/*
 * Dagger factory for KeyModule's boolean entry for MakeQuotationViewModel, where get() and
 * provide() both end in KeyModule.provide(), which returns true.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation;

import dagger.internal.Factory;

public final class MakeQuotationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory keeps no state, so one instance from the lazily created InstanceHolder is shared.
   */
  public static MakeQuotationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MakeQuotationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MakeQuotationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MakeQuotationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
