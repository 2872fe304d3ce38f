/*
 * Declares the injection method for ManageSalespersonActivity fields.
 */
package com.seldavik.quotationpro.ui.salesperson;

public interface ManageSalespersonActivity_GeneratedInjector {
  void injectManageSalespersonActivity(ManageSalespersonActivity manageSalespersonActivity);
}
