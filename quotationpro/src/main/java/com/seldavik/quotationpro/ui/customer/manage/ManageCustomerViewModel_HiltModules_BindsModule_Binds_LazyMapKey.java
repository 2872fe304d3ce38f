/*
 * Records, as a string, the fully qualified class name that keys the BindsModule map entry for
 * ManageCustomerViewModel.
 */
package com.seldavik.quotationpro.ui.customer.manage;

public final class ManageCustomerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ManageCustomerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel";
}
