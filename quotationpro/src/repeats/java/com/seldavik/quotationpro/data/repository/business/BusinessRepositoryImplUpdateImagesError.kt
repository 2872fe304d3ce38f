/*
 * Emits the resource that handleException builds from a caught throwable, letting a catch on the
 * image update flow end with an error value instead of an exception.
 */
package com.seldavik.quotationpro.data.repository.business

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<BusinessUpdateResponse>>>.updateImagesError(
    e: Throwable
) {
    emit(handleException(e))
}
