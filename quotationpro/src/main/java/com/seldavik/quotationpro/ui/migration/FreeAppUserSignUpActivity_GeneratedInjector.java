/*
 * Interface the Hilt component implements so that it can inject the fields of a
 * FreeAppUserSignUpActivity.
 */
package com.seldavik.quotationpro.ui.migration;

public interface FreeAppUserSignUpActivity_GeneratedInjector {
  void injectFreeAppUserSignUpActivity(FreeAppUserSignUpActivity freeAppUserSignUpActivity);
}
