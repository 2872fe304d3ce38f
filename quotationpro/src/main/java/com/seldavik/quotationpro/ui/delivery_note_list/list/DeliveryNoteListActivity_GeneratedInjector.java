/*
 * Lets the activity component inject a DeliveryNoteListActivity's fields through one method.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.list;

public interface DeliveryNoteListActivity_GeneratedInjector {
  void injectDeliveryNoteListActivity(DeliveryNoteListActivity deliveryNoteListActivity);
}
