/*
 * Hilt component hook that injects dependencies into a ReceiptSettings instance.
 */
package com.seldavik.quotationpro.ui.settings.receipt;

public interface ReceiptSettings_GeneratedInjector {
  void injectReceiptSettings(ReceiptSettings receiptSettings);
}
