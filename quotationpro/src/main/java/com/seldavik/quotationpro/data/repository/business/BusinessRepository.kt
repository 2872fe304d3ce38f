/*
 * Declares the business data operations: reading the cached auth user, the business category list,
 * a single business or category, and updating business details along with its logo and signature
 * images. Every operation returns a Flow of Resource that wraps its result, so callers collect
 * values rather than receive one directly. Images arrive either as picked media (MiMedia) or as a
 * Bitmap.
 */
package com.seldavik.quotationpro.data.repository.business

import android.graphics.Bitmap
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.ui.business.BusinessImageType
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

interface BusinessRepository {
    fun fetchAuthUserCache(): Flow<Resource<AuthUserEntity?>>

    fun fetchBusinessCategoryListCache(): Flow<Resource<List<BusinessCategoryEntity>>>

    fun fetchBusinessCache(businessId: Long): Flow<Resource<BusinessEntity?>>

    fun fetchBusinessCategoryDetail(categoryId: Long): Flow<Resource<BusinessCategoryEntity?>>

    /**
     * The options map takes field names to OkHttp request bodies, and any value may be null. The
     * signature can be passed as media, as a Bitmap, or both.
     */
    fun updateBusinessInfo(
        options: HashMap<String, RequestBody?>,
        selectedLogo: MiMedia?,
        selectedSignature: MiMedia?,
        selectedSignatureBitmap: Bitmap?,
        rawUpiId: String?
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>>

    fun migrateCompanyImages(
        businessId: Long,
        logoBitmap: Bitmap?,
        signatureBitmap: Bitmap?
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>>

    fun updateLogoImage(
        businessId: Long,
        selectedLogo: MiMedia?,
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>>

    /**
     * This overloads the MiMedia version below, so a bare null second argument is ambiguous and
     * callers must give it a type.
     */
    fun updateSignatureImage(
        businessId: Long,
        signatureBitmap: Bitmap?,
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>>

    /**
     * Unlike the update calls, the remove calls take no business id.
     */
    fun removeImage(
        imageType: BusinessImageType,
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>>

    fun removeLogoImage(): Flow<Resource<BaseResponse<BusinessUpdateResponse>>>

    fun removeSignatureImage(): Flow<Resource<BaseResponse<BusinessUpdateResponse>>>

    fun updateSignatureImage(
        businessId: Long,
        selectedSignature: MiMedia?,
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>>

    /**
     * Each key chooses the image slot its media fills, and a value may be null.
     */
    fun updateImages(
        businessId: Long,
        imagesMap: Map<BusinessImageType, MiMedia?>,
    ): Flow<Resource<BaseResponse<BusinessUpdateResponse>>>
}
