/*
 * Declares the injection method for CustomSettingsActivity fields.
 */
package com.seldavik.quotationpro.ui.settings.custom;

public interface CustomSettingsActivity_GeneratedInjector {
  void injectCustomSettingsActivity(CustomSettingsActivity customSettingsActivity);
}
