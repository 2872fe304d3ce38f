/*
 * Declares the injection method for DeliveryNoteSettings fields.
 */
package com.seldavik.quotationpro.ui.settings.delivery_note;

public interface DeliveryNoteSettings_GeneratedInjector {
  void injectDeliveryNoteSettings(DeliveryNoteSettings deliveryNoteSettings);
}
