/*
 * Records, as a string, the fully qualified class name that keys the BindsModule map entry for
 * DeliveryNoteDetailViewModel, next to a field of that type.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.detail;

public final class DeliveryNoteDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DeliveryNoteDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.delivery_note_list.detail.DeliveryNoteDetailViewModel";
}
