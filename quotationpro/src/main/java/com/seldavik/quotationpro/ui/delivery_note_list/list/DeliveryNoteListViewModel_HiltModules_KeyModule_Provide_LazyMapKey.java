/*
 * Holds the same class-name string as the BindsModule key holder, here for the KeyModule map
 * entry.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.list;

public final class DeliveryNoteListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListViewModel";

  static DeliveryNoteListViewModel keepFieldType;
}
