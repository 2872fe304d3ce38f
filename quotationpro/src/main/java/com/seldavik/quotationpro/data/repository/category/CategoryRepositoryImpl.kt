/*
 * Keeps local category and product tables in step with a remote service, and performs the category
 * create, update, image and delete calls. Each method returns a cold Flow that runs on
 * Dispatchers.IO. It emits a loading Resource, calls ProductService and throws ApiErrorException
 * when the response's success flag is not true. Otherwise it writes the returned data through the
 * DAOs and emits success. Any thrown error is turned into an emitted Resource by handleException.
 * The sync path shares a timestamp stored in CacheManager: it sends the last saved value, applies
 * additions and removals, then stores the response timestamp for the next call.
 */
package com.seldavik.quotationpro.data.repository.category

import android.content.Context
import android.webkit.MimeTypeMap
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.category.CategoryDao
import com.seldavik.quotationpro.data.local.dao.product.ProductDao
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory
import com.seldavik.quotationpro.data.model.remote.category.RemoveCategory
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

/**
 * appContext is used only to compress picked images before upload.
 */
class CategoryRepositoryImpl @Inject constructor(
    private val appContext: Context,
    private val productService: ProductService,
    private val cacheManager: CacheManager,
    private val productDao: ProductDao,
    private val categoryDao: CategoryDao,
    private val savedStateProvider: SavedStateProvider
) : CategoryRepository {

    override fun getCategoryListRemote(isSyncRunning: Boolean): Flow<Resource<List<CategoryEntity>>> {
        return flow {
            // Outside a running sync, the first emission carries the current local list as loading
            // data and the instance state is reset; during a sync both steps are skipped.
            if (!isSyncRunning) {
                savedStateProvider.updateInstanceState(false)
                emit(Resource.loading(categoryDao.getCategoryList()))
            }
            // A default of 0L means no sync has been stored yet, which makes the blocks below
            // clear the tables before inserting.
            val syncTimestamp = cacheManager.readValue(
                "com.seldavik.quotationpro.PREF_SYNC_PRODUCT_TIMESTAMP", 0L
            )
            val response = productService.syncProduct(syncTimestamp)
            // A null success counts as failure; the throw lands in catch, which passes the current
            // local list to handleException so callers still receive cached rows.
            if (response.success.nullAsFalse().not()) throw ApiErrorException(
                response.message, response.code, response
            )
            // With null data nothing is applied, yet the response timestamp is still stored below.
            response.data?.let { data ->
                data.add?.let { add ->
                    // A zero timestamp means a full sync, so the local table is cleared first
                    add.categoryList?.let {
                        if (syncTimestamp == 0L) categoryDao.nukeTable()
                        categoryDao.insertAll(it.map { categoryData -> categoryData.toCategoryEntity() })
                    }
                    add.productList?.let {
                        if (syncTimestamp == 0L) productDao.nukeTable()
                        productDao.insertAll(it.map { productData -> productData.toProductEntity() })
                    }
                }
                // Removals run after additions, so an id listed in both ends up deleted.
                data.remove?.let { remove ->
                    remove.categoryIds?.let {
                        categoryDao.removeCategoryBy(it)
                    }
                    remove.productIds?.let {
                        productDao.removeProductById(it)
                    }
                }
            }
            // This runs only after every DAO write above has returned; if one throws, the old
            // timestamp stays and the next call asks for the same changes again.
            cacheManager.storeValue(
                "com.seldavik.quotationpro.PREF_SYNC_PRODUCT_TIMESTAMP", response.timestamp
            )
            // The list is read again after the writes, so the success value reflects the merged
            // table.
            emit(Resource.success(categoryDao.getCategoryList()))
        }.catch { throwable ->
            emit(handleException(throwable, categoryDao.getCategoryList()))
        }.flowOn(Dispatchers.IO)
    }

    override fun addCategoryRemote(
        options: HashMap<String, RequestBody>, categoryImage: MiMedia?,
    ): Flow<Resource<BaseResponse<AddUpdateCategory>>> {
        return flow {
            emit(Resource.loading())
            // A null categoryImage sends a null part. Otherwise the file is compressed to the
            // configured width and height. The fallback filename is the current millis plus the
            // extension taken from the original path, for example "<millis>.jpg" for a path ending
            // in ".jpg".
            val imagePart = categoryImage?.run {
                File(this.path).let {
                    val compressedImageFile =
                        Compressor.compress(appContext, it) { resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT) }
                    MultipartBody.Part.createFormData(
                        name = "image",
                        filename = compressedImageFile.name.or(
                            "${System.currentTimeMillis()}." + MimeTypeMap.getFileExtensionFromUrl(
                                this.path
                            )
                        ),
                        body = compressedImageFile.asRequestBody("image/*".toMediaTypeOrNull())
                    )
                }
            }
            // The compressed image goes in the multipart field "image" alongside the options
            // parts.
            val response = productService.createCategory(options, imagePart)
            if (response.success.nullAsFalse().not()) throw ApiErrorException(
                response.message, response.code, response
            )
            // The server's category is inserted with replace, so an existing local row with the
            // same key is overwritten rather than duplicated.
            response.data?.category?.let { categoryDao.insertAndReplace(it.toCategoryEntity()) }
            // Success carries the whole BaseResponse, not just the category.
            emit(Resource.success(response))
        }.catch { throwable ->
            emit(handleException(throwable))
        }.flowOn(Dispatchers.IO)
    }

    override fun updateCategoryRemote(options: HashMap<String, RequestBody>): Flow<Resource<BaseResponse<AddUpdateCategory>>> {
        return flow {
            emit(Resource.loading())
            val response = productService.updateCategory(options)
            if (response.success.nullAsFalse().not()) throw ApiErrorException(
                response.message, response.code, response
            )
            // Unlike create, this path writes with update, so the server's copy overwrites an
            // existing local row.
            response.data?.category?.let { categoryDao.update(it.toCategoryEntity()) }
            emit(Resource.success(response))
        }.catch { throwable ->
            emit(handleException(throwable))
        }.flowOn(Dispatchers.IO)
    }

    override fun updateCategoryImageRemote(
        options: HashMap<String, RequestBody>, categoryImage: MiMedia?,
    ): Flow<Resource<BaseResponse<AddUpdateCategory>>> {
        return flow {
            emit(Resource.loading())
            // The image part is built exactly as in addCategoryRemote: compressed, named, and null
            // when no image is given.
            val imagePart = categoryImage?.run {
                File(this.path).let {
                    val compressedImageFile =
                        Compressor.compress(appContext, it) { resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT) }
                    MultipartBody.Part.createFormData(
                        name = "image",
                        filename = compressedImageFile.name.or(
                            "${System.currentTimeMillis()}." + MimeTypeMap.getFileExtensionFromUrl(
                                this.path
                            )
                        ),
                        body = compressedImageFile.asRequestBody("image/*".toMediaTypeOrNull())
                    )
                }
            }
            // Only the local row is updated from the response; no separate image record is written
            // locally.
            val response = productService.updateCategoryImage(options, imagePart)
            if (response.success.nullAsFalse().not()) throw ApiErrorException(
                response.message, response.code, response
            )
            response.data?.category?.let { categoryDao.update(it.toCategoryEntity()) }
            emit(Resource.success(response))
        }.catch { throwable ->
            emit(handleException(throwable))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Removal goes through the same updateCategory endpoint as a plain update. Only the caller's
     * options map makes it an image removal.
     */
    override fun removeCategoryImageRemote(options: HashMap<String, RequestBody>): Flow<Resource<BaseResponse<AddUpdateCategory>>> {
        return flow {
            emit(Resource.loading())
            val response = productService.updateCategory(options)
            if (response.success.nullAsFalse().not()) throw ApiErrorException(
                response.message, response.code, response
            )
            response.data?.category?.let { categoryDao.update(it.toCategoryEntity()) }
            emit(Resource.success(response))
        }.catch { throwable ->
            emit(handleException(throwable))
        }.flowOn(Dispatchers.IO)
    }

    override fun removeCategoryRemote(categoryId: Long): Flow<Resource<BaseResponse<RemoveCategory>>> {
        return flow {
            emit(Resource.loading())
            val response = productService.removeCategory(categoryId)
            if (response.success.nullAsFalse().not()) throw ApiErrorException(
                response.message, response.code, response
            )
            // The local delete uses the id returned by the server, not the categoryId argument; if
            // the response omits it, the local row remains.
            response.data?.categoryId?.let { categoryDao.removeCategoryBy(it) }
            emit(Resource.success(response))
        }.catch { throwable ->
            emit(handleException(throwable))
        }.flowOn(Dispatchers.IO)
    }
}
