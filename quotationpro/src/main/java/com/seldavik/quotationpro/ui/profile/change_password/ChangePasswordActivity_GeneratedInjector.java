/*
 * Declares the one method that injects members into a ChangePasswordActivity.
 */
package com.seldavik.quotationpro.ui.profile.change_password;

public interface ChangePasswordActivity_GeneratedInjector {
  void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}
