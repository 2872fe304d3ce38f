/*
 * Turns a caught throwable into one emitted resource through handleException, so a catch block on
 * a business image flow reports the failure as a value.
 */
package com.seldavik.quotationpro.data.repository.business

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessUpdateResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<BusinessUpdateResponse>>>.removeImageError(
    e: Throwable
) {
    emit(handleException(e))
}
