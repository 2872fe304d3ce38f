/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so get always yields true. create
 * returns one shared instance.
 */
package com.seldavik.quotationpro.ui.invoice_list.list;

import dagger.internal.Factory;

public final class InvoiceListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvoiceListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoiceListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on first access to create, so this single instance is built
     * once, lazily and thread-safely.
     */
    static final InvoiceListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
