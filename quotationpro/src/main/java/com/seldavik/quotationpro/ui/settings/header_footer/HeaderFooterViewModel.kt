/*
 * Keeps the header and footer images a user has picked for a business letterhead, uploads or
 * removes them through the business repository, and renders a preview page. The picks live in
 * mutable fields that updateImage and showPreview read. Results go out through LiveData of
 * Resource values that the screen observes. updateImage does nothing while either an upload or a
 * removal is loading, but removeImageRemote only checks for another removal. showPreview fills
 * each page slot from the picked local file, else the saved business image URL, else a bundled
 * drawable, and stacks the three slots into one fixed-size bitmap.
 */
package com.seldavik.quotationpro.ui.settings.header_footer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.business.BusinessRepository
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository
import com.seldavik.quotationpro.ui.business.BusinessImageType
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.ImageUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HeaderFooterViewModel @Inject constructor(
    private val businessRepository: BusinessRepository,
    private val sessionManager: SessionManager,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    var selectedImageType: ImageType = ImageType.HEADER_IMAGE

    /**
     * Null means no new pick for that slot: updateImage leaves it out of the upload, and
     * showPreview falls back to the saved image or the bundled drawable.
     */
    var selectedFooterImage: MiMedia? = null
    var selectedHeaderImage: MiMedia? = null
    var isForUpdateInfo: Boolean = false

    private val _previewBitmap = MutableLiveData<Resource<Bitmap>>()
    val previewBitmap: LiveData<Resource<Bitmap>> = _previewBitmap

    private val _updateImageResult =
        MutableLiveData<Resource<BaseResponse<BusinessUpdateResponse>>>()
    val updateImageResult: LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> =
        _updateImageResult

    private val _removeImageResult = MutableLiveData<Resource<BaseResponse<BusinessUpdateResponse>>>()
    val removeImageResult: LiveData<Resource<BaseResponse<BusinessUpdateResponse>>> =
        _removeImageResult

    private val _authUserResult = MutableLiveData<Resource<AuthUserEntity?>>()
    val authUserResult: LiveData<Resource<AuthUserEntity?>> = _authUserResult

    /**
     * Each call starts another collector in viewModelScope that copies every cache emission into
     * authUserResult until the view model is cleared.
     */
    fun fetchAuthUserInfoCache() {
        viewModelScope.launch {
            profileRepository.fetchAuthUserCache().collect { _authUserResult.value = it }
        }
    }

    fun updateImage() {
        // An upload needs at least one pick and must not run while an upload or a removal is still
        // loading.
        if (selectedHeaderImage == null && selectedFooterImage == null) return
        if (updateImageResult.value?.status?.isLoading() == true) return
        if (removeImageResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            // Only picked slots are sent, so with just a header picked the map holds only HEADER.
            val images = mutableMapOf<BusinessImageType, MiMedia>()
            selectedHeaderImage?.let { images[BusinessImageType.HEADER] = it }
            selectedFooterImage?.let { images[BusinessImageType.FOOTER] = it }
            // Needs session data with a business ID, or the !! throws inside the coroutine.
            val businessId = sessionManager.sessionState.value?.data?.businessId
            businessRepository.updateImages(businessId!!, images)
                .collect { _updateImageResult.value = it }
        }
    }

    /**
     * Only overlapping removals are blocked here, so this can start while an upload is still
     * loading.
     */
    fun removeImageRemote(imageType: BusinessImageType) {
        if (removeImageResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            businessRepository.removeImage(imageType)
                .collect { _removeImageResult.value = it }
        }
    }

    fun showPreview(appContext: Context) {
        // postValue sets loading from any calling thread before the IO work starts.
        _previewBitmap.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Header
                val headerPath = selectedHeaderImage?.path
                // A picked file that has a non-blank path wins over the saved header URL, which
                // wins over the bundled top drawable.
                val headerBitmap = if (!headerPath.isNullOrBlank()) {
                    ImageUtils.getBitmapFromPath(headerPath)
                } else {
                    val headerImg = App.businessSettings.business?.headerImg
                    if (headerImg.isNullOrBlank()) ImageUtils.getBitmapFromDrawable(appContext, R.drawable.img_letterhead_top)
                    else fetchBitmapFromUrl(appContext, headerImg)
                }

                // Body (always local)
                val bodyBitmap = ImageUtils.getBitmapFromDrawable(appContext, R.drawable.img_letterhead_body)

                // Footer
                val footerPath = selectedFooterImage?.path
                val footerBitmap = if (!footerPath.isNullOrBlank()) {
                    ImageUtils.getBitmapFromPath(footerPath)
                } else {
                    val footerImg = App.businessSettings.business?.footerImg
                    if (footerImg.isNullOrBlank()) ImageUtils.getBitmapFromDrawable(appContext, R.drawable.img_letterhead_bottom)
                    else fetchBitmapFromUrl(appContext, footerImg)
                }

                // The body is not checked here because mergeImages skips a null body and leaves
                // that band empty.
                if (headerBitmap == null || footerBitmap == null) throw IllegalStateException("One or more images failed to load")

                val mergedBitmap = mergeImages(headerBitmap, bodyBitmap, footerBitmap)
                withContext(Dispatchers.Main) {
                    _previewBitmap.value = Resource.success(mergedBitmap)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    _previewBitmap.value = Resource.error("Failed to generate preview", null)
                }
            }
        }
    }

    /**
     * Returns null when the load does not succeed or the drawable is not a BitmapDrawable;
     * otherwise it returns a mutable ARGB_8888 copy.
     */
    private suspend fun fetchBitmapFromUrl(context: Context, urlString: String): Bitmap? =
        withContext(Dispatchers.IO) {
            val loader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(urlString)
                .build()
            val drawable = (loader.execute(request) as? SuccessResult)?.drawable
            (drawable as? BitmapDrawable)?.bitmap?.copy(Bitmap.Config.ARGB_8888, true)
        }

    /**
     * Stacks three bands whose heights add up to the page: header at 0 to 200, body at 200 to 1554
     * (1354 pixels) and footer at 1554 to 1754, so the bands meet with no gap or overlap.
     */
    private fun mergeImages(
        headerBitmap: Bitmap?,
        bodyBitmap: Bitmap?,
        footerBitmap: Bitmap?
    ): Bitmap {
        val width = 1240
        val height = 1754

        val mergedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mergedBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // Enable bitmap filtering
        paint.isFilterBitmap = true

        // Scale and draw header (top 200px)
        headerBitmap?.let {
            // Each source is stretched to the exact band size, so its aspect ratio is not kept.
            val scaledHeader = scaleBitmap(it, width, 200)
            scaledHeader?.let { canvas.drawBitmap(it, 0f, 0f, paint) }
        }

        // Scale and draw body (between header and footer)
        val scaledBody = scaleBitmap(bodyBitmap, width, 1354)
        scaledBody?.let { canvas.drawBitmap(it, 0f, 200f, paint) }

        // Scale and draw footer (bottom 200px)
        footerBitmap?.let {
            val scaledFooter = scaleBitmap(it, width, 200)
            scaledFooter?.let {
                canvas.drawBitmap(it, 0f, 1554f, paint)
            }
        }

        // Add a border to the merged image
        val borderPaint = Paint().apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }
        // The 5-pixel stroke is centred on the page edges, so roughly half of it falls outside the
        // bitmap and is clipped.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), borderPaint)

        return mergedBitmap
    }

    /**
     * Despite the names, maxWidth and maxHeight are the exact output size: the bitmap is stretched
     * with filtering, not fitted inside them, and a null input gives null.
     */
    private fun scaleBitmap(
        bitmap: Bitmap?,
        maxWidth: Int,
        maxHeight: Int,
    ): Bitmap? {
        bitmap ?: return null
        return Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true)
    }

    enum class ImageType {
        HEADER_IMAGE, FOOTER_IMAGE
    }
}
