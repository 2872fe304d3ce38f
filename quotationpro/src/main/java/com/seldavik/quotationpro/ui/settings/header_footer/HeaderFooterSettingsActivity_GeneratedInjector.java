/*
 * Declares one hook through which a component injects dependencies into a
 * HeaderFooterSettingsActivity.
 */
package com.seldavik.quotationpro.ui.settings.header_footer;

public interface HeaderFooterSettingsActivity_GeneratedInjector {
  void injectHeaderFooterSettingsActivity(
      HeaderFooterSettingsActivity headerFooterSettingsActivity);
}
