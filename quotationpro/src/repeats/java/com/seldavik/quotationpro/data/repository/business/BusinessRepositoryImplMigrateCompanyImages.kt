/*
 * Uploads a business's logo and signature bitmaps in one update call, saves the returned business
 * locally, and emits loading then success. A response that is not successful throws, so the error
 * goes to whoever catches the flow rather than being emitted here.
 */
package com.seldavik.quotationpro.data.repository.business

import android.graphics.Bitmap

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.extension.nullAsFalse

import java.util.HashMap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal fun BusinessRepositoryImpl.migrateCompanyImages(
    logoBitmap: Bitmap?,
    signatureBitmap: Bitmap?,
    businessId: Long
): Flow<Resource<BaseResponse<BusinessUpdateResponse>>> = flow {
    emit(Resource.loading())

    // A null bitmap leaves its part null, so that image slot is sent empty while the other still
    // uploads.
    val logoImg = logoBitmap?.let { buildImageBodyPart("logoImg.jpg", it, "image") }
    val signatureImg = signatureBitmap?.let { buildImageBodyPart("signatureImg.jpg", it, "signatureImg") }

    val map = HashMap<String, RequestBody>()
    // The business id travels as a plain-text form field beside the image parts.
    map["id"] = businessId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

    val result = businessService.updateBusiness(map, logoImg, signatureImg, null)

    if (result.success.nullAsFalse())
        // The local row is written only when the response carries a business; success is still
        // emitted without one.
        result.data?.business?.also { businessDao.update(it) }
    else
        throw Exception(result.message)

    emit(Resource.success(result))
}
