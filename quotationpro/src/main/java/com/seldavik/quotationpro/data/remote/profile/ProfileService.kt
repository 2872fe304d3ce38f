/*
 * Declares the Retrofit calls for the user's profile: updating fields or the picture, removing the
 * account or the picture, reading the profile and changing the password. Each call returns
 * BaseResponse<AuthResponse?>. Only updateUser and changePassword take an AUTH-TOKEN header
 * parameter.
 */
package com.seldavik.quotationpro.data.remote.profile

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface ProfileService {

    companion object {
        const val USER = "user"
    }

    @Multipart
    @POST("$USER/update")
    suspend fun updateUser(
        @Header("AUTH-TOKEN") token: String,
        @PartMap options: HashMap<String, RequestBody?>
    ): BaseResponse<AuthResponse?>
    /**
     * Posts to the same user/update path as updateUser but sends only an id part and the picture,
     * and a null picture part is dropped from the request.
     */
    @Multipart
    @POST("$USER/update")
    suspend fun updateUserImage(
        @Part("id") userId: RequestBody,
        @Part userImage: MultipartBody.Part?
    ): BaseResponse<AuthResponse?>

    @POST("$USER/remove-account")
    suspend fun removeUserAccount(): BaseResponse<AuthResponse?>

    @POST("$USER/remove-image")
    suspend fun removeUserImage(): BaseResponse<AuthResponse?>

    @GET("$USER/my-profile")
    suspend fun userProfile() : BaseResponse<AuthResponse?>

    @FormUrlEncoded
    @POST("$USER/change-password")
    suspend fun changePassword(
        @Header("AUTH-TOKEN") authToken: String,
        @Field("password") newPassword: String
    ): BaseResponse<AuthResponse?>

}
