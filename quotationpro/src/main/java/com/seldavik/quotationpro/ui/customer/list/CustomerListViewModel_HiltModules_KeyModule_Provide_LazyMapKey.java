/*
 * Records, as a string, the class name that keys the KeyModule map entry for
 * CustomerListViewModel.
 */
package com.seldavik.quotationpro.ui.customer.list;

public final class CustomerListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CustomerListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.customer.list.CustomerListViewModel";
}
