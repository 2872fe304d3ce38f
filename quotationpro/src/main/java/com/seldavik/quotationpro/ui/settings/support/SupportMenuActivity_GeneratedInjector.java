/*
 * Hilt component contract that injects dependencies into SupportMenuActivity.
 */
package com.seldavik.quotationpro.ui.settings.support;

public interface SupportMenuActivity_GeneratedInjector {
  void injectSupportMenuActivity(SupportMenuActivity supportMenuActivity);
}
