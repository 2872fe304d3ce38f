/*
 * Syncs device registration, notifications and app reference data with the server through
 * AppService, stores the results in the local DAOs and the cache manager, and reports progress as
 * Flows of Resource values. The remote methods follow the same path: build a cold flow, call the
 * service, then store data and any server timestamp only after a successful response. An
 * unsuccessful response is thrown as ApiErrorException, and the catch block turns it into an
 * emitted error through handleException, with whatever local data the method can still read. Sync
 * timestamps kept in the cache manager decide between a full sync (stored 0, tables cleared first)
 * and an incremental one. fetchAppSettingsRemote runs resetDataStoreKeys before reading its
 * timestamp, and getAppSettingsCache both returns the stored settings and rebuilds
 * AppSettingsMemoryCache from them. Every flow runs on Dispatchers.IO.
 */
package com.seldavik.quotationpro.data.repository.app

import android.content.Context

import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessCategoryDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.notification.NotificationDao
import com.seldavik.quotationpro.data.local.dao.region.RegionDao
import com.seldavik.quotationpro.data.local.dao.settings.SettingsDao
import com.seldavik.quotationpro.data.local.dao.state.StateDao
import com.seldavik.quotationpro.data.model.local.notification.NotificationEntity
import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.app.DeviceRegistration
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.app.AppService
import com.seldavik.quotationpro.data.repository.NotificationTopicManager
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.AppSettingsMemoryCache
import com.seldavik.quotationpro.utils.DeviceUtils
import com.seldavik.quotationpro.utils.FirebaseMessagingUtils
import com.seldavik.quotationpro.utils.ForceUpdateChecker
import com.seldavik.quotationpro.utils.extension.nullAsFalse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * All constructor members are read-only references, so the state this class relies on lives in the
 * cache manager, the DAOs, the session manager and AppSettingsMemoryCache rather than in the class
 * itself.
 */
class AppRepositoryImpl @Inject constructor(
    private val appService: AppService,
    private val cacheManager: CacheManager,
    private val application: Context,
    private val notificationDao: NotificationDao,
    private val authUserDao: AuthUserDao,
    private val businessDao: BusinessDao,
    private val settingsDao: SettingsDao,
    private val regionDao: RegionDao,
    private val stateDao: StateDao,
    private val businessCategoryDao: BusinessCategoryDao,
    private val sessionManager: SessionManager,
    private val notificationTopicManager: NotificationTopicManager,
) : AppRepository {

    private val TAG = "AppRepositoryImpl"

    /**
     * When the skip check passes, the flow completes without emitting anything, so collectors must
     * not wait for a loading or success value. Otherwise it emits loading, then either success
     * with the whole response or an error from handleException with null data.
     */
    override fun registerDevice(): Flow<Resource<BaseResponse<DeviceRegistration>>> {
        return flow {
            // Null when there is no session; it is passed to the device info map as is.
            val userId = sessionManager.sessionState.value?.data?.userId
            // The same map is sent to the service, checked for a "token" entry in the skip test,
            // and its "token" value is what gets cached as the FCM token after success.
            val requestHashMap = DeviceUtils.getDeviceInfoMap(application, userId)


            // All three stored values default to the empty string, which is also the fallback used
            // for a null device id, so a missing stored id matches a device that reports no id.
            val previousAppVersion =
                cacheManager.readValue("com.seldavik.quotationpro.PREF_PREVIOUS_APP_VERSION", "")
            val previousOsVersion =
                cacheManager.readValue("com.seldavik.quotationpro.PREF_PREVIOUS_DEVICE_OS_VERSION", "")
            val previousDeviceUuid =
                cacheManager.readValue("com.seldavik.quotationpro.PREF_PREVIOUS_DEVICE_UUID", "")

            // skip registration when nothing has changed since the last one
            if (previousAppVersion == DeviceUtils.getDeviceInfo(
                    application,
                    33
                ) &&
                previousOsVersion == DeviceUtils.getDeviceInfo(
                    application,
                    2
                ) &&
                previousDeviceUuid == (DeviceUtils.getDeviceId(application) ?: "") &&
                (!requestHashMap.containsKey("token") || requestHashMap["token"] == cacheManager.readValue(
                    "com.seldavik.quotationpro.PREF_FCM_TOKEN", ""
                ))
            ) return@flow

            // update loader
            emit(Resource.loading())

            // get auth
            val token = sessionManager.sessionState.value?.data?.token ?: ""


            // The session token, or an empty string when no session exists, is sent with the
            // device map.
            val response = appService.registerDevice(token, requestHashMap)

            // nullAsFalse makes a missing success flag count as a failure, so that response takes
            // the throw branch and is reported through the catch block.
            if (response.success.nullAsFalse()) {
                // These values are saved only after a successful response, so a failed call leaves
                // the old values in place and the next call tries again.
                cacheManager.storeValue(
                    "com.seldavik.quotationpro.PREF_FCM_TOKEN",
                    requestHashMap["token"]
                )
                // The same getDeviceInfo arguments used in the skip check are stored here, so the
                // next check compares like with like.
                cacheManager.storeValue(
                    "com.seldavik.quotationpro.PREF_PREVIOUS_APP_VERSION",
                    DeviceUtils.getDeviceInfo(application, 33)
                )
                cacheManager.storeValue(
                    "com.seldavik.quotationpro.PREF_PREVIOUS_DEVICE_OS_VERSION",
                    DeviceUtils.getDeviceInfo(application, 2)
                )
                cacheManager.storeValue(
                    "com.seldavik.quotationpro.PREF_PREVIOUS_DEVICE_UUID",
                    DeviceUtils.getDeviceId(application) ?: ""
                )

                // Topic subscriptions run only after a successful registration, and they run again
                // on each later successful registration.
                FirebaseMessagingUtils.subscribeToFCMTopic("all-users")
                FirebaseMessagingUtils.subscribeToDevUserTopicIfApplicable(
                    sessionManager.sessionState.value?.data?.userId
                )
                // The session token is read again after the network call, so the topic request
                // uses whatever session holds at this point.
                val oToken = sessionManager.sessionState.value?.data?.token ?: ""
                notificationTopicManager.subscribeToFCMTopicWithApi(oToken)

                emit(Resource.success(response))
            } else
                throw ApiErrorException(response.message, response.code, response)
        }.catch { e ->
            emit(handleException<BaseResponse<DeviceRegistration>>(e, null))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits loading, then the full local notification list. On any failure, the error carries the
     * rows already in the table, so the UI can still show older notifications.
     */
    override fun getNotificationListRemote(): Flow<Resource<List<NotificationEntity>>> {
        return flow {
            // update loader
            emit(Resource.loading())

            val prevTimestamp =
                cacheManager.readValue("com.seldavik.quotationpro.PREF_NOTIFICATION_TIME_STAMP", 0L)

            // The stored timestamp, or 0 on first run, tells the server where to start, and a
            // stored 0 also means a full replacement of the table below.
            val response = appService.getNotificationList(prevTimestamp)

            if (response.success.nullAsFalse()) {
                // update the entities
                response.data?.notificationList?.let {
                    // A stored timestamp of 0 means a full sync, so the old rows are cleared
                    // before inserting. Any other value is an incremental sync that adds to the
                    // existing rows.
                    if (prevTimestamp == 0L)
                        notificationDao.nukeTable()

                    // Each remote item is mapped to an entity before insertion. A null
                    // notificationList leaves the table untouched, but the server timestamp is
                    // still stored afterwards.
                    notificationDao.insertAll(it.map { n -> n.toNotificationEntity() })
                }
            } else
                throw ApiErrorException(response.message, response.code, response)

            // Saved only when the response succeeds, because a failure throws before reaching this
            // line. The server timestamp becomes the starting point for the next request.
            cacheManager.storeValue("com.seldavik.quotationpro.PREF_NOTIFICATION_TIME_STAMP", response.timestamp)
            // The table is read back rather than the received list being emitted, so after an
            // incremental sync the result holds both the earlier rows and the new ones.
            emit(Resource.success(notificationDao.getNotificationList()))
        }.catch { e ->
            emit(handleException(e, notificationDao.getNotificationList()))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits loading with the cached settings map, which may be null, then success with the
     * refreshed map, or an error carrying the cached map.
     */
    override fun fetchAppSettingsRemote(): Flow<Resource<Map<String, String>>> {
        return flow {
            // Cached settings are shown while the remote call runs.
            emit(Resource.loading(getAppSettingsCache()))
            // This must run before the timestamp is read. After a reset the read returns 0, which
            // forces a full sync that clears and refills the tables below.
            resetDataStoreKeys()
            val prevTimestamp = cacheManager.readValue(
                "com.seldavik.quotationpro.PREF_APP_SYNC_DATA_TIMESTAMP",
                0L
            )

            // The timestamp read after the possible reset is sent, and the same value decides
            // below whether each table is cleared.
            val response = appService.appSyncData(prevTimestamp)
            if (response.success.nullAsFalse()) {
                response.data?.let {
                    // Each of the four lists is handled the same way: a null or empty list leaves
                    // its table as it is, even in a full sync. For example, with prevTimestamp 0
                    // and an empty regionList, old regions stay while a non-empty settings list
                    // replaces the settings table.
                    it.appSettings?.let { list ->
                        if (list.isNotEmpty()) {
                            if (prevTimestamp == 0L)
                                settingsDao.nukeTable()

                            settingsDao.insertAll(list)
                        }
                    }

                    it.regionList?.let { list ->
                        if (list.isNotEmpty()) {
                            if (prevTimestamp == 0L)
                                regionDao.nukeTable()

                            regionDao.insertAll(list)
                        }
                    }

                    it.stateList?.let { list ->
                        if (list.isNotEmpty()) {
                            if (prevTimestamp == 0L)
                                stateDao.nukeTable()

                            stateDao.insertAll(list)
                        }
                    }

                    it.businessCategoryList?.let { list ->
                        if (list.isNotEmpty()) {
                            if (prevTimestamp == 0L)
                                businessCategoryDao.nukeTable()

                            businessCategoryDao.insertAll(list)
                        }
                    }
                }
            } else
                throw ApiErrorException(response.message, response.code, response)

            // Saved only after every non-empty list has been written. A failure throws first, so
            // the next call repeats the same sync.
            cacheManager.storeValue("com.seldavik.quotationpro.PREF_APP_SYNC_DATA_TIMESTAMP", response.timestamp)

            // The map is read back from the settings table, which also rebuilds the memory cache
            // from the rows just written.
            emit(Resource.success(getAppSettingsCache()))
        }.catch { e ->
            emit(handleException(e, getAppSettingsCache()))
        }.flowOn(Dispatchers.IO)
    }

    // resets the sync timestamps once for installs whose stored reset version is below 30002
    private suspend fun resetDataStoreKeys() {
        // A stored value of 30002 or more means the reset has already been done, so the method
        // returns without touching any timestamp.
        val prevDataStoreAppVersion = getPrefResetDataStoreAppVersion()
        if (prevDataStoreAppVersion >= 30002)
            return

        // Zeroing these timestamps makes each of their syncs start again from 0, which means a
        // full sync.
        cacheManager.storeValue("com.seldavik.quotationpro.PREF_APP_SYNC_DATA_TIMESTAMP", 0L)
        cacheManager.storeValue("com.seldavik.quotationpro.PREF_SYNC_TERMS_TIMESTAMP", 0L)
        cacheManager.storeValue("com.seldavik.quotationpro.PREF_SYNC_SUBSCRIPTION_TIMESTAMP", 0L)
        cacheManager.storeValue("com.seldavik.quotationpro.PREF_SYNC_PRODUCT_TIMESTAMP", 0L)
        cacheManager.storeValue("com.seldavik.quotationpro.PREF_QUOTATION_SYNC_TIMESTAMP", 0L)
        cacheManager.storeValue("com.seldavik.quotationpro.PREF_INVOICE_SYNC_TIMESTAMP", 0L)

        // The running version code is recorded so that, once it is 30002 or higher, later calls
        // return at the guard.
        val currentAppVersion = ForceUpdateChecker.getAppVersionCode(application)
        // Stored after all six timestamps are zeroed, so an interruption before this line leaves
        // the stored version unchanged and the reset runs again on the next call.
        cacheManager.storeValue("com.seldavik.quotationpro.PREF_RESET_DATASTORE_APP_VERSION", currentAppVersion)
    }

    /**
     * Defaults to 0 when no reset has been recorded, so the reset runs.
     */
    private suspend fun getPrefResetDataStoreAppVersion() =
        cacheManager.readValue("com.seldavik.quotationpro.PREF_RESET_DATASTORE_APP_VERSION", 0L)

    /**
     * Reads only the local state table and emits success without a loading state first; any
     * failure emits an error with null data.
     */
    override fun fetchStateListCache(): Flow<Resource<List<StateEntity>>> {
        return flow {
            emit(Resource.success(stateDao.getStateList()))

        }.catch { e ->
            emit(handleException<List<StateEntity>>(e, null))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Called at three points in fetchAppSettingsRemote (loading, success and error), so the memory
     * cache is rebuilt on each of them from whatever the settings table holds.
     */
    private suspend fun getAppSettingsCache(): Map<String, String>? {
        // Returns null when the settings table gives no map. In that case the memory cache is not
        // updated.
        val settingsMap = (settingsDao.getAppSettingsMap() ?: return null)

        AppSettingsMemoryCache.appSettingsMemoryCacheMap = settingsMap as HashMap<String, String>

        // The value is a comma-separated list, and each position sets the banner value for a group
        // of screens. For example, "a, b" gives HomeActivity "a" and all five Make screens "b".
        // Positions past 4 are ignored. A shorter list leaves the later screens without a value
        // from this set.
        if (AppSettingsMemoryCache.contains("android_banner_ads_set_1")) {
            val str = AppSettingsMemoryCache.getFromMemory("android_banner_ads_set_1")

            if (!str.isNullOrEmpty()) {
                // Each entry is trimmed, so spaces around commas do not reach the stored values.
                val list = str!!.split(",").map { it.trim() }
                // The index of each trimmed entry selects the screen group. Empty entries are not
                // skipped: for "x,,y", index 1 stores an empty string for the five Make screens
                // and index 2 stores "y" for the five product screens.
                list.forEachIndexed { i, s ->
                    when (i) {
                        0 -> AppSettingsMemoryCache.putInMemory(
                            "HomeActivity",
                            s
                        )

                        1 -> {
                            AppSettingsMemoryCache.putInMemory(
                                "MakeQuotationActivity",
                                s
                            )
                            AppSettingsMemoryCache.putInMemory(
                                "MakePurchaseOrderActivity",
                                s
                            )
                            AppSettingsMemoryCache.putInMemory(
                                "MakeInvoiceActivity",
                                s
                            )
                            AppSettingsMemoryCache.putInMemory(
                                "MakeProformaInvoiceActivity",
                                s
                            )
                            AppSettingsMemoryCache.putInMemory(
                                "MakeDeliveryNoteActivity",
                                s
                            )
                        }

                        // Index 2 sets the five screens for adding products, index 3 the five list
                        // screens and index 4 the five detail screens, with one screen per
                        // document type in each group.
                        2 -> {
                            AppSettingsMemoryCache.putInMemory(
                                "AddQuotationProductActivity",
                                s
                            )
                            AppSettingsMemoryCache.putInMemory(
                                "AddPurchaseOrderProductActivity",
                                s
                            )
                            AppSettingsMemoryCache.putInMemory(
                                "AddInvoiceProductActivity",
                                s
                            )
                            AppSettingsMemoryCache.putInMemory(
                                "AddProformaInvoiceProductActivity",
                                s
                            )
                            AppSettingsMemoryCache.putInMemory(
                                "AddDeliveryNoteProductActivity",
                                s
                            )
                        }

                        3 -> {
                            AppSettingsMemoryCache.putInMemory(
                                "QuotationListActivity",
                                s
                            )
                            AppSettingsMemoryCache.putInMemory(
                                "PurchaseOrderListActivity",
                                s
                            )
                            AppSettingsMemoryCache.putInMemory(
                                "InvoiceListActivity",
                                s
                            )
                            AppSettingsMemoryCache.putInMemory(
                                "ProformaInvoiceListActivity",
                                s
                            )
                            AppSettingsMemoryCache.putInMemory(
                                "DeliveryNoteListActivity",
                                s
                            )
                        }

                        4 -> {
                            AppSettingsMemoryCache.putInMemory(
                                "QuotationDetailActivity",
                                s
                            )
                            AppSettingsMemoryCache.putInMemory(
                                "PurchaseOrderDetailActivity",
                                s
                            )
                            AppSettingsMemoryCache.putInMemory(
                                "InvoiceDetailActivity",
                                s
                            )
                            AppSettingsMemoryCache.putInMemory(
                                "ProformaInvoiceDetailActivity",
                                s
                            )
                            AppSettingsMemoryCache.putInMemory(
                                "DeliveryNoteDetailActivity",
                                s
                            )
                        }
                    }
                }
            }
            // The raw set is removed once it has been read, even when it was empty, so only the
            // per-screen keys stay in the memory cache.
            AppSettingsMemoryCache.removeKey("android_banner_ads_set_1")
        }

        // banner ads sets
        if (AppSettingsMemoryCache.contains("android_banner_ads_set_2")) {
            // Unlike the first set, each position here maps to a single screen. For example,
            // "a,b,c" sets CustomerListActivity, ManageCustomerActivity and ProductListActivity,
            // and leaves ManageProductActivity and TermsListActivity without a value from this
            // set.
            val str = AppSettingsMemoryCache.getFromMemory("android_banner_ads_set_2")

            if (!str.isNullOrEmpty()) {
                val list = str!!.split(",").map { it.trim() }
                list.forEachIndexed { i, s ->
                    when (i) {
                        0 -> AppSettingsMemoryCache.putInMemory(
                            "CustomerListActivity",
                            s
                        )

                        1 -> AppSettingsMemoryCache.putInMemory(
                            "ManageCustomerActivity",
                            s
                        )

                        2 -> AppSettingsMemoryCache.putInMemory(
                            "ProductListActivity",
                            s
                        )

                        3 -> AppSettingsMemoryCache.putInMemory(
                            "ManageProductActivity",
                            s
                        )

                        4 -> AppSettingsMemoryCache.putInMemory(
                            "TermsListActivity",
                            s
                        )
                    }
                }
            }
            // Removed on the same terms as the first set, even when its value was empty.
            AppSettingsMemoryCache.removeKey("android_banner_ads_set_2")
        }

        // iOS-only keys are dropped from the memory cache on every call.
        AppSettingsMemoryCache.removeKey("ios_banner_ads_set_1")
        AppSettingsMemoryCache.removeKey("ios_banner_ads_set_2")
        AppSettingsMemoryCache.removeKey("ios_banner_ads_set_3")
        AppSettingsMemoryCache.removeKey("ios_youtube_intro_video_id")
        AppSettingsMemoryCache.removeKey("ios_reward_ads_unit_id")
        AppSettingsMemoryCache.removeKey("should_display_ios_ads")
        AppSettingsMemoryCache.removeKey("force_update_minimum_ios_version")
        AppSettingsMemoryCache.removeKey("iosYoutubeIntroVideoDashboardStartTimeInSeconds")
        AppSettingsMemoryCache.removeKey("display_ios_coachmark")

        // The map read from the settings table is returned, so callers get the same result whether
        // or not any banner keys were present.
        return settingsMap
    }
}
