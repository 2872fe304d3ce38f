/*
 * Declares the single method Hilt calls to inject a CategoryListActivity.
 */
package com.seldavik.quotationpro.ui.category;

public interface CategoryListActivity_GeneratedInjector {
  void injectCategoryListActivity(CategoryListActivity categoryListActivity);
}
