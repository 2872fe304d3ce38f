/*
 * Declares the one method that injects members into a ManageProductActivity.
 */
package com.seldavik.quotationpro.ui.product.manage;

public interface ManageProductActivity_GeneratedInjector {
  void injectManageProductActivity(ManageProductActivity manageProductActivity);
}
