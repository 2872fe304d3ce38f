/*
 * Room table that stores a user's auth token with email, business id and plan id, keyed by user
 * id.
 */
package com.seldavik.quotationpro.data.model.local.auth

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose

@Entity(tableName = AuthTokenEntity.TABLE_NAME)
data class AuthTokenEntity(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = COLUMN_USER_ID) val userId: Long? = -1L,
    @Expose @ColumnInfo(name = COLUMN_EMAIL) val email: String? = null,
    @Expose @ColumnInfo(name = COLUMN_TOKEN) val token: String? = null,
    @Expose @ColumnInfo(name = COLUMN_BUSINESS_ID) val businessId: Long? = null,
    @Expose @ColumnInfo(name = COLUMN_PLAN_ID) val planId: Int? = null,
) {

    companion object {
        const val TABLE_NAME = "auth_token"
        const val COLUMN_USER_ID = "user_id"
        const val COLUMN_EMAIL = "email"
        const val COLUMN_TOKEN = "token"
        const val COLUMN_BUSINESS_ID = "business_id"
        const val COLUMN_PLAN_ID = "plan_id"
    }
}
