/*
 * Dagger factory for KeyModule's Boolean entry, whose get and provide return the constant true.
 * create returns one shared instance created lazily through the nested holder class.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.manage_product;

import dagger.internal.Factory;

public final class AddPurchaseOrderProductModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddPurchaseOrderProductModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddPurchaseOrderProductModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddPurchaseOrderProductModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPurchaseOrderProductModel_HiltModules_KeyModule_ProvideFactory();
  }
}
