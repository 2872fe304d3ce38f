/*
 * Describes what the product list screen can show: loading, a list of products, an error that may
 * carry fallback products, or an empty result with a default message.
 */
package com.seldavik.quotationpro.ui.product.list

import com.seldavik.quotationpro.data.model.local.ProductWithCategory

sealed class ProductListUIState {
  object Loading : ProductListUIState()
  data class Success(val products: List<ProductWithCategory>) : ProductListUIState()
  data class Error(val message: String, val fallbackData: List<ProductWithCategory>? = null) :
    ProductListUIState()

  data class Empty(val message: String = "No products found.") : ProductListUIState()
}
