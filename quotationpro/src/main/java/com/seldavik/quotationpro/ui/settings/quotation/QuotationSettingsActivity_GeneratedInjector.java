/*
 * Hilt component hook that injects dependencies into a QuotationSettingsActivity.
 */
package com.seldavik.quotationpro.ui.settings.quotation;

public interface QuotationSettingsActivity_GeneratedInjector {
  void injectQuotationSettingsActivity(QuotationSettingsActivity activity);
}
