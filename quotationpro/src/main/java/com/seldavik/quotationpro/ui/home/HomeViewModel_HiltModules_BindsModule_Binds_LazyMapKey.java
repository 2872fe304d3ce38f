/*
 * Holds HomeViewModel's fully qualified class name as the BindsModule lazy map key.
 */
package com.seldavik.quotationpro.ui.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.home.HomeViewModel";

  static HomeViewModel keepFieldType;
}
