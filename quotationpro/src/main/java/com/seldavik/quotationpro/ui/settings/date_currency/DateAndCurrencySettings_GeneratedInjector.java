/*
 * Declares one hook through which a component injects dependencies into a DateAndCurrencySettings.
 */
package com.seldavik.quotationpro.ui.settings.date_currency;

public interface DateAndCurrencySettings_GeneratedInjector {
  void injectDateAndCurrencySettings(DateAndCurrencySettings dateAndCurrencySettings);
}
