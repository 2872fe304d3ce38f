/*
 * Lets the Google payment intent flow turn a caught throwable into its final emission.
 */
package com.seldavik.quotationpro.data.repository.subscription

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.subscription.GenerateGooglePaymentIntent
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<BaseResponse<GenerateGooglePaymentIntent>>>.emitGenerateGooglePaymentIntentError(
    e: Throwable
) {
    // The Resource from handleException is emitted as is, and nothing else is sent.
    emit(e.handleException())
}
