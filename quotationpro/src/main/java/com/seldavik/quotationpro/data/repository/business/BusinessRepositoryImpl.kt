/*
 * Connects business screens to BusinessService and the local DAOs. Each public method returns a
 * cold Flow that emits a loading result, reads a DAO or sends a multipart request, and writes any
 * returned business, settings or stats to the DAOs and often to App.businessSettings. It then
 * emits success. Image uploads go through two buildImageBodyPart overloads: one wraps a picked
 * media file and the other first writes a Bitmap to a file, and both can compress with Compressor.
 * Session state from SessionManager supplies the business id used for the UPI comparison and
 * receives the new id after a create.
 */
package com.seldavik.quotationpro.data.repository.business

import android.content.Context
import java.io.File
import android.webkit.MimeTypeMap
import com.seldavik.quotationpro.utils.extension.toPlainTextBody
import com.seldavik.quotationpro.utils.extension.or
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import com.seldavik.quotationpro.data.remote.handleException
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
import com.seldavik.quotationpro.utils.Constants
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
import com.seldavik.quotationpro.data.model.local.auth.toEntity
import com.seldavik.quotationpro.utils.QRCodeUtils
import java.util.HashMap
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each flow here runs on Dispatchers.IO through flowOn, and any exception it throws is turned into
 * an error result by its catch.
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
     * The collector sees loading and then either the cached row or, when the DAO returns null, the
     * error that catch builds from the thrown exception.
     */
    override fun fetchBusinessCache(businessId: Long): Flow<Resource<BusinessEntity>> {
        return flow<Resource<BusinessEntity>> {
            emit(Resource.loading())
            businessDao.getBusinessData(businessId).let {
                if (it != null) emit(Resource.success(it))
                else throw Exception("Something went wrong")
            }
        }.catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)
    }

    override fun fetchAuthUserCache(): Flow<Resource<AuthUserEntity>> {
        return flow<Resource<AuthUserEntity>> {
            emit(Resource.loading())
            // The default of 0L makes a missing preference look like id 0, so the check below
            // treats null and 0 the same way. Both cases, and a user id with no row in
            // authUserDao, end in the same error message.
            val userId: Long? =
                cacheManager.readValue("com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID", 0L)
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
        }.catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)
    }

    /**
     * This is not a recursive call: passing rawUpiId first matches the private overload's
     * parameter order, String? then HashMap last, so Kotlin resolves to that overload. This
     * wrapper only adds the catch and the IO dispatcher.
     */
    override fun updateBusinessInfo(
        options: HashMap<String, RequestBody?>,
        selectedLogo: MiMedia?,
        selectedSignature: MiMedia?,
        selectedSignatureBitmap: Bitmap?,
        rawUpiId: String?
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> {
        return updateBusinessInfo(
            rawUpiId,
            selectedLogo,
            selectedSignature,
            selectedSignatureBitmap,
            options
        ).catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)
    }

    override fun updateImages(
        businessId: Long,
        imagesMap: Map<BusinessImageType, MiMedia?>
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> {
        // The private flow builds one part per non-null image and stores the returned business.
        // Here it gains error handling and the IO dispatcher.
        return updateImagesFlow(
            businessId,
            imagesMap
        ).catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)
    }

    private fun BusinessImageType.shouldCompress(): Boolean {
        // Because this when is an expression over the enum, adding a BusinessImageType constant
        // stops compilation until it is classified here. LOGO and SIGNATURE are resized before
        // upload, while HEADER and FOOTER go up at their original size.
        return when (this) {
            BusinessImageType.LOGO -> true
            BusinessImageType.SIGNATURE -> true
            BusinessImageType.HEADER -> false
            BusinessImageType.FOOTER -> false
        }
    }

    override fun updateLogoImage(
        businessId: Long,
        selectedLogo: MiMedia?
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> {
        return flow {
            emit(Resource.loading())
            // A null selection throws after loading was already emitted, so the collector sees
            // loading followed by an error. The part key "image" is the same key removeLogoImage
            // passes to delete the logo.
            val logo = selectedLogo?.let { buildImageBodyPart(it, "image", shouldCompress = true) }
                ?: throw Exception("Something went wrong")
            val response = businessService.updateLogoImage(businessId.toString().toPlainTextBody(), logo)
            emit(Resource.success(storeUpdatedBusiness(response)))
        }.catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)
    }

    override fun removeLogoImage(): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> {
        return flow {
            emit(Resource.loading())
            // A success with no business in its data still emits success and leaves the stored
            // business as it was. A failure throws ApiErrorException carrying the message, code
            // and response, while removeImage and removeSignatureImage throw a plain Exception
            // with only the message.
            val response = businessService.removeImage("image")
            if (response.success == true) {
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
        }.catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)
    }

    override fun removeImage(imageType: BusinessImageType): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> {
        return flow {
            emit(Resource.loading())
            // The key comes from imageType.imageType, the same string updateImagesFlow uses as the
            // part name when uploading that image type.
            val response = businessService.removeImage(imageType.imageType)
            if (response.success == true) {
                response.data?.business?.let { business ->
                    businessDao.update(business)
                    App.businessSettings.business = business
                }
                emit(Resource.success(response))
            } else throw Exception(response.message)
        }.catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)
    }

    override fun updateSignatureImage(
        businessId: Long,
        selectedSignature: MiMedia?
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> {
        return flow {
            emit(Resource.loading())
            // This overload takes a picked file, compressed like the logo, and the next overload
            // takes a drawn Bitmap. Both send the part under "signatureImg".
            val signature = selectedSignature?.let { buildImageBodyPart(it, "signatureImg", shouldCompress = true) }
                ?: throw Exception("Something went wrong")
            val response = businessService.updateSignatureImage(businessId.toString().toPlainTextBody(), signature)
            emit(Resource.success(storeUpdatedBusiness(response)))
        }.catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)
    }

    override fun updateSignatureImage(
        businessId: Long,
        signatureBitmap: Bitmap?
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> {
        return flow {
            emit(Resource.loading())
            // A null Bitmap throws inside buildImageBodyPart before any file is written. The
            // bitmap path always compresses, whatever the flags elsewhere.
            val signature = buildImageBodyPart("signatureImg.jpg", signatureBitmap, "signatureImg")
            val response = businessService.updateSignatureImage(businessId.toString().toPlainTextBody(), signature)
            emit(Resource.success(storeUpdatedBusiness(response)))
        }.catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)
    }

    /**
     * A failed response throws; a successful one updates the stored and in-memory business.
     */
    private suspend fun storeUpdatedBusiness(
        response: BaseResponse<BusinessUpdateResponse>
    ): BaseResponse<BusinessUpdateResponse> {
        // The check comes before any write, so a failed response leaves both the DAO and
        // App.businessSettings untouched.
        if (!response.success.nullAsFalse()) {
            throw ApiErrorException(response.message, response.code, response)
        }
        response.data?.business?.let { business ->
            businessDao.update(business)
            App.businessSettings.business = business
        }
        return response
    }

    /**
     * A picked image as a multipart part named [formDataKey], compressed to 200×200 when asked.
     */
    private suspend fun buildImageBodyPart(media: MiMedia, formDataKey: String, shouldCompress: Boolean): MultipartBody.Part {
        var imageFile = File(media.path)
        // Compressor writes a new file, and the rest of the method uses that file's name and bytes
        // instead of the original.
        if (shouldCompress) {
            imageFile = Compressor.compress(appContext, imageFile) {
                resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT)
            }
        }
        return MultipartBody.Part.createFormData(
            formDataKey,
            imageFile.name or (System.currentTimeMillis().toString() + "." + MimeTypeMap.getFileExtensionFromUrl(media.path)),
            imageFile.asRequestBody("image/*".toMediaTypeOrNull())
        )
    }

    private suspend fun buildImageBodyPart(
        fileName: String?,
        bitmap: Bitmap?,
        formDataKey: String
    ): MultipartBody.Part {
        // The Bitmap is written to a file first because Compressor and asRequestBody both work on
        // files. A null Bitmap throws here, before anything reaches disk.
        val file = FileOperations.convertBitmapToFile(appContext, fileName.orEmpty(), bitmap ?: throw Exception("Something went wrong"))
        val compressImageFile = Compressor.compress(appContext,file) {
            resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT)
        }
        val requestFile: RequestBody =
            compressImageFile.asRequestBody("image/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(
            formDataKey,
            compressImageFile.name,
            requestFile
        )
    }


    override fun removeSignatureImage(): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> {
        return flow {
            emit(Resource.loading())
            // "signatureImg" is the part key the signature uploads use, so this removes the image
            // those calls store.
            val response = businessService.removeImage("signatureImg")
            if (response.success == true) {
                response.data?.business?.let { business ->
                    businessDao.update(business)
                    App.businessSettings.business = business
                }
                emit(Resource.success(response))
            } else throw Exception(response.message)
        }.catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)
    }

    override fun migrateCompanyImages(
        businessId: Long,
        logoBitmap: Bitmap?,
        signatureBitmap: Bitmap?
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> {
        // Like the updateBusinessInfo wrapper, this resolves to the private overload because the
        // Bitmap arguments come first and businessId last. It is not a self-call.
        return migrateCompanyImages(
            logoBitmap,
            signatureBitmap,
            businessId
        ).catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)
    }

    override fun fetchBusinessCategoryListCache(): Flow<Resource<List<BusinessCategoryEntity>>> {
        return flow<Resource<List<BusinessCategoryEntity>>> {
            // No loading result is emitted here: the collector gets the list, possibly empty, in a
            // single emission.
            emit(Resource.success(businessCategoryDao.getBusinessCategoryList()))
        }.catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)
    }

    override fun fetchBusinessCategoryDetail(categoryId: Long): Flow<Resource<BusinessCategoryEntity>> {
        return flow<Resource<BusinessCategoryEntity>> {
            // Whether the DAO can return null for an unknown id depends on its declaration. Any
            // exception it throws becomes an error result through the catch.
            emit(Resource.success(businessCategoryDao.getBusinessCategoryDetail(categoryId)))
        }.catch { emit(handleException(it, null)) }.flowOn(Dispatchers.IO)
    }

    /**
     * Creates or updates the business on the server, stores the returned data locally
     * and emits the service response.
     */
    private fun updateBusinessInfo(
        rawUpiId: String?,
        selectedLogo: MiMedia?,
        selectedSignature: MiMedia?,
        selectedSignatureBitmap: Bitmap?,
        options: HashMap<String, RequestBody?>
    ) = flow<Resource<BaseResponse<BusinessUpdateResponse>>> {

        emit(Resource.loading())

        var upiQrImage: MultipartBody.Part? = null
        // With no session, no data or no businessId, business is null. The comparison below then
        // runs against null, so a non-null rawUpiId always counts as changed.
        val business = sessionManager.sessionState.value?.data?.businessId?.let { businessDao.getBusinessData(it) }

        // For example, if the stored upiCode is "a@b" and rawUpiId is null, the values differ and
        // the value is blank, so the server QR image is removed. If both are "a@b", no QR work
        // happens and no QR part is sent.
        if (rawUpiId != business?.upiCode) {
            if (rawUpiId.isNullOrBlank()) {
                // The removal is sent before the main request and its failure is only printed. The
                // update goes ahead either way, and a successful removal is not undone if the main
                // request later fails.
                try {
                    businessService.removeImage("upiQrImage")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // The payment URI wraps the raw id unmodified and is drawn as a 1024 by 1024
                // bitmap. It then goes through the bitmap overload, so it is compressed like the
                // signature.
                val bmp = QRCodeUtils.generateQRCodeBitmap(
                    "upi://pay?pa=$rawUpiId",
                    width = 1024,
                    height = 1024
                )

                // If QR generation returns null, upiQrImage stays null and the request carries no
                // QR part. No error is reported in that case.
                if (bmp != null) {
                    upiQrImage = buildImageBodyPart(
                        fileName = "upiQrImage.jpg",
                        bitmap = bmp,
                        formDataKey = "upiQrImage"
                    )
                }
            }
        }

        // A picked logo is always compressed on this path and sent under "image", the same key
        // updateLogoImage uses.
        val logo = selectedLogo?.let {
            val compressedImageFile =
                Compressor.compress(appContext, File(it.path)) {
                    resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT)
                }
            MultipartBody.Part.createFormData(
                "image",
                compressedImageFile.name or (System.currentTimeMillis()
                    .toString() + "." + MimeTypeMap.getFileExtensionFromUrl(it.path)),
                compressedImageFile.asRequestBody("image/*".toMediaTypeOrNull())
            )
        }

        // A picked signature file takes precedence. The drawn Bitmap is only converted when
        // selectedSignature is null.
        val upiSignature = selectedSignature?.let {
            val compressedImageFile =
                Compressor.compress(appContext, File(it.path)) {
                    resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT)
                }
            MultipartBody.Part.createFormData(
                "signatureImg",
                compressedImageFile.name or (System.currentTimeMillis()
                    .toString() + "." + MimeTypeMap.getFileExtensionFromUrl(it.path)),
                compressedImageFile.asRequestBody("image/*".toMediaTypeOrNull())
            )
        } ?: selectedSignatureBitmap?.let {
            buildImageBodyPart(
                fileName = "signatureImg.jpg",
                bitmap = it,
                formDataKey = "signatureImg"
            )
        }

        // An "id" entry in options selects update over create. The same check later picks the local
        // storage path.
        // Parts without a value are left out of the request.
        val parts = HashMap<String, RequestBody>()
        // For example, options {"name" to body, "upiCode" to null} produce parts containing only
        // "name". The null entry is left out rather than sent empty.
        options.forEach { (key, value) -> if (value != null) parts[key] = value }
        // Only the presence of the "id" key matters, even when its value is null and it was left
        // out of parts above.
        val response = if (!options.containsKey("id")) {
            businessService.createBusiness(parts, logo, upiSignature, upiQrImage)
        } else {
            businessService.updateBusiness(parts, logo, upiSignature, upiQrImage)
        }

        if (!response.success.nullAsFalse()) {
            throw ApiErrorException(response.message, response.code, response)
        }

        // This repeats the create-or-update decision made for the request, so the local write
        // mirrors the server call that was made.
        if (!options.containsKey("id")) {
            response.data?.let { data ->
                data.business?.let { business ->
                    val response = businessDao.insertAndReplace(business)
                    // A negative return from insertAndReplace is treated as a failed insert. The
                    // resulting exception turns into an error result even though the server
                    // already created the business.
                    if (response < 0) {
                        throw Exception("Error saving business information.\nTry restarting the app.")
                    } else {
                        // The new id is set on the live session object and then persisted through
                        // authTokenDao. Later session lookups, such as the UPI comparison above,
                        // then find this business.
                        sessionManager.sessionState.value?.data?.let {
                            it.businessId = business.id
                            authTokenDao.update(it.toEntity())
                        }
                    }
                }
                data.businessSettings?.let {
                    businessSettingsDao.insertAll(it)
                }
                data.businessStats?.let {
                    // The create path inserts the stats row with replace, while the update path
                    // below calls update on an existing row.
                    businessStatsDao.insertAndReplace(it)
                    App.businessSettings.businessStats = it
                }
            }
        } else {
            // On update, the business and stats also replace the in-memory copies in
            // App.businessSettings, so open screens read the new values without a DAO query.
            response.data?.let { data ->
                data.business?.let {
                    businessDao.update(it)
                    App.businessSettings.business = it
                }
                data.businessSettings?.let { businessSettingsDao.insertAll(it) }
                data.businessStats?.let {
                    businessStatsDao.update(it)
                    App.businessSettings.businessStats = it
                }
            }
        }

        emit(Resource.success(response))
    }

    private fun updateImagesFlow(
        businessId: Long,
        imagesMap: Map<BusinessImageType, MiMedia?>
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> = flow {
        emit(Resource.loading())

        // The business id travels as a plain-text form part next to the image parts.
        val businessIdPart = businessId
            .toString()
            .toRequestBody("text/plain".toMediaTypeOrNull())

        val imageParts = ArrayList<MultipartBody.Part>()
        // Null entries are skipped. A map with only nulls still sends the request, with an empty
        // image list.
        imagesMap.forEach { (type, media) ->
            media?.let { miMedia ->
                var imageFile = File(miMedia.path)

                if (type.shouldCompress()) {
                    imageFile = Compressor.compress(appContext, imageFile) {
                        resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT)
                    }
                }

                val imagePart = MultipartBody.Part.createFormData(
                    type.imageType,
                    imageFile.name.or(
                        System.currentTimeMillis().toString() + "." + MimeTypeMap.getFileExtensionFromUrl(
                            miMedia.path
                        )
                    ),
                    imageFile.asRequestBody("image/*".toMediaTypeOrNull())
                )
                imageParts.add(imagePart)
            }
        }

        // All images go in one request. A failure throws ApiErrorException and stores nothing,
        // even if some images were valid.
        val result = businessService.updateImages(businessIdPart, imageParts)

        when {
            result.success.nullAsFalse() -> {
                result.data?.business?.let {
                    businessDao.update(it)
                    App.businessSettings.business = it
                }

                emit(Resource.success(result))
            }

            else -> throw ApiErrorException(result.message, result.code, result)
        }
    }

    private fun migrateCompanyImages(
        logoBitmap: Bitmap?,
        signatureBitmap: Bitmap?,
        businessId: Long
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> = flow {
        emit(Resource.loading())

        // Each Bitmap is optional and always compressed. A null Bitmap adds no part, so passing
        // both as null sends an update with only the id.
        val logoImg = logoBitmap?.let { buildImageBodyPart("logoImg.jpg", it, "image") }
        val signatureImg = signatureBitmap?.let { buildImageBodyPart("signatureImg.jpg", it, "signatureImg") }

        val map = HashMap<String, RequestBody>()
        // The map carries only "id", so the service's update endpoint receives the id plus
        // whichever image parts exist, and no QR part.
        map["id"] = businessId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val result = businessService.updateBusiness(map, logoImg, signatureImg, null)

        // Success writes the business to the DAO only and does not change App.businessSettings.
        // Failure throws a plain Exception with the server message, which catch turns into an
        // error result.
        if (result.success.nullAsFalse())
            result.data?.business?.also { businessDao.update(it) }
        else
            throw Exception(result.message)

        emit(Resource.success(result))
    }
}
