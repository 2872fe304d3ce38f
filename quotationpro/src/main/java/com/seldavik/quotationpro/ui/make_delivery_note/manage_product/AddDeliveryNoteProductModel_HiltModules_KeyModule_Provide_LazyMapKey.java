/*
 * Stores the class name used as the lazy map key for the KeyModule entry of
 * AddDeliveryNoteProductModel.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.manage_product;

public final class AddDeliveryNoteProductModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddDeliveryNoteProductModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel";
}
