/*
 * Dagger factory for KeyModule's boolean entry, where get() and the static provide() both end in
 * KeyModule.provide(), which returns true.
 */
package com.seldavik.quotationpro.ui.make_quotation.adition_fields;

import dagger.internal.Factory;

public final class AdditionalQuotationFieldsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory has no state, so callers share one instance from InstanceHolder, which the JVM
   * creates lazily on first access.
   */
  public static AdditionalQuotationFieldsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdditionalQuotationFieldsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AdditionalQuotationFieldsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdditionalQuotationFieldsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
