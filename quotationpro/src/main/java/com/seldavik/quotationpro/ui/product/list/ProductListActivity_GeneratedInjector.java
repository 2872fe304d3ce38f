/*
 * Declares the one method that injects members into a ProductListActivity.
 */
package com.seldavik.quotationpro.ui.product.list;

public interface ProductListActivity_GeneratedInjector {
  void injectProductListActivity(ProductListActivity productListActivity);
}
