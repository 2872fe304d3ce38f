/*
 * Room DAO for the notification table that lists every notification or deletes them all.
 */
package com.seldavik.quotationpro.data.local.dao.notification

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.notification.NotificationEntity

@Dao
interface NotificationDao : BaseDao<NotificationEntity> {

    /**
     * Newest first.
     */
    @Query("SELECT * FROM notification ORDER BY created_at DESC")
    suspend fun getNotificationList(): List<NotificationEntity>

    /**
     * Removes every notification in one statement, with no per-row filter.
     */
    @Query("DELETE FROM notification")
    suspend fun nukeTable()
}
