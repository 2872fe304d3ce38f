/*
 * Syncs subscription plans and their pricing from the server into the local tables, and reports
 * progress through the flow collector. Unless a sync is already running, the stored list is
 * emitted as loading first. Then the changes since the saved timestamp are fetched. A successful
 * response applies the additions and removals, stores the server timestamp, refreshes saved
 * instance state and emits the reloaded local list as success; otherwise ApiErrorException is
 * thrown.
 */
package com.seldavik.quotationpro.data.repository.subscription

import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.BuildFlavorUtils
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<SubscriptionPlanWithPricing>>>.fetchPlanWithPricingListRemote(
    isSyncRunning: Boolean,
    repo: SubscriptionRepositoryImpl
) {
    if (!isSyncRunning) {
        // Emit Local first
        emit(Resource.loading(repo.getPlanWithPricing()))
    }

    // Read last sync time stamp
    val lastTimeStamp =
        repo.cacheManager.readValue("com.seldavik.quotationpro.PREF_SYNC_SUBSCRIPTION_TIMESTAMP", 0L)

    // API
    val planWithPricingResponse =
        repo.subscriptionService.syncSubscriptionPlan(lastTimeStamp)

    if (planWithPricingResponse.success.nullAsFalse()) {
        val syncDetails = planWithPricingResponse.data
        // With no data the tables stay untouched, yet the timestamp is still saved and the local
        // list is still emitted.
        if (syncDetails != null) {
            // Add or update plans and pricing
            if (syncDetails.add != null) {
                val addContent = syncDetails.add
                // Add-Update Plan
                if (!addContent.subscriptionPlanList.isNullOrEmpty()) {
                    // A saved timestamp of 0, the default when none was stored, marks a first
                    // sync, so the table is cleared and replaced by the full list; the clear
                    // happens only when that list is non-empty.
                    if (lastTimeStamp == 0L)
                        repo.subscriptionPlanDao.nukeTable()
                    repo.subscriptionPlanDao.insertAll(addContent.subscriptionPlanList)
                }
                // Add-Update Plan Pricing
                if (!addContent.subscriptionPricingList.isNullOrEmpty()) {
                    if (lastTimeStamp == 0L)
                        repo.subscriptionPlanPricingDao.nukeTable()
                    repo.subscriptionPlanPricingDao.insertAll(addContent.subscriptionPricingList)
                }
            }
            // Remove deleted plan and pricing ids
            if (syncDetails.remove != null) {
                val removeContent = syncDetails.remove
                // Remove-update plan
                removeContent.subscriptionPlanIds?.let {
                    repo.subscriptionPlanDao.removePlanById(it)
                }
                // Remove-update plan pricing
                removeContent.subscriptionPricingIds?.let {
                    repo.subscriptionPlanPricingDao.removePlanPriceById(it)
                }
            }
        }
        // Update last time stamp
        repo.cacheManager.storeValue(
            "com.seldavik.quotationpro.PREF_SYNC_SUBSCRIPTION_TIMESTAMP",
            planWithPricingResponse.timestamp
        )
        // Refresh saved instance state
        repo.savedStateProvider.updateInstanceState()

        // Prepare to make call to google
        val localPlanWithPricing = repo.getPlanWithPricing()
        // The Google pricing lookup runs only outside a sync and only for that build flavor, and
        // it finishes before the success emission.
        if (isSyncRunning.not() && BuildFlavorUtils.isEstimateMakerApp()) {
            repo.fetchGooglePlanPricingDetails(localPlanWithPricing)
        }
        // Emit latest
        emit(Resource.success(localPlanWithPricing))
    } else {
        // The message, the code and the whole response travel with the exception to the caller.
        throw ApiErrorException(
            planWithPricingResponse.message,
            planWithPricingResponse.code,
            planWithPricingResponse
        )
    }
}
