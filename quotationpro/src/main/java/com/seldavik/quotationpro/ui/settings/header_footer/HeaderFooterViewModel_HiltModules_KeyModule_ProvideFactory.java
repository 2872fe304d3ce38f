/*
 * Presents HeaderFooterViewModel_HiltModules.KeyModule.provide as a Dagger Factory of Boolean,
 * with get() boxing the true it returns. create() returns the single shared instance in
 * InstanceHolder, which the JVM initializes on first access to that holder.
 */
package com.seldavik.quotationpro.ui.settings.header_footer;

import dagger.internal.Factory;

public final class HeaderFooterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HeaderFooterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HeaderFooterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HeaderFooterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HeaderFooterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
