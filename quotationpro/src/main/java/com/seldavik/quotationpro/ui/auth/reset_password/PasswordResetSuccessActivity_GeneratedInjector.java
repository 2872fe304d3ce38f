/*
 * Declares the method Hilt_PasswordResetSuccessActivity.inject calls with itself as the argument.
 */
package com.seldavik.quotationpro.ui.auth.reset_password;

public interface PasswordResetSuccessActivity_GeneratedInjector {
  void injectPasswordResetSuccessActivity(PasswordResetSuccessActivity passwordResetSuccessActivity);
}
