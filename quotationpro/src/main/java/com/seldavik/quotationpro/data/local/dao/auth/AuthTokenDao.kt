/*
 * Room DAO for the auth_token table that finds the token row stored for one user or deletes every
 * token.
 */
package com.seldavik.quotationpro.data.local.dao.auth

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.auth.AuthTokenEntity

@Dao
interface AuthTokenDao : BaseDao<AuthTokenEntity> {

    /**
     * Returns null when no row has that user_id.
     */
    @Query("SELECT * FROM auth_token WHERE user_id = :userId")
    suspend fun searchByUserId(userId: Long): AuthTokenEntity?

    @Query("DELETE FROM auth_token")
    suspend fun clearTokens()
}
