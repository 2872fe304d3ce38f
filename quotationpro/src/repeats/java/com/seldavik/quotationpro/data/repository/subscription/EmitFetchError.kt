/*
 * Passes a throwable through handleException and emits the resulting Resource to the collector.
 */
package com.seldavik.quotationpro.data.repository.subscription

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.subscription.ActiveSubscriptionDetailResult
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.flow.FlowCollector

/**
 * The in-projected receiver lets collectors of broader Resource types call this too.
 */
private suspend fun FlowCollector<in Resource<BaseResponse<ActiveSubscriptionDetailResult>>>.emitFetchError(
    e: Throwable
) {
    emit(handleException(e))
}
