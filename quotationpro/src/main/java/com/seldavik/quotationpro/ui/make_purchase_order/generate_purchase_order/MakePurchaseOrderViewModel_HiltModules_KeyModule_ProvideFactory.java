/*
 * Dagger factory for KeyModule's Boolean entry. get and provide both return KeyModule.provide's
 * constant true. create always hands back one shared instance held in a lazily initialized nested
 * holder.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order;

import dagger.internal.Factory;

public final class MakePurchaseOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MakePurchaseOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MakePurchaseOrderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MakePurchaseOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MakePurchaseOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
