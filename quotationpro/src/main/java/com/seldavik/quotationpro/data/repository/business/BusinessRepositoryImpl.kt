package com.seldavik.quotationpro.data.repository.business

import android.graphics.Bitmap
import android.webkit.MimeTypeMap
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.local.auth.toEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.QRCodeUtils
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import com.seldavik.quotationpro.utils.extension.or
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.resolution
import java.io.File
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Creates or updates the business on the server, stores the returned data locally
 * and emits the service response.
 */
internal fun BusinessRepositoryImpl.updateBusinessInfo(
    rawUpiId: String?,
    selectedLogo: MiMedia?,
    selectedSignature: MiMedia?,
    selectedSignatureBitmap: Bitmap?,
    options: HashMap<String, RequestBody>
) = flow<Resource<BaseResponse<BusinessUpdateResponse>>> {

    emit(Resource.loading())

    var upiQrImage: MultipartBody.Part? = null
    val business = sessionManager.sessionState.value?.data?.businessId?.let { businessDao.getBusinessData(it) }

    // A new QR image is built only when the UPI id differs from the stored one. With no session or
    // stored business, any non-blank id counts as changed, while a null id matches and sends
    // nothing.
    if (rawUpiId != business?.upiCode) {
        if (rawUpiId.isNullOrBlank()) {
            try {
                // A blank or cleared UPI id removes the server-side QR image. Failures are only
                // printed so the save still goes ahead.
                businessService.removeImage("upiQrImage")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val bmp = QRCodeUtils.generateQRCodeBitmap(
                "upi://pay?pa=$rawUpiId",
                width = 1024,
                height = 1024
            )

            // If QR generation returns null, the request carries no QR part.
            if (bmp != null) {
                upiQrImage = buildImageBodyPart(
                    fileName = "upiQrImage.jpg",
                    bitmap = bmp,
                    name = "upiQrImage"
                )
            }
        }
    }

    val logo = selectedLogo?.let {
        val compressedImageFile =
            Compressor.compress(appContext, File(it.path)) {
                resolution(200, 200)
            }
        MultipartBody.Part.createFormData(
            "image",
            compressedImageFile.name or (System.currentTimeMillis()
                .toString() + "." + MimeTypeMap.getFileExtensionFromUrl(it.path)),
            compressedImageFile.asRequestBody("image/*".toMediaTypeOrNull())
        )
    }

    // A picked signature file takes precedence, and the drawn bitmap is used only when no file was
    // picked.
    val upiSignature = selectedSignature?.let {
        val compressedImageFile =
            Compressor.compress(appContext, File(it.path)) {
                resolution(200, 200)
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
            name = "signatureImg"
        )
    }

    // An "id" entry in options selects update over create. The same check later picks the local
    // storage path.
    val response = if (!options.containsKey("id")) {
        businessService.createBusiness(options, logo, upiSignature, upiQrImage)
    } else {
        businessService.updateBusiness(options, logo, upiSignature, upiQrImage)
    }

    // A missing success flag counts as failure. The flow then fails with ApiErrorException and
    // never emits success.
    if (!response.success.nullAsFalse()) {
        throw ApiErrorException(response.message, response.code, response)
    }

    if (!options.containsKey("id")) {
        response.data?.let { data ->
            data.business?.let { business ->
                val response = businessDao.insertAndReplace(business)
                // A negative insert result is treated as a failed local save, even though the
                // server call has already succeeded.
                if (response < 0) {
                    throw Exception("Error saving business information.\nTry restarting the app.")
                } else {
                    // The session is linked to the new business id, and the stored auth token is
                    // updated so the link persists.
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
                businessStatsDao.insertAndReplace(it)
                App.businessSettings.setBusinessStats(it)
            }
        }
    } else {
        response.data?.let { data ->
            data.business?.let {
                businessDao.update(it)
                App.businessSettings.setBusiness(it)
            }
            data.businessSettings?.let { businessSettingsDao.insertAll(it) }
            data.businessStats?.let {
                businessStatsDao.update(it)
                App.businessSettings.setBusinessStats(it)
            }
        }
    }

    emit(Resource.success(response))
}
