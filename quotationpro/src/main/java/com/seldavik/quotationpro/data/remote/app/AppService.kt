/*
 * Declares the Retrofit endpoints for device registration, a multipart user update, the
 * notification list and sync data. Each call is a suspend function, so it must run inside a
 * coroutine, and each returns its body wrapped in BaseResponse. A non-2xx reply is thrown as
 * HttpException, which handleException can turn into an error Resource.
 */
package com.seldavik.quotationpro.data.remote.app

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.app.DeviceRegistration
import com.seldavik.quotationpro.data.model.remote.app.SyncDataResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.model.remote.notification.NotificationResponse
import okhttp3.RequestBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Only the register-device overload below and subscribeFcmTopic send AUTH-TOKEN; neither GET
 * endpoint sets a header here.
 */
interface AppService {

    /**
     * Same path as the overload below, but this one sends no AUTH-TOKEN header.
     */
    @FormUrlEncoded
    @POST("user/register-device")
    suspend fun registerDevice(
        @FieldMap options: Map<String, String>
    ): BaseResponse<DeviceRegistration>

    /**
     * Each options entry becomes one form-encoded field in the body, while the token travels
     * separately as a header.
     */
    @FormUrlEncoded
    @POST("user/register-device")
    suspend fun registerDevice(
        @Header("AUTH-TOKEN") authToken: String,
        @FieldMap options: Map<String, String>
    ): BaseResponse<DeviceRegistration>

    /**
     * Posts to user/update as multipart; each map key names one part.
     */
    @Multipart
    @POST("user/update")
    suspend fun subscribeFcmTopic(
        @Header(value = "AUTH-TOKEN") authToken: String?,
        @PartMap options: HashMap<String, RequestBody>
    ): BaseResponse<AuthResponse>

    /**
     * lastTimestamp goes out as a query parameter, and the wrapped response body may be null.
     */
    @GET("user/notification-list")
    suspend fun getNotificationList(
        @Query("lastTimestamp") lastTimestamp: Long
    ): BaseResponse<NotificationResponse?>

    /**
     * Unlike getNotificationList, the response type is non-nullable.
     */
    @GET("app/sync-data")
    suspend fun appSyncData(
        @Query("lastTimestamp") lastTimestamp: Long
    ): BaseResponse<SyncDataResponse>
}
