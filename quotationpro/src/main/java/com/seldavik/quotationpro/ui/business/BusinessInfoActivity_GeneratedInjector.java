/*
 * Declares the method Hilt_BusinessInfoActivity.inject calls with itself as the argument.
 */
package com.seldavik.quotationpro.ui.business;

public interface BusinessInfoActivity_GeneratedInjector {
  void injectBusinessInfoActivity(BusinessInfoActivity businessInfoActivity);
}
