/*
 * Declares the Retrofit calls that create and edit a business record, upload or remove its images,
 * and read or change its settings and region. Create and update send a multipart request. Their
 * text fields come from a map of named RequestBody parts, and their three images are optional
 * parts. Four methods post to the same business/update path with different part sets: the full
 * update, a single logo, a single signature, or a list of images. Each image-only call is tagged
 * with an id part. The region and settings calls return BusinessSettingsResponse, and the rest
 * return BusinessUpdateResponse.
 */
package com.seldavik.quotationpro.data.remote.business

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface BusinessService {

    companion object {
        const val BUSINESS = "business"
    }

    /**
     * Each image part carries its own form name inside MultipartBody.Part, which is why these Part
     * annotations give no name, and a null part is left out of the request.
     */
    @Multipart
    @POST("$BUSINESS/create")
    suspend fun createBusiness(
        @PartMap options: HashMap<String, RequestBody>,
        @Part image: MultipartBody.Part?,
        @Part signatureImg: MultipartBody.Part?,
        @Part upiQrImage: MultipartBody.Part?
    ): BaseResponse<BusinessUpdateResponse>

    /**
     * Same request shape as createBusiness; a null image part is left out of the request.
     */
    @Multipart
    @POST("$BUSINESS/update")
    suspend fun updateBusiness(
        @PartMap options: HashMap<String, RequestBody>,
        @Part image: MultipartBody.Part?,
        @Part signatureImg: MultipartBody.Part?,
        @Part upiQrImage: MultipartBody.Part?
    ): BaseResponse<BusinessUpdateResponse>

    @FormUrlEncoded
    @POST("$BUSINESS/remove-file")
    suspend fun removeImage(
        @Field("fieldName") fieldName: String
    ): BaseResponse<BusinessUpdateResponse>

    @FormUrlEncoded
    @POST("$BUSINESS/update-region")
    suspend fun updateBusinessRegion(
        @Field("regionCode") regionCode: String
    ): BaseResponse<BusinessSettingsResponse>

    @Multipart
    @POST("$BUSINESS/update")
    suspend fun updateLogoImage(
        @Part("id") businessId: RequestBody,
        @Part image: MultipartBody.Part
    ): BaseResponse<BusinessUpdateResponse>

    @Multipart
    @POST("$BUSINESS/update")
    suspend fun updateSignatureImage(
        @Part("id") businessId: RequestBody,
        @Part image: MultipartBody.Part
    ): BaseResponse<BusinessUpdateResponse>

    /**
     * Each list element is added as a separate part, so several images can travel in one request
     * beside the id.
     */
    @Multipart
    @POST("$BUSINESS/update")
    suspend fun updateImages(
        @Part("id") businessId: RequestBody,
        @Part images: List<MultipartBody.Part>
    ): BaseResponse<BusinessUpdateResponse>


    /**
     * The keys of the map become the form field names, one field per entry, so the caller picks
     * which settings are sent.
     */
    @FormUrlEncoded
    @POST("$BUSINESS/update-settings")
    suspend fun updateBusinessSettings(@FieldMap options: Map<String,String>): BaseResponse<BusinessSettingsResponse>


    @GET("$BUSINESS/settings")
    suspend fun getBusinessSettings(): BaseResponse<BusinessSettingsResponse>

}
