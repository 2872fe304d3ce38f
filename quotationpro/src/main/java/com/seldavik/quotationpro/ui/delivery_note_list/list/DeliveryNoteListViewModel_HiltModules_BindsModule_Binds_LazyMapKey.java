/*
 * Records, as a string, the class name used as the lazy map key for the BindsModule entry.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.list;

public final class DeliveryNoteListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListViewModel";

  static DeliveryNoteListViewModel keepFieldType;
}
