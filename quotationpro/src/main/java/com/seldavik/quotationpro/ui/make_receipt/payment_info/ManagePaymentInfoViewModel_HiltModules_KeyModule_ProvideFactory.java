/*
 * Wraps KeyModule.provide in a Dagger Factory<Boolean>, so get() and the static provide() both
 * return the same constant true.
 */
package com.seldavik.quotationpro.ui.make_receipt.payment_info;

import dagger.internal.Factory;

public final class ManagePaymentInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManagePaymentInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManagePaymentInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy-holder idiom: the sole instance is created when create() first reads INSTANCE, and every
   * later call returns that same object.
   */
  private static final class InstanceHolder {
    static final ManagePaymentInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManagePaymentInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
