/*
 * Records VerifyOtpViewModel's fully qualified class name as the lazy map key's string form, with
 * a static field of that type.
 */
package com.seldavik.quotationpro.ui.auth.verify_otp;

public final class VerifyOtpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel";

  static VerifyOtpViewModel keepFieldType;
}
