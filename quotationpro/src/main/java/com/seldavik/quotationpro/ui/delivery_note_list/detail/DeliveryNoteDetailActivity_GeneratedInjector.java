/*
 * Declares the single method Hilt calls to inject a DeliveryNoteDetailActivity.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.detail;

public interface DeliveryNoteDetailActivity_GeneratedInjector {
  void injectDeliveryNoteDetailActivity(DeliveryNoteDetailActivity deliveryNoteDetailActivity);
}
