/*
 * Room DAO for the category table that lists all rows by ascending category_id, deletes one or
 * several rows by category_id, or clears the table.
 */
package com.seldavik.quotationpro.data.local.dao.category

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity

@Dao
interface CategoryDao : BaseDao<CategoryEntity> {

    @Query("SELECT * FROM category ORDER BY category_id ASC")
    suspend fun getCategoryList(): List<CategoryEntity>?

    @Query("DELETE FROM category WHERE category_id = :categoryId")
    suspend fun removeCategoryBy(categoryId: Int)

    /**
     * List overload that deletes every matching id in one statement.
     */
    @Query("DELETE FROM category WHERE category_id IN (:idList)")
    suspend fun removeCategoryBy(idList: List<Int>)

    @Query("DELETE FROM category")
    suspend fun nukeTable()
}
