/*
 * Declares the product table's Room queries on top of BaseDao's entity operations. They cover a
 * caller-built join that returns each product paired with its category, deletes by one id or by a
 * list of ids, and a delete of every row.
 */
package com.seldavik.quotationpro.data.local.dao.product

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity

@Dao
interface ProductDao : BaseDao<ProductEntity> {

    /**
     * The caller's query selects product columns joined with category columns.
     */
    @Transaction
    @RawQuery(observedEntities = [ProductEntity::class, CategoryEntity::class])
    suspend fun getProductWithCategoryInfo(query: SupportSQLiteQuery): List<ProductWithCategory>

    @Query("DELETE FROM product WHERE id = :productId")
    suspend fun removeProductById(productId: Long)

    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM product WHERE id IN (:idList)")
    suspend fun removeProductById(idList: List<Long>)

    /**
     * Removes every product row in one statement.
     */
    @Query("DELETE FROM product")
    suspend fun nukeTable()
}
