/*
 * Declares the single method Hilt calls to inject a ManageCategoryActivity.
 */
package com.seldavik.quotationpro.ui.category;

public interface ManageCategoryActivity_GeneratedInjector {
  void injectManageCategoryActivity(ManageCategoryActivity manageCategoryActivity);
}
