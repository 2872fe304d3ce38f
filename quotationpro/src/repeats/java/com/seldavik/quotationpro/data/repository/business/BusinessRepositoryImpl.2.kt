/*
 * Exposes business, signed-in user and business category data as Flows of Resource, reading Room
 * DAOs and the cached user id, and calling BusinessService for image removals. Each flow runs its
 * work on Dispatchers.IO and passes failures to a matching catch handler. The remove operations
 * emit loading, call the service and, on success, write the returned business to businessDao and
 * then to App.businessSettings. That keeps the database and the in-memory settings matched. The
 * upload and update operations build their flow bodies in separate helpers and receive this
 * repository so they can use its dependencies.
 */
package com.seldavik.quotationpro.data.repository.business

import android.content.Context
import android.graphics.Bitmap
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthTokenDao
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessCategoryDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.business.BusinessService
import com.seldavik.quotationpro.ui.business.BusinessImageType
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.FileOperations
import dagger.hilt.android.qualifiers.ApplicationContext
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.resolution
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
 * Hilt supplies every dependency. The application Context is used only for building image files.
 * The auth token DAO, settings and stats DAOs and session manager are held but not read by the
 * methods here.
 */
class BusinessRepositoryImpl @Inject constructor(
    private val businessService: BusinessService,
    private val cacheManager: CacheManager,
    private val businessDao: BusinessDao,
    private val businessSettingsDao: BusinessSettingsDao,
    private val businessCategoryDao: BusinessCategoryDao,
    private val businessStatsDao: BusinessStatsDao,
    private val authUserDao: AuthUserDao,
    private val authTokenDao: AuthTokenDao,
    private val sessionManager: SessionManager,
    @ApplicationContext private val appContext: Context
) : BusinessRepository {

    /**
     * Emits loading first, so collectors always see a loading state before either the result or
     * the error mapped by fetchBusinessCacheCatch.
     */
    override fun fetchBusinessCache(businessId: Long): Flow<Resource<BusinessEntity>> {
        return flow<Resource<BusinessEntity>> {
            emit(Resource.loading())
            // A missing row is turned into a thrown exception, so it goes through the same catch
            // path as a DAO failure rather than emitting a null success.
            businessDao.getBusinessData(businessId).let {
                if (it != null) emit(Resource.success(it))
                else throw Exception("Something went wrong")
            }
        }.catch(fetchBusinessCacheCatch()).flowOn(Dispatchers.IO)
    }

    /**
     * Resolves the current user from the id stored under the previous-auth-user preference key,
     * then looks that id up in authUserDao.
     */
    override fun fetchAuthUserCache(): Flow<Resource<AuthUserEntity>> {
        return flow<Resource<AuthUserEntity>> {
            emit(Resource.loading())
            // 0L is passed as the default, so an absent preference reads back as 0.
            val userId: Long? =
                cacheManager.readValue("com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID", 0L)
            // Null and 0 both mean no user is cached. Both this case and an id with no matching
            // row throw the same re-login message.
            if (userId != null && userId != 0L) {

                val authUserEntity: AuthUserEntity? = authUserDao.searchByUserId(userId)
                if (authUserEntity != null) {
                    emit(Resource.success(authUserEntity))
                } else {
                    throw Exception("Authentication token is invalid. Log out and log back in.")
                }
            } else {
                throw Exception("Authentication token is invalid. Log out and log back in.")
            }
        }.catch(fetchAuthUserCacheCatch()).flowOn(Dispatchers.IO)
    }

    /**
     * The selected logo, signature file, signature bitmap, raw UPI id and the multipart options
     * all go to updateBusinessInfoBody. Its returned block becomes the flow body and runs only
     * when the flow is collected.
     */
    override fun updateBusinessInfo(
        options: HashMap<String, RequestBody>,
        selectedLogo: MiMedia?,
        selectedSignature: MiMedia?,
        selectedSignatureBitmap: Bitmap?,
        rawUpiId: String?
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> {
        // The `this` passed here is the repository, not a FlowCollector, because it is evaluated
        // outside any flow lambda.
        return flow(
            updateBusinessInfoBody(
                rawUpiId,
                this,
                selectedLogo,
                selectedSignature,
                selectedSignatureBitmap,
                options
            )
        ).catch(updateBusinessInfoCatch()).flowOn(Dispatchers.IO)
    }

    /**
     * Uploads one image per BusinessImageType key in imagesMap through the body built by
     * updateImagesBody, with errors mapped by updateImagesCatch.
     */
    override fun updateImages(
        businessId: Long,
        imagesMap: Map<BusinessImageType, MiMedia>
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> {
        return flow(
            updateImagesBody(
                businessId,
                imagesMap,
                this
            )
        ).catch(updateImagesCatch()).flowOn(Dispatchers.IO)
    }

    /**
     * Logo and signature map to true, header and footer to false. Because `when` is used as an
     * expression over the enum, adding a new image type stops compilation until it is mapped here.
     */
    private fun BusinessImageType.shouldCompress(): Boolean {
        return when (this) {
            BusinessImageType.LOGO -> true
            BusinessImageType.SIGNATURE -> true
            BusinessImageType.HEADER -> false
            BusinessImageType.FOOTER -> false
        }
    }

    /**
     * Same pattern as updateImages, but for a single optional logo selection.
     */
    override fun updateLogoImage(
        businessId: Long,
        selectedLogo: MiMedia?
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> {
        return flow(
            updateLogoImageBody(
                businessId,
                selectedLogo,
                this
            )
        ).catch(updateLogoImageCatch()).flowOn(Dispatchers.IO)
    }

    /**
     * Removes the image stored under the "image" key. On failure it throws an ApiErrorException
     * carrying the response's message, code and full response, where the other remove methods
     * throw a plain Exception with only the message.
     */
    override fun removeLogoImage(): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> {
        return flow {
            emit(Resource.loading())
            val response = businessService.removeImage("image")
            // Only an explicit true counts as success; a null or false flag takes the error path.
            if (response.success == true) {
                // When the response has no business, nothing is cached, but success is still
                // emitted with the raw response.
                response.data?.business?.let { business ->
                    businessDao.update(business)
                    App.businessSettings.business = business
                }
                emit(Resource.success(response))
            } else throw ApiErrorException(
                response.message,
                response.code,
                response
            )
        }.catch(removeLogoImageCatch()).flowOn(Dispatchers.IO)
    }

    /**
     * General form of the removals: the enum's imageType string is sent as the key to remove, and
     * the result is cached the same way as removeLogoImage.
     */
    override fun removeImage(imageType: BusinessImageType): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> {
        return flow {
            emit(Resource.loading())
            val response = businessService.removeImage(imageType.imageType)
            if (response.success == true) {
                response.data?.business?.let { business ->
                    businessDao.update(business)
                    App.businessSettings.business = business
                }
                emit(Resource.success(response))
            } else throw Exception(response.message)
        }.catch(removeImageCatch()).flowOn(Dispatchers.IO)
    }

    /**
     * Overload for an image picked from media; the Bitmap overload below handles a drawn
     * signature.
     */
    override fun updateSignatureImage(
        businessId: Long,
        selectedSignature: MiMedia?
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> {
        return flow(
            updateSignatureImageBody(
                businessId,
                selectedSignature,
                this
            )
        ).catch(updateSignatureImageCatch()).flowOn(Dispatchers.IO)
    }

    /**
     * Same result and error shape as the media overload, but built by the bitmap-specific body and
     * catch helpers.
     */
    override fun updateSignatureImage(
        businessId: Long,
        signatureBitmap: Bitmap?
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> {
        return flow(
            updateSignatureImageBitmapBody(
                businessId,
                signatureBitmap,
                this
            )
        ).catch(updateSignatureImageBitmapCatch()).flowOn(Dispatchers.IO)
    }

    private suspend fun buildImageBodyPart(
        fileName: String?,
        bitmap: Bitmap?,
        formDataKey: String
    ): MultipartBody.Part {
        // fileName and bitmap are nullable here and are passed to FileOperations as they are.
        val file = FileOperations.convertBitmapToFile(appContext, fileName, bitmap)
        // The resolution(200, 200) constraint limits the stored image dimensions, so a large
        // bitmap is scaled down before upload.
        val compressImageFile = Compressor.compress(appContext,file) {
            resolution(200, 200)
        }
        val requestFile: RequestBody =
            compressImageFile.asRequestBody("image/*".toMediaTypeOrNull())
        // The part takes the compressed file's name, not fileName, because compression may produce
        // a different file.
        return MultipartBody.Part.createFormData(
            formDataKey,
            compressImageFile.name,
            requestFile
        )
    }


    /**
     * Uses "signatureImg" as the removal key. It follows the same success and cache rules as
     * removeImage.
     */
    override fun removeSignatureImage(): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> {
        return flow {
            emit(Resource.loading())
            // This literal and "image" above are the keys this file sends for signature and logo
            // removal.
            val response = businessService.removeImage("signatureImg")
            if (response.success == true) {
                response.data?.business?.let { business ->
                    businessDao.update(business)
                    App.businessSettings.business = business
                }
                emit(Resource.success(response))
            } else throw Exception(response.message)
        }.catch(removeSignatureImageCatch()).flowOn(Dispatchers.IO)
    }

    /**
     * Sends the provided logo and signature bitmaps for businessId. Either bitmap may be null, and
     * migrateCompanyImagesBody decides how that case is handled.
     */
    override fun migrateCompanyImages(
        businessId: Long,
        logoBitmap: Bitmap?,
        signatureBitmap: Bitmap?
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> {
        return flow(
            migrateCompanyImagesBody(
                logoBitmap,
                this,
                signatureBitmap,
                businessId
            )
        ).catch(migrateCompanyImagesCatch()).flowOn(Dispatchers.IO)
    }

    /**
     * Reads only the local category table and emits no loading state. An empty table gives a
     * success with an empty list.
     */
    override fun fetchBusinessCategoryListCache(): Flow<Resource<List<BusinessCategoryEntity>>> {
        return flow<Resource<List<BusinessCategoryEntity>>> {
            emit(Resource.success(businessCategoryDao.getBusinessCategoryList()))
        }.catch(fetchBusinessCategoryListCacheCatch()).flowOn(Dispatchers.IO)
    }

    /**
     * Emits whatever the DAO returns for categoryId as a success; only a thrown DAO error reaches
     * fetchBusinessCategoryDetailCatch.
     */
    override fun fetchBusinessCategoryDetail(categoryId: Long): Flow<Resource<BusinessCategoryEntity>> {
        return flow<Resource<BusinessCategoryEntity>> {
            emit(Resource.success(businessCategoryDao.getBusinessCategoryDetail(categoryId)))
        }.catch(fetchBusinessCategoryDetailCatch()).flowOn(Dispatchers.IO)
    }


}
