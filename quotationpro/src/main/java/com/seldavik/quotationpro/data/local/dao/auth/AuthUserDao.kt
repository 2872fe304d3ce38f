/*
 * Room DAO for the auth_user table that fetches at most one row by id or by email, giving null
 * when none matches, and can delete every row.
 */
package com.seldavik.quotationpro.data.local.dao.auth

import androidx.room.Dao
import androidx.room.Query
import com.seldavik.quotationpro.data.local.dao.BaseDao
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity

@Dao
interface AuthUserDao: BaseDao<AuthUserEntity> {
    @Query("SELECT * FROM auth_user where id = :userId LIMIT 1")
    suspend fun searchByUserId(userId: Long): AuthUserEntity?

    @Query("SELECT * FROM auth_user where email = :email LIMIT 1")
    suspend fun searchByEmail(email: String): AuthUserEntity?

    @Query("DELETE FROM auth_user")
    fun nukeAuthUserTable()
}
