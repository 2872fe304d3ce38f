/*
 * Declares the auth user's profile operations, each returning a Flow of Resource. The user can be
 * read from remote or from cache. The image, details and password calls emit a nullable
 * BaseResponse around AuthResponse. Account removal instead emits the nullable user entity.
 */
package com.seldavik.quotationpro.data.repository.profile

import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import java.util.HashMap

interface ProfileRepository {

    fun fetchAuthUserRemote(isSyncRunning: Boolean = false): Flow<Resource<AuthUserEntity?>>

    fun fetchAuthUserCache(): Flow<Resource<AuthUserEntity?>>

    fun removeUserImage(): Flow<Resource<BaseResponse<AuthResponse?>?>>

    fun updateUserImage(userId: Long, userImage: MiMedia?): Flow<Resource<BaseResponse<AuthResponse?>?>>

    /**
     * Values in options may be null RequestBody entries, unlike the non-null maps taken by the
     * product calls.
     */
    fun updateUser(options: HashMap<String, RequestBody?>): Flow<Resource<BaseResponse<AuthResponse?>?>>

    fun changePassword(authToken: String, newPassword: String): Flow<Resource<BaseResponse<AuthResponse?>?>>

    fun removeUserAccount(): Flow<Resource<AuthUserEntity?>>

}
