/*
 * Declares the authentication contract: registration, email and social login, Google access-token
 * retrieval, password reset and change, OTP regeneration and verification, free-app data migration
 * and Gmail sign-in.
 */
package com.seldavik.quotationpro.data.repository.auth

import android.accounts.Account
import android.content.Intent
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.model.remote.auth.User
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Every auth operation is exposed as a Flow of Resource, so callers get results and failures
 * through collection.
 */
interface AuthRepository {
    fun attemptRegister(options: Map<String, String>): Flow<Resource<AuthToken>>

    fun attemptLogin(email: String, password: String): Flow<Resource<AuthToken>>

    /**
     * The account parameter is nullable, and the result is the access token as a plain String
     * rather than an AuthToken.
     */
    fun fetchGoogleAuthAccessToken(account: Account?): Flow<Resource<String>>

    fun attemptSocialLogin(options: Map<String, String>): Flow<Resource<AuthToken>>

    /**
     * Unlike the login methods, this returns the whole BaseResponse wrapper around AuthResponse
     * instead of a token.
     */
    fun attemptForgotPassword(email: String): Flow<Resource<BaseResponse<AuthResponse>>>

    fun changePassword(
        authToken: String,
        newPassword: String,
    ): Flow<Resource<BaseResponse<AuthResponse>>>

    fun attemptRegenerateOtp(email: String): Flow<Resource<BaseResponse<AuthResponse>>>

    /**
     * Verification yields an AuthToken like login does; shouldCacheData is passed through
     * unchanged.
     */
    fun attemptVerifyOTP(
        email: String,
        otpCode: String,
        shouldCacheData: Boolean,
    ): Flow<Resource<AuthToken>>

    fun migrateFreeAppData(
        token: String?,
    ): Flow<Resource<AuthToken>>

    /**
     * Expects the result Intent returned by the Google Sign-In activity.
     */
    fun signInWithGmail(intentData: Intent): Flow<Resource<User>>
}
