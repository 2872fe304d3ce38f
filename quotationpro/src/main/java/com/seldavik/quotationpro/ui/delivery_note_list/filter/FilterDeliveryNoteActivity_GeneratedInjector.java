/*
 * Declares the single method Hilt calls to inject a FilterDeliveryNoteActivity.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.filter;

public interface FilterDeliveryNoteActivity_GeneratedInjector {
  void injectFilterDeliveryNoteActivity(FilterDeliveryNoteActivity filterDeliveryNoteActivity);
}
