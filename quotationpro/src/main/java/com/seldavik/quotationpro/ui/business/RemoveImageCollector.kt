/*
 * Forwards each image-removal result into the view model's _removeImageResult, in the order
 * emitted, so observers of that field see every state of the request.
 */
package com.seldavik.quotationpro.ui.business

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector

private class RemoveImageCollector<T>(
    private val model: BusinessViewModel
) : FlowCollector<Resource<BaseResponse<BusinessUpdateResponse>>> {
    override suspend fun emit(value: Resource<BaseResponse<BusinessUpdateResponse>>) {
        model._removeImageResult.value = value
    }
}
