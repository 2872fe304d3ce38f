/*
 * Declares one method that injects members into a SalesUserOtherSettings instance.
 */
package com.seldavik.quotationpro.ui.settings.sales_user;

public interface SalesUserOtherSettings_GeneratedInjector {
  void injectSalesUserOtherSettings(SalesUserOtherSettings salesUserOtherSettings);
}
