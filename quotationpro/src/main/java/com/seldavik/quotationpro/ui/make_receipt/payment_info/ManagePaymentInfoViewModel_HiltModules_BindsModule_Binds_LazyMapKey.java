package com.seldavik.quotationpro.ui.make_receipt.payment_info;

/**
 * This class should only be referenced by generated code!
 */
public final class ManagePaymentInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.make_receipt.payment_info.ManagePaymentInfoViewModel";

  static ManagePaymentInfoViewModel keepFieldType;
}
