/*
 * Declares the method Hilt_ResetPasswordActivity.inject calls with itself as the argument.
 */
package com.seldavik.quotationpro.ui.auth.reset_password;

public interface ResetPasswordActivity_GeneratedInjector {
  void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity);
}
