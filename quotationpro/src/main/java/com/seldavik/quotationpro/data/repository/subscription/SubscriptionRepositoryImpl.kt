/*
 * Keeps subscription plans and their pricing in local storage in step with the server, starts
 * Stripe, Google and Razorpay payments, and checks completed purchases. Each public method returns
 * a cold Flow that runs on Dispatchers.IO and turns any thrown exception into an error Resource
 * through handleException. Plan reads do an incremental sync keyed by a stored timestamp, then
 * rebuild the list from the DAOs, so the emitted list always comes from the database and not
 * straight from the response. Checking a purchase or loading active plan details writes the
 * returned user to several stores in a fixed order: user, session token, cached ids, business,
 * settings, stats, active subscriptions, saved state and the app-wide user instance.
 */
package com.seldavik.quotationpro.data.repository.subscription

import android.content.Context
import android.util.Log
import com.android.billingclient.api.Purchase
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthTokenDao
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao
import com.seldavik.quotationpro.data.local.dao.region.RegionDao
import com.seldavik.quotationpro.data.local.dao.subscription.ActiveSubscriptionDao
import com.seldavik.quotationpro.data.local.dao.subscription.SubscriptionPlanDao
import com.seldavik.quotationpro.data.local.dao.subscription.SubscriptionPlanPricingDao
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.auth.toAuthToken
import com.seldavik.quotationpro.data.model.local.auth.toEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanPricingEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.subscription.ActiveSubscriptionDetailResult
import com.seldavik.quotationpro.data.model.remote.subscription.GenerateGooglePaymentIntent
import com.seldavik.quotationpro.data.model.remote.subscription.GenerateRazorpaySubscriptionId
import com.seldavik.quotationpro.data.model.remote.subscription.GenerateStripePaymentIntent
import com.seldavik.quotationpro.data.model.remote.subscription.GetCancelStripeSubscriptionLinkResult
import com.seldavik.quotationpro.data.model.remote.subscription.ValidateGoogleSubscriptionPayment
import com.seldavik.quotationpro.data.model.remote.subscription.ValidateRazorpayPayment
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.subscription.SubscriptionService
import com.seldavik.quotationpro.data.repository.SavedStateProvider
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity.ProviderType
import com.seldavik.quotationpro.utils.BuildFlavorUtils
import com.seldavik.quotationpro.utils.DeviceUtils
import com.seldavik.quotationpro.utils.InMemoryCache
import com.seldavik.quotationpro.utils.extension.defaultLocale
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every collaborator is injected. The service is the only remote source, the DAOs hold the local
 * copy, CacheManager holds keyed values such as the sync timestamp, and SessionManager's
 * sessionState supplies the current user for region and token lookups.
 */
class SubscriptionRepositoryImpl @Inject constructor(
    private val subscriptionService: SubscriptionService,
    private val subscriptionPlanDao: SubscriptionPlanDao,
    private val subscriptionPlanPricingDao: SubscriptionPlanPricingDao,
    private val cacheManager: CacheManager,
    private val application: Context,
    private val authUserDao: AuthUserDao,
    private val authTokenDao: AuthTokenDao,
    private val businessDao: BusinessDao,
    private val businessSettingsDao: BusinessSettingsDao,
    private val businessStatsDao: BusinessStatsDao,
    private val activeSubscriptionDao: ActiveSubscriptionDao,
    private val regionDao: RegionDao,
    private val sessionManager: SessionManager,
    private val savedStateProvider: SavedStateProvider
) : SubscriptionRepository {

    /**
     * The body is the private extension below. On failure the recovery depends on the build
     * flavor: the quotation flavor attaches the locally stored plans to the error, and every other
     * flavor emits the error with no data.
     */
    override fun fetchPlanWithPricingListRemote(isSyncRunning: Boolean): Flow<Resource<List<SubscriptionPlanWithPricing>>> {
        return flow<Resource<List<SubscriptionPlanWithPricing>>> {
            // This call takes a repository argument, so it resolves to the private FlowCollector
            // extension, with the flow builder as receiver, and not back to this public method.
            fetchPlanWithPricingListRemote(isSyncRunning, this@SubscriptionRepositoryImpl)
        }
            .catch {
                when {
                    BuildFlavorUtils.isEstimateMakerApp -> emit(it.handleException())
                    BuildFlavorUtils.isQuotationMakerApp -> {
                        // Fall back to the cached plans
                        try {
                            val planList = getPlanWithPricing()
                            emit(it.handleException(planList))
                        } catch (ex: Exception) {
                            emit(it.handleException())
                        }
                    }
                    else -> emit(it.handleException())
                }

            }.flowOn(Dispatchers.IO)
    }

    /**
     * Recurring plans (isRecurring == 1) go to Google as subscription keys using googlePlanId, and
     * one-time plans (isRecurring == 0) as in-app keys using googlePlanBaseId. Any other value, or
     * a null entity, is left out of both queries. Prices that come back overwrite each plan's
     * pricing in memory only; nothing here is written to a DAO.
     */
    private suspend fun fetchGooglePlanPricingDetails(planList: List<SubscriptionPlanWithPricing>) {
        // Get recurring plans
        val recurringPlanIds =
            planList.filter { it.subscriptionPlanEntity?.isRecurring == 1 }
                .mapNotNull { it.subscriptionPlanEntity?.googlePlanId }
                .toMutableList()
        // Get One-Time plans
        val onetimePlanIds =
            planList.filter { it.subscriptionPlanEntity?.isRecurring == 0 }
                .mapNotNull { it.subscriptionPlanEntity?.googlePlanBaseId }
                .toMutableList()

        val googleProductFetch = GoogleProductFetch(application)
        // single() waits for exactly one emission. If the flow completes empty or emits twice, it
        // throws, and the exception leaves this method and reaches the calling flow's catch.
        val productInfoList = googleProductFetch.fetchAllProducts(
            subKeys = recurringPlanIds,
            inAppKeys = onetimePlanIds
        )
            .single()

        Log.d("SubscriptionRepository", "Fetched product count: ${productInfoList.size}")
        val productPricingDetails = googleProductFetch.getAllProductPrices(productInfoList)

        // Matching always compares the product id with googlePlanId, for one-time plans too, and
        // find takes the first detail that matches. Plans with no match keep the Stripe pricing
        // that getPlanWithPricing chose.
        planList.forEach { planPricing ->

            val matchingPricingDetail = productPricingDetails.find {
                it.productCompleteInfo?.productId == planPricing.subscriptionPlanEntity?.googlePlanId
            }

            if (matchingPricingDetail != null) {
                Log.i("SubscriptionRepositoryImpl", "Found matching product for plan: ${planPricing.subscriptionPlanEntity?.googlePlanId}")

                // A plan can only match with a null entity when a detail's productId is also null,
                // because null equals null in the comparison above. In that case this throw aborts
                // the whole price fetch.
                val planEntity = planPricing.subscriptionPlanEntity
                    ?: throw IllegalStateException("Plan ID is null")
                // Create the SubscriptionPlanPricingEntity
                val pricingEntity = SubscriptionPlanPricingEntity(
                    id = planEntity.id,
                    planId = planEntity.googlePlanId,
                    provider = ProviderType.GOOGLE.provider,
                    providerId = matchingPricingDetail.productCompleteInfo?.productId,
                    originalPrice = null,
                    price = matchingPricingDetail.price,
                    fmtPrice = matchingPricingDetail.formattedPrice,
                    currency = matchingPricingDetail.priceCurrencyCode,
                    isDefault = 1,
                    isActive = planEntity.isActive,
                    createdAt = planEntity.createdAt,
                    updatedAt = planEntity.updatedAt
                )
                // This replaces the field on the same object the caller holds, which is how the
                // new prices reach the list the caller emits.
                planPricing.subscriptionPlanPricingEntity = pricingEntity
            } else {
                Log.i("SubscriptionRepositoryImpl", "No matching product found for plan: ${planPricing.subscriptionPlanEntity?.googlePlanId}")
            }
        }
    }

    /**
     * Emits loading, then the plans built from local storage. If that read fails, the catch
     * repeats it and attaches the result to the error. An exception thrown inside catch is not
     * caught again and goes on to the collector.
     */
    override fun fetchPlanWithPricingListCache(): Flow<Resource<List<SubscriptionPlanWithPricing>>> {
        return flow<Resource<List<SubscriptionPlanWithPricing>>> {
            emit(Resource.loading())
            val planList = getPlanWithPricing()
            emit(Resource.success(planList))
        }.catch {
            val planList = getPlanWithPricing()
            emit(it.handleException(planList))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Builds one entry per stored plan, each paired with Stripe pricing only. For example, a
     * business in region "GB" whose region currency is "GBP" gets each plan's GBP Stripe row. A
     * plan with no GBP row gets its USD row, and with neither it is still listed with null
     * pricing.
     */
    private suspend fun getPlanWithPricing(): List<SubscriptionPlanWithPricing> {
        val authUser = sessionManager.sessionState.value?.data
        // The business is found only when the session holds a user with a businessId; otherwise
        // the region falls back to the locale.
        val business = authUser?.businessId?.let { businessDao.getBusinessData(it) }
        // With no business region, this falls back to the device locale's country in upper case,
        // for example "US". If no region matches, the currency falls back to "USD".
        val regionCode = business?.regionCode ?: defaultLocale.country.uppercase()
        val region = regionDao.getRegionByRegionCode(regionCode)
        val currencyCode = region?.currencyCode ?: "USD"
        val planList = subscriptionPlanDao.getPlanList()
        val planWithPricingList: MutableList<SubscriptionPlanWithPricing> =
            mutableListOf<SubscriptionPlanWithPricing>()
        // A null plan list from the DAO yields an empty result, not null. Entries keep the DAO's
        // order.
        planList?.forEach { plan ->
            // Prefer the region currency, otherwise fall back to USD
            val planPricing = subscriptionPlanPricingDao.getPlanPriceByCurrency(
                plan.id,
                currencyCode,
                ProviderType.STRIPE.provider
            ) ?: subscriptionPlanPricingDao
                .getPlanPriceByCurrency(
                    plan.id,
                    "USD",
                    ProviderType.STRIPE.provider
                )
            planWithPricingList.add(
                SubscriptionPlanWithPricing(
                    plan,
                    planPricing
                )
            )
        }
        return planWithPricingList
    }

    /**
     * Inserts the server's plans and then emits the whole stored list, so rows stored earlier and
     * not in this response are included too. Loading is emitted only when showLoader is true.
     */
    override fun fetchPlanListRemote(showLoader: Boolean): Flow<Resource<List<SubscriptionPlanEntity>>> {
        return flow<Resource<List<SubscriptionPlanEntity>>> {
            if (showLoader) {
                emit(Resource.loading())
            }
            val response = subscriptionService.fetchPlanList()
            if (!response.success.nullAsFalse()) {
                // Throwing sends control to the catch below, which attaches the stored plans to
                // the error, so callers still get data offline.
                throw ApiErrorException(response.message, response.code, response)
            }
            // Null data skips the insert but still emits success with whatever is already stored.
            response.data?.let {
                subscriptionPlanDao.insertAll(it)
            }
            emit(Resource.success(subscriptionPlanDao.getPlanList()?.toMutableList()))
        }
            .catch {
                val cacheData = subscriptionPlanDao.getPlanList()
                emit(it.handleException(cacheData?.toMutableList()))
            }.flowOn(Dispatchers.IO)
    }

    /**
     * Succeeds only when the response reports success and carries a user; anything else throws
     * before any local write. The refresh that follows is the same one the two validation flows
     * run. It differs only in the session method it calls, and in stats being insert-and-replaced
     * here instead of updated.
     */
    override fun fetchActivePlanDetail(): Flow<Resource<BaseResponse<ActiveSubscriptionDetailResult>>> {
        return flow {
            emit(Resource.loading())
            val response = subscriptionService.activeSubscriptionDetail()
            if (response.success?.nullAsFalse() == true && response.data?.user != null) {
                authUserDao.update(response.data?.user!!)
            } else {
                throw ApiErrorException(response.message, response.code, response)
            }
            val authUser = response.data?.user
            val previousAuthUser = sessionManager.sessionState.value?.data
            // The new token is derived from the server's user, with the token and businessId from
            // the current session passed through, so the refresh keeps the existing session
            // credentials.
            val authToken = authUser?.toAuthToken(previousAuthUser?.token, previousAuthUser?.businessId)
            if (authToken != null) {
                // The session call runs on Main and the token row is written back on IO. When no
                // token can be built, both steps are skipped.
                withContext(Dispatchers.Main) {
                    sessionManager.updateActiveSessionToken(authToken = authToken)
                }
                authTokenDao.update(authToken.toEntity())
            }
            // The email and id are stored under these two keys, even when null.
            cacheManager.storeValue(
                "com.seldavik.quotationpro.PREVIOUS_AUTH_USER",
                authUser?.email
            )
            cacheManager.storeValue(
                "com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID",
                authUser?.id
            )
            authUser?.business?.let {
                businessDao.update(it)
            }
            authUser?.businessSettings?.let {
                businessSettingsDao.updateBusinessSettings(it)
            }
            // insertAndReplace adds the stats row if it is missing. The validation flows use
            // update instead, which needs an existing row.
            authUser?.businessStats?.let {
                businessStatsDao.insertAndReplace(it)
            }
            // Clearing before inserting makes the local active subscriptions match the server's
            // list exactly. A null list leaves the table empty.
            activeSubscriptionDao.nukeTable()
            authUser?.subscriptions?.let {
                activeSubscriptionDao.insertAll(it)
            }
            savedStateProvider.updateInstanceState()
            // authUser is non-null here because of the check above. A null id makes the !! throw
            // after every write above has already happened, and the catch turns that into an
            // error.
            getAuthUserCache(authUser?.id!!)?.let {
                App.setAuthUserInstance(it)
                // The row read back from the DAO becomes the app-wide user, and its business is
                // then taken from App.businessSettings rather than from the stored row.
                it.business = App.businessSettings.business
            }

            emit(Resource.success(response))
        }.catch { emit(it.handleException()) }
            .flowOn(Dispatchers.IO)
    }

    private suspend fun getAuthUserCache(userId: Long): AuthUserEntity? {
        return authUserDao.searchByUserId(userId)
    }

    /**
     * Emits loading, then the whole response when success is true. Otherwise a plain Exception
     * carrying only the message is thrown, so the server code is not kept, unlike the
     * ApiErrorException used by the plan and detail flows.
     */
    override fun generateStripePaymentIntent(planId: Int): Flow<Resource<BaseResponse<GenerateStripePaymentIntent>>> {
        return flow {
            emit(Resource.loading())
            val result = subscriptionService.generateStripePaymentIntent(planId)
            if (result.success.nullAsFalse()) {
                emit(Resource.success(result))
            } else {
                throw Exception(result.message)
            }
        }.catch { emit(it.handleException()) }
            .flowOn(Dispatchers.IO)
    }

    override fun getCancelStripeSubscriptionLink(selectedPlan: SubscriptionPlanWithPricing): Flow<Resource<BaseResponse<GetCancelStripeSubscriptionLinkResult>>> {
        return flow {
            emit(Resource.loading())
            // A plan with no active subscription entity, or one with a null id, makes the !! throw
            // here, before any request is sent, and the catch emits that as an error.
            val activeSubscriptionId = selectedPlan.activeSubscriptionEntity?.id!!
            val result = subscriptionService.getCancelStripeSubscriptionLink(activeSubscriptionId)
            if (result.success.nullAsFalse()) {
                emit(Resource.success(result))
            } else {
                throw Exception(result.message)
            }
        }.catch { emit(it.handleException()) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Same loading, success and error sequence as the Stripe intent, using the Google endpoint.
     */
    override fun generateGooglePaymentIntent(planId: Int): Flow<Resource<BaseResponse<GenerateGooglePaymentIntent>>> {
        return flow {
            emit(Resource.loading())
            val result = subscriptionService.generateGooglePaymentIntent(planId)
            if (result.success.nullAsFalse()) {
                emit(Resource.success(result))
            } else {
                throw Exception(result.message)
            }
        }.catch { emit(it.handleException()) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Sends the device id, or an empty string if there is none, together with the purchase's
     * original JSON from the billing library. A successful check with a user then runs the same
     * local refresh as fetchActivePlanDetail, through the Google session update.
     */
    override fun validateGoogleSubscription(purchase: Purchase): Flow<Resource<BaseResponse<ValidateGoogleSubscriptionPayment>>> {
        return flow {
            emit(Resource.loading())
            val map: HashMap<String, String> = HashMap()
            map["deviceId"] = DeviceUtils.getDeviceId(application).orEmpty()
            map["purchaseData"] = purchase.originalJson
            val result = subscriptionService.validateGoogleSubscription(map)
            if (result.success.nullAsFalse() && result.data?.user != null) {
                authUserDao.update(result.data?.user!!)
            } else {
                throw Exception(result.message)
            }
            val authUser = result.data?.user
            val previousAuthUser = sessionManager.sessionState.value?.data
            val authToken = authUser?.toAuthToken(previousAuthUser?.token, previousAuthUser?.businessId)
            if (authToken != null) {
                withContext(Dispatchers.Main) {
                    sessionManager.updateGoogleSessionToken(authToken = authToken)
                }
                authTokenDao.update(authToken.toEntity())
            }
            cacheManager.storeValue("com.seldavik.quotationpro.PREVIOUS_AUTH_USER", authUser?.email)
            cacheManager.storeValue("com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID", authUser?.id)
            authUser?.business?.let {
                businessDao.update(it)
            }
            authUser?.businessSettings?.let {
                businessSettingsDao.updateBusinessSettings(it)
            }
            authUser?.businessStats?.let {
                // update only changes an existing stats row. fetchActivePlanDetail uses
                // insertAndReplace at this step.
                businessStatsDao.update(it)
            }
            activeSubscriptionDao.nukeTable()
            authUser?.subscriptions?.let {
                activeSubscriptionDao.insertAll(it)
            }
            savedStateProvider.updateInstanceState()
            getAuthUserCache(authUser?.id!!)?.let {
                App.setAuthUserInstance(it)
                it.business = App.businessSettings.business
            }
            emit(Resource.success(result))
        }.catch { emit(it.handleException()) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * The request carries the device id and the plan id as text, plus a currency only when
     * "appLocaleCode" is held in InMemoryCache. On success the caller's selectedPlan is attached
     * to the returned data, so the collector gets both together. When data is null, the plan is
     * not attached and success is still emitted.
     */
    override fun fetchRazorpaySubscriptionId(
        planId: Int,
        selectedPlan: SubscriptionPlanWithPricing
    ): Flow<Resource<BaseResponse<GenerateRazorpaySubscriptionId>>> {
        return flow {
            emit(Resource.loading())
            val map: HashMap<String, String> = HashMap()
            map["uuid"] = DeviceUtils.getDeviceId(application).orEmpty()
            map["planId"] = planId.toString()
            InMemoryCache.getFromMemory("appLocaleCode")?.let {
                map["currency"] = it
            }
            val result = subscriptionService.generateRazorpaySubscriptionId(map)
            if (result.success.nullAsFalse()) {
                result.data?.selectedPlan = selectedPlan
                emit(Resource.success(result))
            } else {
                throw Exception(result.message)
            }
        }.catch { emit(it.handleException()) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * A null paymentDataString is sent as an empty string. A successful check with a user runs the
     * same refresh as the Google validation, but through the Razorpay session update.
     */
    override fun validateRazorpayPayment(
        subscriptionId: String,
        paymentDataString: String?
    ): Flow<Resource<BaseResponse<ValidateRazorpayPayment>>> {
        return flow {
            emit(Resource.loading())
            val map: HashMap<String, String> = HashMap()
            map["uuid"] = DeviceUtils.getDeviceId(application).orEmpty()
            map["razorpay_subscription_id"] = subscriptionId
            map["razorpay_payment_data"] = paymentDataString.orEmpty()

            val result = subscriptionService.validateRazorpayPayment(map)
            if (result.success.nullAsFalse() && result.data?.user != null) {
                authUserDao.update(result.data?.user!!)
            } else {
                throw Exception(result.message)
            }
            val authUser = result.data?.user
            val previousAuthUser = sessionManager.sessionState.value?.data
            val authToken = authUser?.toAuthToken(previousAuthUser?.token, previousAuthUser?.businessId)
            if (authToken != null) {
                withContext(Dispatchers.Main) {
                    sessionManager.updateRazorpaySessionToken(authToken = authToken)
                }
                authTokenDao.update(authToken.toEntity())
            }
            cacheManager.storeValue("com.seldavik.quotationpro.PREVIOUS_AUTH_USER", authUser?.email)
            cacheManager.storeValue("com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID", authUser?.id)
            authUser?.business?.let {
                businessDao.update(it)
            }
            authUser?.businessSettings?.let {
                businessSettingsDao.updateBusinessSettings(it)
            }
            authUser?.businessStats?.let {
                businessStatsDao.update(it)
            }
            activeSubscriptionDao.nukeTable()
            authUser?.subscriptions?.let {
                activeSubscriptionDao.insertAll(it)
            }
            savedStateProvider.updateInstanceState()
            getAuthUserCache(authUser?.id!!)?.let {
                App.setAuthUserInstance(it)
                it.business = App.businessSettings.business
            }
            emit(Resource.success(result))
        }.catch { emit(it.handleException()) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Runs as the body of the public flow. It emits the stored plans as loading, syncs with the
     * server since the stored timestamp, applies the adds and then the removals, and saves the new
     * timestamp. It then rebuilds the list from storage and emits it as success. Any failure is
     * thrown and handled by the public method's catch, possibly after the loading value has
     * already gone out.
     */
    private suspend fun FlowCollector<Resource<List<SubscriptionPlanWithPricing>>>.fetchPlanWithPricingListRemote(
        isSyncRunning: Boolean,
        repo: SubscriptionRepositoryImpl
    ) {
        // During a background sync there is no loading value, so the only emission on success is
        // the final list.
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
            if (syncDetails != null) {
                // Add or update plans and pricing
                if (syncDetails.add != null) {
                    val addContent = syncDetails.add
                    // Add-Update Plan
                    if (!addContent.subscriptionPlanList.isNullOrEmpty()) {
                        // On a full sync the table is cleared only when the server sent plans, so
                        // the stored set becomes exactly the server's list. Later syncs insert
                        // over existing rows without clearing.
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
            // Google prices replace the Stripe pricing only for the estimate flavor and only
            // outside a background sync. The change is made in memory on this list and is not
            // stored.
            if (isSyncRunning.not() && BuildFlavorUtils.isEstimateMakerApp) {
                repo.fetchGooglePlanPricingDetails(localPlanWithPricing)
            }
            // Emit latest
            emit(Resource.success(localPlanWithPricing))
        } else {
            // A failed sync throws before the timestamp is saved, so the next call asks again from
            // the same point.
            throw ApiErrorException(
                planWithPricingResponse.message,
                planWithPricingResponse.code,
                planWithPricingResponse
            )
        }
    }
}
