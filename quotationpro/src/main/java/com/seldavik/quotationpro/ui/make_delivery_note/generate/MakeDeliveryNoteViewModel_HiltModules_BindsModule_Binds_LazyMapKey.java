/*
 * Holds the class name used as the lazy map key for the BindsModule binding of
 * MakeDeliveryNoteViewModel.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate;

public final class MakeDeliveryNoteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MakeDeliveryNoteViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteViewModel";
}
