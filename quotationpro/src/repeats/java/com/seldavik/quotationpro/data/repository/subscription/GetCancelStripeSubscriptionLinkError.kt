/*
 * Converts a throwable raised while fetching the Stripe subscription cancel link into a Resource
 * and emits it, so collectors get the failure as a flow value, not an exception.
 */
package com.seldavik.quotationpro.data.repository.subscription

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.subscription.GetCancelStripeSubscriptionLinkResult
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Resource<BaseResponse<GetCancelStripeSubscriptionLinkResult>>>.handleGetCancelStripeSubscriptionLinkError(e: Throwable) {
    this.emit(e.handleException())
}
