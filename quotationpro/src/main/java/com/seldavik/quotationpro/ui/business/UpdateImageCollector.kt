/*
 * Publishes each image-upload result to the view model and clears _currentUploadingImage once the
 * status is SUCCESS or ERROR.
 */
package com.seldavik.quotationpro.ui.business

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateImageCollector(
    private val model: BusinessViewModel
) : FlowCollector<Resource<BaseResponse<BusinessUpdateResponse>>> {

    override suspend fun emit(value: Resource<BaseResponse<BusinessUpdateResponse>>) {
        model._updateImageResult.value = value
        // Any other status leaves _currentUploadingImage unchanged, so it stays set until one of
        // these results arrives.
        if (value.status == Status.SUCCESS || value.status == Status.ERROR) {
            model._currentUploadingImage.value = null
        }
    }
}
