/*
 * Supplies the class-name string keying the KeyModule map entry; the typed field keeps that class
 * referenced.
 */
package com.seldavik.quotationpro.ui.settings.report;

public final class ReportExportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReportExportViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.settings.report.ReportExportViewModel";
}
