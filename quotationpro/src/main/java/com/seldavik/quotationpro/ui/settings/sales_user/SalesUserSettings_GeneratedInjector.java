/*
 * Declares one method that injects members into a SalesUserSettings instance.
 */
package com.seldavik.quotationpro.ui.settings.sales_user;

public interface SalesUserSettings_GeneratedInjector {
  void injectSalesUserSettings(SalesUserSettings salesUserSettings);
}
