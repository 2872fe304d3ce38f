/*
 * Declares a single hook through which a component injects dependencies into a given
 * ColumnSettingsActivity.
 */
package com.seldavik.quotationpro.ui.settings.column;

public interface ColumnSettingsActivity_GeneratedInjector {
  void injectColumnSettingsActivity(ColumnSettingsActivity columnSettingsActivity);
}
