/*
 * Holds the same class-name string, used as the key of KeyModule's boolean map entry.
 */
package com.seldavik.quotationpro.ui.home;

public final class PendingInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.home.PendingInformationViewModel";

  static PendingInformationViewModel keepFieldType;
}
