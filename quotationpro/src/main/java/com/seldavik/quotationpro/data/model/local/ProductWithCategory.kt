/*
 * Carries a product and its category from one Room row; serializing it succeeds only when both
 * embedded entities are serializable too.
 */
package com.seldavik.quotationpro.data.model.local

import androidx.room.Embedded
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity

import java.io.Serializable

data class ProductWithCategory(
    @Embedded val product: ProductEntity? = null,
    @Embedded val category: CategoryEntity? = null
) : Serializable
