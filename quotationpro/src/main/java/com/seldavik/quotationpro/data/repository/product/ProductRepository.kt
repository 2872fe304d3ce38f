/*
 * Declares the product operations. Each one returns a Flow of Resource, so callers collect the
 * result together with its status instead of getting a value directly. The product list can be
 * read in a remote variant or a cache variant. Writes send their form fields as OkHttp RequestBody
 * values keyed by name.
 */
package com.seldavik.quotationpro.data.repository.product

import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.model.remote.product.RemoveProduct
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import java.util.HashMap

interface ProductRepository {

    /**
     * isSyncRunning and categoryId have defaults (categoryId defaults to null), but
     * shouldFetchFromRemote does not, so every caller must choose it explicitly.
     */
    fun getProductListRemote(
        isSyncRunning: Boolean = false,
        categoryId: Long? = null,
        shouldFetchFromRemote: Boolean
    ): Flow<Resource<List<ProductWithCategory>>>

    fun getProductListCache(): Flow<Resource<List<ProductWithCategory>>>

    /**
     * Unlike updateProductRemote, this also takes a nullable image, so a product can be created
     * with or without a picture in one call.
     */
    fun addProductRemote(
        options: HashMap<String, RequestBody>,
        productImage: MiMedia?
    ): Flow<Resource<BaseResponse<AddUpdateProduct>>>

    fun updateProductRemote(
        options: HashMap<String, RequestBody>
    ): Flow<Resource<BaseResponse<AddUpdateProduct>>>

    fun removeProductImageRemote(
        options: HashMap<String, RequestBody>
    ): Flow<Resource<BaseResponse<AddUpdateProduct>>>

    fun updateProductImageRemote(
        options: java.util.HashMap<String, RequestBody>,
        productImage: MiMedia?
    ): Flow<Resource<BaseResponse<AddUpdateProduct>>>

    fun removeProductRemote(
        productId: Long
    ): Flow<Resource<BaseResponse<RemoveProduct>>>

}
