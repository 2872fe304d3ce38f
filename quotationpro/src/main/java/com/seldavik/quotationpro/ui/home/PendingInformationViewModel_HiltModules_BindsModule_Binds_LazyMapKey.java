/*
 * Holds PendingInformationViewModel's fully qualified class name as the string key for
 * BindsModule's map entry.
 */
package com.seldavik.quotationpro.ui.home;

public final class PendingInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.home.PendingInformationViewModel";

  static PendingInformationViewModel keepFieldType;
}
