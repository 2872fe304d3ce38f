/*
 * Uploads any set of business images as multipart parts in one call, then stores the returned
 * business in the DAO and in App.businessSettings. Map entries with null media are skipped, and
 * types picked by shouldCompress are shrunk first. The flow emits loading, then success, and
 * throws ApiErrorException on failure for the caller's catch to handle.
 */
package com.seldavik.quotationpro.data.repository.business

import android.webkit.MimeTypeMap

import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.ui.business.BusinessImageType
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import com.seldavik.quotationpro.utils.extension.or

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.resolution

import java.io.File

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal fun BusinessRepositoryImpl.updateImages(
    businessId: Long,
    imagesMap: Map<BusinessImageType, MiMedia?>
): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> = flow {
    emit(Resource.loading())

    val businessIdPart = businessId
        .toString()
        .toRequestBody("text/plain".toMediaTypeOrNull())

    val imageParts = ArrayList<MultipartBody.Part>()
    // Each non-null entry adds one part, named by its type's imageType field, so a map with only
    // null values sends just the id.
    imagesMap.forEach { (type, media) ->
        media?.let { miMedia ->
            var imageFile = File(miMedia.path)

            if (shouldCompress(type)) {
                // Compressor returns a new file scaled to the 200 by 200 resolution constraint;
                // that file, not the original path, is what gets uploaded.
                imageFile = Compressor.compress(appContext, imageFile) {
                    resolution(200, 200)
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

    // The id part and all collected image parts go out in a single request.
    val result = businessService.updateImages(businessIdPart, imageParts)

    when {
        result.success.nullAsFalse() -> {
            result.data?.business?.let {
                businessDao.update(it)
                // Both the DAO and the app-wide settings get the same business, so the stored row
                // and the in-memory copy match after an upload.
                App.businessSettings.setBusiness(it)
            }

            emit(Resource.success(result))
        }

        else -> throw ApiErrorException(result.message, result.code, result)
    }
}
