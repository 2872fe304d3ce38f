/*
 * Keeps the local product and category tables in step with the server and hands results to callers
 * as flows of Resource values. Every method builds a cold flow that runs its network and database
 * work on the IO dispatcher and routes any thrown error through handleException. Reads always come
 * from the local database through one joined query, so the server response is first written into
 * the tables and then read back. Product changes (add, update, image change, removal) call the
 * service first and then copy whatever product or category the response returns into the tables
 * before emitting success.
 */
package com.seldavik.quotationpro.data.repository.product

import android.content.Context
import android.webkit.MimeTypeMap
import androidx.sqlite.db.SimpleSQLiteQuery
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.category.CategoryDao
import com.seldavik.quotationpro.data.local.dao.product.ProductDao
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.model.remote.product.RemoveProduct
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.product.ProductService
import com.seldavik.quotationpro.data.repository.SavedStateProvider
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import com.seldavik.quotationpro.utils.extension.or
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.resolution
import java.io.File
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class ProductRepositoryImpl @Inject constructor(
    private val appContext: Context,
    private val productService: ProductService,
    private val cacheManager: CacheManager,
    private val productDao: ProductDao,
    private val categoryDao: CategoryDao,
    private val savedStateProvider: SavedStateProvider
) : ProductRepository {

    /**
     * Inner join, so each row carries its category and any product whose category_id has no
     * matching category row is left out of every list.
     */
    private val productQuery =
        "SELECT * FROM product" + " INNER JOIN category ON category.category_id = product.category_id"
    /**
     * Appended last so it comes after an optional WHERE clause, putting the highest product id
     * first.
     */
    private val productOrderQuery = " ORDER BY product.id DESC"

    /**
     * Optionally applies a server delta sync, then emits the local product list, filtered by
     * category when one is given.
     */
    override fun getProductListRemote(
        isSyncRunning: Boolean,
        categoryId: Long?,
        shouldFetchFromRemote: Boolean
    ): Flow<Resource<List<ProductWithCategory>>> = flow {

        // Background sync callers pass true so they skip the loading state and only see the final
        // result.
        if (isSyncRunning.not()) {
            emit(Resource.loading())
        }

        // Runs on every collection, before any network or database work.
        savedStateProvider.updateInstanceState(false)

        if (shouldFetchFromRemote) {
            // Defaults to 0 when nothing is stored yet, which is the first-sync marker checked
            // below; the server returns only changes newer than this value.
            val timestamp: Long = cacheManager.readValue("com.seldavik.quotationpro.PREF_SYNC_PRODUCT_TIMESTAMP", 0L)

            val syncProductResponse = productService.syncProduct(timestamp)
            if (syncProductResponse.success.nullAsFalse()) {

                // A successful response with no data still advances the stored timestamp below.
                syncProductResponse.data?.apply {
                    // updating local data
                    add?.apply {
                        // With timestamp 0 the table is wiped before inserting, so the first sync
                        // replaces stale cache instead of merging into it.
                        categoryList?.let { categories ->
                            if (timestamp == 0L) {
                                // first sync: empty previous cached table
                                categoryDao.nukeTable()
                            }

                            categoryDao.insertAll(categories.map { it.toCategoryEntity() })
                        }

                        productList?.let { products ->
                            if (timestamp == 0L) {
                                // first sync: empty previous cached table
                                productDao.nukeTable()
                            }

                            productDao.insertAll(products.map { it.toProductEntity() })
                        }
                    }

                    // Removals run after additions, so an id that appears in both lists ends up
                    // deleted.
                    remove?.apply {
                        categoryIds?.let { ids ->
                            categoryDao.removeCategoryBy(ids)
                        }

                        productIds?.let { ids ->
                            productDao.removeProductById(ids)
                        }
                    }
                }

                // update syncPrefTimestamp value after complete data sync with server
                cacheManager.storeValue(
                    "com.seldavik.quotationpro.PREF_SYNC_PRODUCT_TIMESTAMP",
                    syncProductResponse.timestamp
                )
            } else {
                // Throwing skips the timestamp update, so the same delta is requested again next
                // time; the error lands in the catch block below.
                throw ApiErrorException(
                    syncProductResponse.message,
                    syncProductResponse.code,
                    syncProductResponse
                )
            }
        }

        // prepare query filter and fetch products
        if (categoryId == null || categoryId == 0L) {
            // all products
            val query = SimpleSQLiteQuery(productQuery + productOrderQuery)
            // Null and 0 both mean no filter; for example categoryId 5 binds 5 to the placeholder
            // and returns only that category's products, highest id first.
            val productList = productDao.getProductWithCategoryInfo(query)
            emit(Resource.success(productList))
        } else {
            // by category
            val query = SimpleSQLiteQuery(
                productQuery + " WHERE category.category_id = ?" + productOrderQuery,
                arrayListOf(categoryId).toTypedArray()
            )
            val productList = productDao.getProductWithCategoryInfo(query)
            emit(Resource.success(productList))
        }
    }
        .catch {
            // The fallback always lists every product, ignoring the category filter, so the error
            // result still carries cached data.
            val query = SimpleSQLiteQuery(productQuery + productOrderQuery)
            val productList = productDao.getProductWithCategoryInfo(query)
            // handleException receives the cached list so the caller can show it alongside the
            // error; an exception thrown by this fallback query itself is not caught here.
            emit(it.handleException(productList))
        }
        .flowOn(Dispatchers.IO)

    /**
     * Reads only the local tables with no network call; the query has no ORDER BY, so rows come
     * back in whatever order the database returns.
     */
    override fun getProductListCache(): Flow<Resource<List<ProductWithCategory>>> = flow {

        val query = SimpleSQLiteQuery(productQuery)
        val productList = productDao.getProductWithCategoryInfo(query)

        // emit cache data
        emit(Resource.success(productList))
    }
        .catch {
            val query = SimpleSQLiteQuery(productQuery)
            val productList = productDao.getProductWithCategoryInfo(query)
            emit(it.handleException(productList))
        }
        .flowOn(Dispatchers.IO)

    /**
     * Emits loading, uploads the product with an optional compressed image, then caches the
     * returned category and product.
     */
    override fun addProductRemote(
        options: HashMap<String, RequestBody>,
        productImage: MiMedia?
    ): Flow<Resource<BaseResponse<AddUpdateProduct>>> = flow {

        emit(Resource.loading())

        // Without an image the service is called with a null part, so the request carries only the
        // form fields.
        val imagePart: MultipartBody.Part? = if (productImage == null) {
            null
        } else {
            // Compressor writes a resized copy limited to the configured width and height; the
            // original file at the path is left as the source.
            val compressImage =
                Compressor.compress(appContext, File(productImage.path)) {
                    resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT)
                }

            // The fallback filename is the current time in milliseconds plus the original path's
            // extension, for example 1712345678901.jpg.
            MultipartBody.Part.createFormData(
                name = "image",
                filename = compressImage.name.or(System.currentTimeMillis().toString() + "." + MimeTypeMap.getFileExtensionFromUrl(productImage.path)) as String?,
                compressImage.asRequestBody("image/*".toMediaTypeOrNull())
            )
        }

        // Success is treated as true only when the flag says so; anything else throws and is
        // reported through the catch block.
        val response = productService.createProduct(options, imagePart)
        if (response.success.nullAsFalse()) {
            response.data?.category?.let {
                // insertAndReplace covers a category that the server may have created together
                // with the product.
                categoryDao.insertAndReplace(it.toCategoryEntity())
            }

            response.data?.product?.let {
                productDao.insertAndReplace(it.toProductEntity())
            }

            emit(Resource.success(response))
        } else {
            throw ApiErrorException(response.message, response.code, response)
        }
    }
        .catch { emit(it.handleException(null)) }
        .flowOn(Dispatchers.IO)

    /**
     * Sends changed fields only and applies the returned category and product with update, which
     * expects the rows to already exist locally.
     */
    override fun updateProductRemote(options: HashMap<String, RequestBody>): Flow<Resource<BaseResponse<AddUpdateProduct>>> =
        flow {

            emit(Resource.loading())

            val response = productService.updateProduct(options)
            if (response.success.nullAsFalse()) {
                response.data?.let {
                    it.category?.let { category ->
                        categoryDao.update(category.toCategoryEntity())
                    }

                    it.product?.let { product ->
                        productDao.update(product.toProductEntity())
                    }
                }

                emit(Resource.success(response))
            } else {
                throw ApiErrorException(response.message, response.code, response)
            }
        }
            .catch { emit(it.handleException(null)) }
            .flowOn(Dispatchers.IO)

    /**
     * Same image handling as addProductRemote, but the result is written with update rather than
     * insert.
     */
    override fun updateProductImageRemote(
        options: HashMap<String, RequestBody>,
        productImage: MiMedia?
    ): Flow<Resource<BaseResponse<AddUpdateProduct>>> = flow {

        emit(Resource.loading())

        // A null image still calls updateProductImage with a null part.
        val imagePart: MultipartBody.Part? = if (productImage == null) {
            null
        } else {
            val compressImage =
                Compressor.compress(appContext, File(productImage.path)) {
                    resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT)
                }

            MultipartBody.Part.createFormData(
                name = "image",
                filename = compressImage.name.or(System.currentTimeMillis().toString() + "." + MimeTypeMap.getFileExtensionFromUrl(productImage.path)) as String?,
                compressImage.asRequestBody("image/*".toMediaTypeOrNull())
            )
        }

        // Failure throws with the response attached so handleException can expose the server's
        // message and code.
        val response = productService.updateProductImage(options, imagePart)
        if (response.success.nullAsFalse()) {
            response.data?.category?.let {
                categoryDao.update(it.toCategoryEntity())
            }

            response.data?.product?.let {
                productDao.update(it.toProductEntity())
            }

            emit(Resource.success(response))
        } else {
            throw ApiErrorException(response.message, response.code, response)
        }
    }
        .catch { emit(it.handleException(null)) }
        .flowOn(Dispatchers.IO)

    /**
     * Calls the same service method as updateProductRemote with the given fields, then updates the
     * local rows from the response.
     */
    override fun removeProductImageRemote(options: HashMap<String, RequestBody>): Flow<Resource<BaseResponse<AddUpdateProduct>>> =
        flow {

            emit(Resource.loading())

            val response = productService.updateProduct(options)
            if (response.success.nullAsFalse()) {
                response.data?.let {
                    it.category?.let { category ->
                        categoryDao.update(category.toCategoryEntity())
                    }

                    it.product?.let { product ->
                        productDao.update(product.toProductEntity())
                    }
                }

                emit(Resource.success(response))
            } else {
                throw ApiErrorException(response.message, response.code, response)
            }
        }
            .catch { emit(it.handleException(null)) }
            .flowOn(Dispatchers.IO)

    /**
     * Deletes the product on the server first and removes it locally only after success.
     */
    override fun removeProductRemote(productId: Long): Flow<Resource<BaseResponse<RemoveProduct>>> =
        flow {

            emit(Resource.loading())

            val response = productService.removeProduct(productId)
            if (response.success.nullAsFalse()) {
                // Uses the id echoed by the server rather than the argument, so nothing is deleted
                // locally when the response omits it.
                response.data?.productId?.let {
                    productDao.removeProductById(it)
                }

                emit(Resource.success(response))
            } else {
                throw ApiErrorException(response.message, response.code, response)
            }
        }
            .catch { emit(it.handleException(null)) }
            .flowOn(Dispatchers.IO)
}
