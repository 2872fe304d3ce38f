/*
 * Declares the method Hilt_VerifyOtpActivity.inject calls with itself as the argument.
 */
package com.seldavik.quotationpro.ui.auth.verify_otp;

public interface VerifyOtpActivity_GeneratedInjector {
  void injectVerifyOtpActivity(VerifyOtpActivity verifyOtpActivity);
}
