/*
 * Copies each upload result from the flow into the view model's image-result state, and clears the
 * currently-uploading image slot once the result is a success or an error.
 */
package com.seldavik.quotationpro.ui.business

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status

import kotlinx.coroutines.flow.FlowCollector

class UpdateSignatureImageCollector(
    private val viewModel: BusinessViewModel
) : FlowCollector<Resource<BaseResponse<BusinessUpdateResponse>>> {
    override suspend fun emit(value: Resource<BaseResponse<BusinessUpdateResponse>>) {
        viewModel._updateImageResult.value = value

        when (value.status) {
            // Any other status leaves the slot set, so the UI still knows which image is in
            // progress.
            Status.SUCCESS, Status.ERROR -> viewModel._currentUploadingImage.value = null
            else -> Unit // no-op
        }
    }
}
