package com.seldavik.quotationpro.data.local.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Writes shared by every DAO. insertAndReplace, insert and insertAll overwrite a row with the same
 * key; insertOrIgnore keeps the stored row and returns -1.
 */
interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAndReplace(data: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnore(data: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<T>)

    @Delete
    suspend fun delete(data: T)

    @Update
    suspend fun update(data: T)

    /**
     * Inserts each row with replace on conflict and returns their row ids in list order.
     */
    suspend fun insertBatch(list: List<T>): List<Long> = list.map { insertAndReplace(it) }
}
