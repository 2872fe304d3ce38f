/*
 * Lets the dependency graph inject fields into a CustomerListActivity instance.
 */
package com.seldavik.quotationpro.ui.customer.list;

public interface CustomerListActivity_GeneratedInjector {
  void injectCustomerListActivity(CustomerListActivity customerListActivity);
}
