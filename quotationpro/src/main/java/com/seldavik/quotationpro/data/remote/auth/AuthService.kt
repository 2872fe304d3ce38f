/*
 * Declares the account calls that Retrofit turns into HTTP requests: login, sign-up, one-time-code
 * checks, logout, password reset and change, user update, social login and a data migration
 * upload. All calls except the migration call are form-encoded POSTs under the user path, and
 * every call returns a BaseResponse<AuthResponse>. Each suspend function returns the body type, so
 * a non-2xx reply is thrown as an HttpException rather than returned.
 */
package com.seldavik.quotationpro.data.remote.auth

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.app.MigrateFreeAppDataRequest
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthService {

    companion object {
        const val USER = "user"
    }

    @FormUrlEncoded
    @POST("$USER/login")
    suspend fun login(
        @Field("email") email: String,
        @Field("password") password: String
    ): BaseResponse<AuthResponse>

    /**
     * Each map entry becomes one form field named by its key, so "name" to "Blue Tiles" is sent as
     * name=Blue+Tiles.
     */
    @FormUrlEncoded
    @POST("$USER/signup")
    suspend fun register(@FieldMap options: Map<String, String>): BaseResponse<AuthResponse>

    @FormUrlEncoded
    @POST("$USER/verify-otp")
    suspend fun verifyOTP(
        @Field("email") email: String,
        @Field("otpCode") otpCode: String
    ): BaseResponse<AuthResponse>

    @FormUrlEncoded
    @POST("$USER/logout")
    suspend fun logout(@Field("uuid") uuid: String): BaseResponse<AuthResponse>

    @FormUrlEncoded
    @POST("$USER/forgot-password")
    suspend fun forgotPassword(@Field("email") email: String): BaseResponse<AuthResponse>

    @FormUrlEncoded
    @POST("$USER/update")
    suspend fun updateUser(@FieldMap options: Map<String, String>): BaseResponse<AuthResponse>

    @POST("$USER/regenerate-otp")
    @FormUrlEncoded
    suspend fun regenerateOtp(@Field("email") email: String): BaseResponse<AuthResponse>

    @FormUrlEncoded
    @POST("$USER/social-login")
    suspend fun socialLogin(@FieldMap options: Map<String, String>): BaseResponse<AuthResponse>

    /**
     * Only this call and the migration call pass a token explicitly, in the AUTH-TOKEN header,
     * while the password stays in the form body.
     */
    @FormUrlEncoded
    @POST("$USER/change-password")
    suspend fun changePassword(
        @Header("AUTH-TOKEN") authToken: String,
        @Field("password") password: String
    ): BaseResponse<AuthResponse>

    /**
     * This call has no FormUrlEncoded mark, so the configured converter writes the request object
     * as the body.
     */
    @POST("migration/sync-data")
    suspend fun migrateFreeAppData(
        @Header("AUTH-TOKEN") authToken: String,
        @Body migrateFreeAppDataRequest: MigrateFreeAppDataRequest
    ): BaseResponse<AuthResponse>

}
