package com.seldavik.quotationpro.ui.business

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateBusinessCollector(
    private val model: BusinessViewModel
) : FlowCollector<Resource<BaseResponse<BusinessUpdateResponse>>> {
    override suspend fun emit(value: Resource<BaseResponse<BusinessUpdateResponse>>) {
        // Every status, loading included, goes to the update result; the update guard reads it.
        model._updateBusinessInfoResult.value = value
    }
}
