/*
 * Holds the fully qualified class name used as the string form of the BindsModule entry's lazy
 * class key.
 */
package com.seldavik.quotationpro.ui.migration;

public final class MigrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MigrationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.migration.MigrationViewModel";
}
