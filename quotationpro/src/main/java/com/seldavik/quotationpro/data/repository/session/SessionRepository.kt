/*
 * Declares the session operations: two lookups that each emit an AuthToken wrapped in Resource,
 * one keyed by email and one by user id, a logout flow carrying the server reply, and two
 * suspending cache-clearing calls.
 */
package com.seldavik.quotationpro.data.repository.session

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.Flow

interface SessionRepository {

    fun checkPreviousAuthUser(email: String): Flow<Resource<AuthToken>>

    fun checkPreviousAuthUserById(userId: Long): Flow<Resource<AuthToken>>

    fun logout(): Flow<Resource<BaseResponse<AuthResponse>>>

    suspend fun clearAuthCache()

    suspend fun clearCache()
}
