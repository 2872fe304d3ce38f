/*
 * Exposes KeyModule's boolean as a Dagger Factory, and both get and provide delegate to
 * KeyModule.provide, which always returns true.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.detail;

import dagger.internal.Factory;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PurchaseOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PurchaseOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, and the nested holder class defers creating it until this first
    // call, with JVM class initialization running that creation once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PurchaseOrderDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PurchaseOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
