/*
 * Declares the injection method for SalespersonListActivity fields.
 */
package com.seldavik.quotationpro.ui.salesperson;

public interface SalespersonListActivity_GeneratedInjector {
  void injectSalespersonListActivity(SalespersonListActivity salespersonListActivity);
}
