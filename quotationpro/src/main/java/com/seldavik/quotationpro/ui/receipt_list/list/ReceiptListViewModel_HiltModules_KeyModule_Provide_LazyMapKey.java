/*
 * Pairs ReceiptListViewModel's fully qualified name with a field of that type for KeyModule's lazy
 * class key.
 */
package com.seldavik.quotationpro.ui.receipt_list.list;

public final class ReceiptListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReceiptListViewModel keepFieldType;
 
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.receipt_list.list.ReceiptListViewModel";
}
