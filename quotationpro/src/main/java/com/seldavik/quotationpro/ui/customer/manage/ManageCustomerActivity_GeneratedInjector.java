/*
 * Lets the dependency graph inject fields into a ManageCustomerActivity instance.
 */
package com.seldavik.quotationpro.ui.customer.manage;

public interface ManageCustomerActivity_GeneratedInjector {
  void injectManageCustomerActivity(ManageCustomerActivity manageCustomerActivity);
}
