/*
 * Declares one method, which an implementing component calls with a LoginActivity instance.
 */
package com.seldavik.quotationpro.ui.auth.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
