/*
 * Declares the injection method for SettingOptionsActivity fields.
 */
package com.seldavik.quotationpro.ui.settings;

public interface SettingOptionsActivity_GeneratedInjector {
  void injectSettingOptionsActivity(SettingOptionsActivity settingOptionsActivity);
}
