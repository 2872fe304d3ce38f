/*
 * Exposes KeyModule's boolean as a Dagger Factory, and both get and provide delegate to
 * KeyModule.provide, which always returns true.
 */
package com.seldavik.quotationpro.ui.quotation_list.detail;

import dagger.internal.Factory;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class QuotationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuotationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, and the nested holder class defers creating it until first use,
    // with JVM class initialization running that creation once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuotationDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final QuotationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuotationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
