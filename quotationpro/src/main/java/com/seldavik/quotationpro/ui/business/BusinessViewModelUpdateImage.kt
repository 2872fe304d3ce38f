package com.seldavik.quotationpro.ui.business

import com.lassi.data.media.MiMedia

/**
 * ## updateImage
 *
 * Uploads the selected image for the given business image type and publishes
 * the upload progress of that image type.
 *
 * @param selectedLogo Image to upload; when null, an empty map is sent.
 * @param businessImageType Image slot the upload targets.
 */
internal suspend fun BusinessViewModel.updateImage(
    selectedLogo: MiMedia?,
    businessImageType: BusinessImageType
) {
    // Build a type-to-image map; only a selected image is added.
    val map = mutableMapOf<BusinessImageType, MiMedia>().apply {
        // With no selected image the map stays empty, but updateImages is still called with that
        // empty map.
        selectedLogo?.let { this[businessImageType] = it }
    }

    // Track which image is uploading for UI purposes.
    _currentUploadingImage.value = businessImageType

    // Resolve business id from session.
    val businessId = sessionManager.sessionState.value?.data?.businessId

    // Collect the upload results.
    businessRepository.updateImages(businessId!!, map)
        .collect(UpdateImageCollector(this))
}
