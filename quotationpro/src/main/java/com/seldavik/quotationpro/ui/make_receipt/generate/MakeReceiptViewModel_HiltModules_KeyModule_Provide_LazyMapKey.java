package com.seldavik.quotationpro.ui.make_receipt.generate;

/**
 * This class should only be referenced by generated code!
 */
public final class MakeReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptViewModel";

  static MakeReceiptViewModel keepFieldType;
}
