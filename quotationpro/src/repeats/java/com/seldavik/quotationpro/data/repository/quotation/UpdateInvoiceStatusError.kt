/*
 * Wraps a failed quotation status update as a handled error result in the flow.
 */
package com.seldavik.quotationpro.data.repository.quotation

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.quotation.UpdateQuotationStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the handled exception once, with no data argument, for the collector to receive.
 */
private suspend fun FlowCollector<Resource<BaseResponse<UpdateQuotationStatus>>>.handleUpdateInvoiceStatusError(e: Throwable) {
    emit(e.handleException<BaseResponse<UpdateQuotationStatus>>())
}
