/*
 * Emits an error resource on a quotation flow, with a fixed prefix followed by the exception's
 * localized message.
 */
package com.seldavik.quotationpro.data.repository.quotation

import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<QuotationEntity>>.emitLocalLoadError(exception: Throwable) {
    emit(Resource.error("Failed to load quotation: ${exception.localizedMessage}"))
}
