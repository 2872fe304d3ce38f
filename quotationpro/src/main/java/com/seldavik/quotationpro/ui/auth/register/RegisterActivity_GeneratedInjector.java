/*
 * Declares the method that Hilt_RegisterActivity.inject calls on its component, passing itself.
 */
package com.seldavik.quotationpro.ui.auth.register;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
