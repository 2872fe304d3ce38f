/*
 * Dagger factory for KeyModule's Boolean map entry. Both get and the static provide delegate to
 * KeyModule.provide, which returns true. get boxes that value into a Boolean.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.addition_fields;

import dagger.internal.Factory;

public final class AdditionalPurchaseOrderFieldsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdditionalPurchaseOrderFieldsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdditionalPurchaseOrderFieldsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class delays creating the single shared instance until create first
     * touches it, relying on JVM class initialization.
     */
    static final AdditionalPurchaseOrderFieldsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdditionalPurchaseOrderFieldsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
