/*
 * Declares one injection method that takes a MakeDeliveryNoteActivity; implementations decide what
 * it receives.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate;

public interface MakeDeliveryNoteActivity_GeneratedInjector {
  void injectMakeDeliveryNoteActivity(MakeDeliveryNoteActivity makeDeliveryNoteActivity);
}
