/*
 * Declares Retrofit calls for products and categories. Writes that may carry an image use
 * multipart requests, and each PartMap entry becomes a part named by its key. Removals are
 * form-encoded and send only the id. Update and image update share one path per resource and
 * differ only in whether an image part is attached.
 */
package com.seldavik.quotationpro.data.remote.product

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory
import com.seldavik.quotationpro.data.model.remote.category.RemoveCategory
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.model.remote.product.RemoveProduct
import com.seldavik.quotationpro.data.model.remote.product.SyncProductResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Products and their categories. One sync returns both.
 */
interface ProductService {

    companion object {
        const val PRODUCT = "product"
        const val CATEGORY = "category"
    }

    @GET("$PRODUCT/sync")
    suspend fun syncProduct(@Query("lastTimestamp") lastTimestamp: Long): BaseResponse<SyncProductResponse>

    /**
     * A null image part is left out of the request.
     */
    @Multipart
    @POST("$PRODUCT/create")
    suspend fun createProduct(
        @PartMap options: HashMap<String, RequestBody>,
        @Part image: MultipartBody.Part?
    ): BaseResponse<AddUpdateProduct>

    /**
     * Posts to the same product/update path as updateProductImage, but never attaches an image
     * part.
     */
    @Multipart
    @POST("$PRODUCT/update")
    suspend fun updateProduct(@PartMap options: HashMap<String, RequestBody>): BaseResponse<AddUpdateProduct>

    /**
     * With a null image, this sends the same request as updateProduct.
     */
    @Multipart
    @POST("$PRODUCT/update")
    suspend fun updateProductImage(
        @PartMap options: HashMap<String, RequestBody>,
        @Part image: MultipartBody.Part?
    ): BaseResponse<AddUpdateProduct>

    @FormUrlEncoded
    @POST("$PRODUCT/remove")
    suspend fun removeProduct(@Field("id") productId: Long): BaseResponse<RemoveProduct>

    /**
     * Category writes mirror the product writes: create may carry an image, and update has a plain
     * variant and an image variant on category/update.
     */
    @Multipart
    @POST("$CATEGORY/create")
    suspend fun createCategory(
        @PartMap options: HashMap<String, RequestBody>,
        @Part image: MultipartBody.Part?
    ): BaseResponse<AddUpdateCategory>

    @Multipart
    @POST("$CATEGORY/update")
    suspend fun updateCategory(@PartMap options: HashMap<String, RequestBody>): BaseResponse<AddUpdateCategory>

    @Multipart
    @POST("$CATEGORY/update")
    suspend fun updateCategoryImage(
        @PartMap options: HashMap<String, RequestBody>,
        @Part image: MultipartBody.Part?
    ): BaseResponse<AddUpdateCategory>

    /**
     * Only the id is sent, as a single form field.
     */
    @FormUrlEncoded
    @POST("$CATEGORY/remove")
    suspend fun removeCategory(@Field("id") categoryId: Long): BaseResponse<RemoveCategory>
}
