/*
 * Converts a throwable raised while generating a Stripe payment intent into a Resource and emits
 * it, so collectors get the failure as a flow value.
 */
package com.seldavik.quotationpro.data.repository.subscription

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.subscription.GenerateStripePaymentIntent
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<BaseResponse<GenerateStripePaymentIntent>>>.handleGenerateStripePaymentIntentError(e: Throwable) {
    this.emit(e.handleException())
}
