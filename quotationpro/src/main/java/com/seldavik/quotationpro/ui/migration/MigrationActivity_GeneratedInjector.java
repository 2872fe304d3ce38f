/*
 * Interface the Hilt component implements so that it can inject the fields of a MigrationActivity.
 */
package com.seldavik.quotationpro.ui.migration;

public interface MigrationActivity_GeneratedInjector {
  void injectMigrationActivity(MigrationActivity migrationActivity);
}
