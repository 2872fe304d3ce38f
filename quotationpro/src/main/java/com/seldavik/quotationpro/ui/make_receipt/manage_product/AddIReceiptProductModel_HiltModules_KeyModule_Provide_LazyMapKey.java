package com.seldavik.quotationpro.ui.make_receipt.manage_product;

/**
 * This class should only be referenced by generated code!
 */
public final class AddIReceiptProductModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.make_receipt.manage_product.AddIReceiptProductModel";

  static AddIReceiptProductModel keepFieldType;
}
