/*
 * Rebuilds the shared App.businessSettings object from the DAOs, the current session and in-memory
 * caches, and restores the cached auth user into App. The two Flow methods run their work on
 * Dispatchers.IO and turn any exception into a Resource error instead of letting it reach the
 * collector. updateInstanceState does the main work: unless it is forced or the settings cache is
 * missing, it returns the existing object. Otherwise it reloads business data, stats, plans,
 * subscriptions, grouped settings and currency maps, then sets analytics user properties.
 * anyBasePlanActivated reads the plan and subscription maps, so it must run after
 * updateInstanceState has assigned them.
 */
package com.seldavik.quotationpro.data.repository

import android.util.Log
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao
import com.seldavik.quotationpro.data.local.dao.region.RegionDao
import com.seldavik.quotationpro.data.local.dao.subscription.ActiveSubscriptionDao
import com.seldavik.quotationpro.data.local.dao.subscription.SubscriptionPlanDao
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessSettingEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.utils.AnalyticsUtils
import com.seldavik.quotationpro.utils.AppSettingsMemoryCache
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.InMemoryCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

/**
 * Keeps no state of its own; every result is written into App's static instances, so callers on
 * any screen see the same data.
 */
class SavedStateProvider @Inject constructor(
    private val sessionManager: SessionManager,
    private val businessDao: BusinessDao,
    private val businessSettingsDao: BusinessSettingsDao,
    private val businessStatsDao: BusinessStatsDao,
    private val subscriptionPlanDao: SubscriptionPlanDao,
    private val activeSubscriptionDao: ActiveSubscriptionDao,
    private val cacheManager: CacheManager,
    private val regionDao: RegionDao,
    private val authUserDao: AuthUserDao,
) {

    fun fetchAppInstanceStateCache(): Flow<Resource<Unit>> = flow {

        // Passing false means an existing settings cache is reused, so collecting this flow is
        // cheap when the cache is already filled.
        updateInstanceState(false)
        emit(Resource.success(Unit))

    }.catch { e ->
        emit(Resource.error(e.message ?: "Something went wrong"))
    }.flowOn(Dispatchers.IO)

    fun fetchAuthUserCache(): Flow<Resource<Unit>> = flow {
        // If no valid id or stored user exists, getAuthUserCache throws, and the catch below maps
        // that through handleException.
        val authUser = getAuthUserCache()
        App.setAuthUserInstance(authUser)
        emit(Resource.success(Unit))
    }.catch { e ->
        emit(handleException(e, null))
    }.flowOn(Dispatchers.IO)

    /**
     * Reads the last stored auth user id, where 0L is the default for a missing preference.
     */
    private suspend fun getAuthUserCache(): AuthUserEntity {
        val authUserId = cacheManager.readValue(
            "com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID",
            0L
        )

        // A null or zero id means no user was ever stored, and this gives the same message as a
        // missing database row.
        if (authUserId == null || authUserId == 0L) {
            throw Exception("Authentication token is invalid. Log out and log back in.")
        }

        val authUser = authUserDao.searchByUserId(authUserId)
        if (authUser == null) {
            throw Exception("Authentication token is invalid. Log out and log back in.")
        }

        return authUser
    }

    /**
     * forceUpdate defaults to true, so a direct call always reloads. For example, with false and
     * cached settings present, the current object comes back without any DAO reads.
     */
    suspend fun updateInstanceState(forceUpdate: Boolean = true): BusinessSettings {
        if (!forceUpdate && !AppSettingsUtils.isBusinessSettingsCacheMissing()) {
            return App.businessSettings
        }
        Log.i("SavedStateProvider", "forceUpdate: $forceUpdate")
        Log.i(
            "SavedStateProvider",
            "AppSettingsUtils.shouldFetchBusinessSettings(): ${App.businessSettings.customSettings == null}"
        )

        // A missing auth user is only logged, so the business settings still reload for the rest
        // of the app.
        if (AppSettingsUtils.isAuthUserCacheMissing()) {
            try {
                val authUser = getAuthUserCache()
                App.setAuthUserInstance(authUser)
            } catch (e: Exception) {
                Log.e("SavedStateProvider", "Auth user not found: ${e.message}")
            }
        }

        // Without a session or businessId this is null, and the assignment below clears any
        // previously loaded business.
        val currentBusiness = sessionManager.sessionState.value?.data?.businessId?.let {
            businessDao.getBusinessData(it)
        }

        // Settings come back grouped by name, for example "app" or "invoice", with each group
        // holding a list of entities.
        val businessSettings = businessSettingsDao.getBusinessSettingsMap()

        // rebuild instance
        App.businessSettings.business = currentBusiness

        // Like business above, stats become null when the session has no businessId.
        App.businessSettings.businessStats = sessionManager.sessionState.value?.data?.businessId?.let {
            businessStatsDao.getBusinessStatsData(it)
        }

        App.businessSettings.subscriptionPlans = subscriptionPlanDao.getPlanListMap()

        App.businessSettings.activeSubscriptions = activeSubscriptionDao.getActiveSubscriptionMap()

        // This must follow the two assignments above, because anyBasePlanActivated reads those
        // fields from App.
        App.businessSettings.anyBasePlanActivated = anyBasePlanActivated()

        // Each group is replaced only when it is present, so a group missing from the database
        // keeps the map from an earlier load. Within a group, associateBy keeps the last entity
        // for a duplicate key.
        if (businessSettings.containsKey("app")) {
            App.businessSettings.appSettings =
                businessSettings["app"]?.associateBy { it.key } as HashMap<String, BusinessSettingEntity>
        }

        if (businessSettings.containsKey("quotation")) {
            App.businessSettings.quotationSettings =
                businessSettings["quotation"]?.associateBy { it.key }
        }

        if (businessSettings.containsKey("purchase_order")) {
            App.businessSettings.purchaseOrderSettings =
                businessSettings["purchase_order"]?.associateBy { it.key }
        }

        if (businessSettings.containsKey("invoice")) {
            App.businessSettings.invoiceSettings =
                businessSettings["invoice"]?.associateBy { it.key }
        }

        if (businessSettings.containsKey("delivery_note")) {
            App.businessSettings.deliveryNoteSettings =
                businessSettings["delivery_note"]?.associateBy { it.key }
        }

        if (businessSettings.containsKey("proforma_invoice")) {
            App.businessSettings.proformaInvoiceSettings =
                businessSettings["proforma_invoice"]?.associateBy { it.key }
        }

        if (businessSettings.containsKey("receipt")) {
            App.businessSettings.receiptSettings =
                businessSettings["receipt"]?.associateBy { it.key }
        }

        if (businessSettings.containsKey("custom")) {
            App.businessSettings.customSettings =
                businessSettings["custom"]?.associateBy { it.key }
        }

        if (businessSettings.containsKey("sales_user")) {
            App.businessSettings.salesUserSettings =
                businessSettings["sales_user"]?.associateBy { it.key } as HashMap<String, BusinessSettingEntity>
        }

        if (businessSettings.containsKey("multi_user")) {
            App.businessSettings.multiUserSettings =
                businessSettings["multi_user"]?.associateBy { it.key } as HashMap<String, BusinessSettingEntity>
        }

        App.businessSettings.appSettings?.let {
            if (it.containsKey("locale_code")) {
                // The stored value may be null, and it is still put into InMemoryCache under
                // "appLocaleCode".
                InMemoryCache.putInMemory(
                    "appLocaleCode",
                    it["locale_code"]?.value
                )
            }
        }

        val regionList = regionDao.getRegionData()

        // Regions without a locale are dropped, and a null currency code becomes "". For a
        // duplicate locale the last region wins, and a null region list leaves the map null.
        App.businessSettings.localeCurrencyMap =
            regionList?.filter { it.locale != null }?.associate { it.locale!! to it.currencyCode.orEmpty() }

        // The setting is a comma-separated list: "AAA, BBB" has its whitespace removed, giving
        // "AAA,BBB". That becomes a map from each code to itself, {AAA=AAA, BBB=BBB}. A trailing
        // comma would add an empty key.
        if (AppSettingsMemoryCache.contains("currencyWith3DecimalSupport") &&
            AppSettingsMemoryCache.getFromMemory("currencyWith3DecimalSupport")
                ?.isNotEmpty() == true
        ) {
            AppSettingsMemoryCache.getFromMemory("currencyWith3DecimalSupport")?.let {
                if (it.isNotEmpty()) {
                    val threeDecimalCurrencyList = it
                        .filterNot { it.isWhitespace() }
                        .split(",")
                    App.businessSettings.threeDecimalCurrencyMap =
                        threeDecimalCurrencyList.associateWith { it }
                }
            }
        }

        // set user attributes in analytics
        AnalyticsUtils.setAnalyticsUserProperty(
            "is_buy_image_plan",
            AppSettingsUtils.shouldDisplayProductImage().toString()
        )
        // These properties are set after every field is reassigned, so the helper checks read the
        // reloaded plans and settings.
        AnalyticsUtils.setAnalyticsUserProperty(
            "is_buy_template_plan",
            AppSettingsUtils.isHeaderFooterEnabled().toString()
        )
        AnalyticsUtils.setAnalyticsUserProperty(
            "is_buy_multiuser_plan",
            AppUtils.isMultiUserPlanActivated().toString()
        )

        // This is the same shared instance that was changed in place, not a copy.
        return App.businessSettings
    }

    /**
     * Returns true at the first active subscription whose planId, converted to Int, maps to a plan
     * of BASE type. For example, planId 3L with plans[3].type equal to BASE.type gives true. Null
     * or empty maps give false.
     */
    private fun anyBasePlanActivated(): Boolean {
        App.businessSettings.activeSubscriptions?.forEach { activeSubscription ->
            App.businessSettings.subscriptionPlans?.let {
                if (it.containsKey(activeSubscription.value.planId?.toInt())) {
                    if (App.businessSettings.subscriptionPlans?.get(activeSubscription.value.planId?.toInt())?.type == SubscriptionActivity.PlanType.BASE.type) {
                        return true
                    }
                }
            }
        }

        return false
    }
}
