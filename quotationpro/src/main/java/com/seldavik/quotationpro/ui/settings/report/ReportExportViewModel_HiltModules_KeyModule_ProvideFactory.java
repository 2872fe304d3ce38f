/*
 * Dagger factory for KeyModule's boolean map entry: get() boxes the value that provide() forwards
 * from KeyModule.provide(), which always returns true.
 */
package com.seldavik.quotationpro.ui.settings.report;

import dagger.internal.Factory;

public final class ReportExportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory holds no state, so one instance is shared, created lazily by the holder class on
   * first create() call.
   */
  public static ReportExportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportExportViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReportExportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportExportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
