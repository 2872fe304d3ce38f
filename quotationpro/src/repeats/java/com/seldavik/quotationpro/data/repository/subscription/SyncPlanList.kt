/*
 * Pulls subscription plan and pricing changes newer than a stored timestamp, applies them to the
 * local DAOs, and then emits the stored plan list as success. A stored timestamp of zero means a
 * full sync, which clears each table before inserting.
 */
package com.seldavik.quotationpro.data.repository.subscription

import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.extension.nullAsFalse

import kotlinx.coroutines.flow.FlowCollector

private suspend fun SubscriptionRepositoryImpl.syncPlanList(
    showLoader: Boolean,
    dispatcher: FlowCollector<in Resource<out List<SubscriptionPlanEntity>>>
) {
    // With showLoader set, cached plans are emitted as loading before the network call.
    if (showLoader) {
        val planList = subscriptionPlanDao.getPlanList()
        dispatcher.emit(Resource.loading(planList?.toMutableList()))
    }
    val syncTimeStamp = cacheManager.readValue("com.seldavik.quotationpro.PREF_SYNC_SUBSCRIPTION_TIMESTAMP", 0L) as Long
    val response = subscriptionService.syncSubscriptionPlan(syncTimeStamp)
    // A null success flag counts as failure; the exception is thrown, not emitted.
    if (!response.success.nullAsFalse()) {
        throw ApiErrorException(response.message, response.code, response)
    } else {
        response.data?.let { data ->
            data.add?.let { data ->
                if (data.subscriptionPlanList.isNullOrEmpty().not()) {
                    // A table is cleared only on a full sync that brings rows for it, so an empty
                    // add list keeps the old data.
                    if (syncTimeStamp == 0L) {
                        subscriptionPlanDao.nukeTable()
                    }
                    subscriptionPlanDao.insertAll(data.subscriptionPlanList!!)
                }

                if (data.subscriptionPricingList.isNullOrEmpty().not()) {
                    if (syncTimeStamp == 0L) {
                        subscriptionPlanPricingDao.nukeTable()
                    }
                    subscriptionPlanPricingDao.insertAll(data.subscriptionPricingList!!)
                }
            }

            // Removals run after inserts, so an id both added and removed in one response ends up
            // removed.
            data.remove?.let { data ->
                data.subscriptionPlanIds?.let {
                    subscriptionPlanDao.removePlanById(it)
                }

                data.subscriptionPricingIds?.let {
                    subscriptionPlanPricingDao.removePlanPriceById(it)
                }
            }
        }

        // Saved only after every local write succeeds, so a failed write repeats the same delta
        // next time.
        cacheManager.storeValue("com.seldavik.quotationpro.PREF_SYNC_SUBSCRIPTION_TIMESTAMP", response.timestamp)
        dispatcher.emit(Resource.success(subscriptionPlanDao.getPlanList()?.toMutableList()))
    }
}
