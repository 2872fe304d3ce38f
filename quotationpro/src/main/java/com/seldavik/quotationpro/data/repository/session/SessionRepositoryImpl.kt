/*
 * Restores a saved login from the local database, logs the user out through the remote auth
 * service, and wipes local session data while keeping device-level preferences and reference
 * tables. The two restore methods emit loading, then either a success carrying the stored token or
 * an error resource, and set the app-wide auth user as a side effect. Logout calls the service
 * first and runs clearCache only after the server accepts or answers unauthorized. clearCache
 * reads every value it keeps before wiping DataStore and Room, then writes them back, so the reads
 * must come before the wipe. All flows run on Dispatchers.IO.
 */
package com.seldavik.quotationpro.data.repository.session

import android.content.Context
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.AppDatabase
import com.seldavik.quotationpro.data.local.dao.auth.AuthTokenDao
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessCategoryDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao
import com.seldavik.quotationpro.data.local.dao.region.RegionDao
import com.seldavik.quotationpro.data.local.dao.settings.SettingsDao
import com.seldavik.quotationpro.data.local.dao.state.StateDao
import com.seldavik.quotationpro.data.local.dao.subscription.ActiveSubscriptionDao
import com.seldavik.quotationpro.data.model.local.auth.toAuthToken
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.auth.AuthService
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.DeviceUtils
import com.seldavik.quotationpro.utils.FirebaseMessagingUtils
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException
import javax.inject.Inject
import javax.inject.Provider

/**
 * The auth service comes through a Provider and is fetched with get() only inside logout, so no
 * service instance is requested when the class is built.
 */
class SessionRepositoryImpl @Inject constructor(
    private val authService: Provider<AuthService>,
    private val appDatabase: AppDatabase,
    private val application: Context,
    private val authUserDao: AuthUserDao,
    private val authTokenDao: AuthTokenDao,
    private val businessDao: BusinessDao,
    private val businessSettingsDao: BusinessSettingsDao,
    private val cacheManager: CacheManager,
    private val settingsDao: SettingsDao,
    private val regionDao: RegionDao,
    private val stateDao: StateDao,
    private val businessCategoryDao: BusinessCategoryDao,
    private val businessStatsDao: BusinessStatsDao,
    private val activeSubscriptionDao: ActiveSubscriptionDao
) : SessionRepository {

    /**
     * Looks the user up by email. If the user exists but has no stored token, the app-wide auth
     * user is still set even though the flow ends with the error resource.
     */
    override fun checkPreviousAuthUser(email: String): Flow<Resource<AuthToken>> {
        return flow {
            emit(Resource.loading())
            var authToken: AuthToken? = null
            val existingAuthUser = authUserDao.searchByEmail(email)
            if (existingAuthUser != null) {
                App.setAuthUserInstance(existingAuthUser)
                val existingAuthToken = authTokenDao.searchByUserId(existingAuthUser.id)
                if (existingAuthToken != null) {
                    authToken = existingAuthToken.toAuthToken()
                }
                if (authToken != null) {
                    emit(Resource.success(authToken))
                }
            }

            // Throwing sends the no-session case into catch, which swaps it for an error resource,
            // so collectors see loading then error and never an exception.
            if (authToken == null) {
                throw Exception("No previously authenticated user. This error can be ignored.")
            }

        }.catch { e ->
            e.printStackTrace()
            emit(returnNoPreviousAuthUser())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same sequence as checkPreviousAuthUser, except the user is found by user id instead of
     * email.
     */
    override fun checkPreviousAuthUserById(userId: Long): Flow<Resource<AuthToken>> {
        return flow {
            emit(Resource.loading())
            var authToken: AuthToken? = null
            val existingAuthUser = authUserDao.searchByUserId(userId)
            if (existingAuthUser != null) {
                App.setAuthUserInstance(existingAuthUser)
                val existingAuthToken = authTokenDao.searchByUserId(existingAuthUser.id)
                if (existingAuthToken != null) {
                    authToken = existingAuthToken.toAuthToken()
                }
                if (authToken != null) {
                    emit(Resource.success(authToken))
                }
            }

            if (authToken == null) {
                throw Exception("No previously authenticated user. This error can be ignored.")
            }

        }.catch { e ->
            e.printStackTrace()
            emit(returnNoPreviousAuthUser())
        }.flowOn(Dispatchers.IO)
    }

    override fun logout(): Flow<Resource<BaseResponse<AuthResponse>>> {
        return flow {
            emit(Resource.loading())
            // A null device id is sent as an empty string rather than failing the call.
            val response = authService.get().logout(DeviceUtils.getDeviceId(application).orEmpty())
            // The call counts as failed only when success is not true and the code is not 101;
            // nullAsFalse treats a null flag as false. For example, success null with code 101
            // passes, clears the cache and emits success.
            if (!response.success.nullAsFalse() && response.code != 101) {
                throw ApiErrorException(response.message, response.code, response)
            }
            // Local data is wiped only after the server accepted the logout, so a failed request
            // leaves the session intact.
            clearCache()
            emit(Resource.success(response))
        }.catch { e ->
            e.printStackTrace()
            // HTTP errors other than unauthorized, and all other exceptions, are mapped by
            // handleException without touching local data.
            when (e) {
                is HttpException -> {
                    if (e.code() == Constants.UNAUTHORIZED) {
                        // Unauthorized: clear the local cache and report the logout as successful.
                        clearCache()
                        // The success resource carries no response body here, so collectors must
                        // accept a null value.
                        emit(Resource.success(null))
                    } else {
                        emit(handleException(e))
                    }
                }
                else -> emit(handleException(e))
            }
        }.flowOn(Dispatchers.IO)
    }


    override suspend fun clearAuthCache() {
        clearCache()
    }

    override suspend fun clearCache() {
        // Each read returns the given default when the key is missing, so after a fresh install
        // these are empty strings, false and 0.
        val fcmToken = cacheManager.readValue("com.seldavik.quotationpro.PREF_FCM_TOKEN", "")
        val onBoarding = cacheManager.readValue("com.seldavik.quotationpro.ON_BOARDING_COMPLETED", false)
        val didShowInstructions = cacheManager.readValue("com.seldavik.quotationpro.SHOW_INSTRUCTION_COMPLETED", false)
        val storedVersion = cacheManager.readValue("com.seldavik.quotationpro.PREF_RESET_DATASTORE_APP_VERSION", 0L)
        val appFolder = cacheManager.readValue("com.seldavik.quotationpro.PREF_APP_FOLDER_ID_KEY", "")
        // The previous user id is read but not stored again after clearAll, so later lookups of it
        // get the default 0.
        val userId: Long? = cacheManager.readValue("com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID", 0L)

        // A zero id means no earlier user, and no topic unsubscription is attempted.
        if (userId != null && userId != 0L) {
            val authUser = authUserDao.searchByUserId(userId)

            val topic = authUser?.fcmTopic
            // The "all-users" and dev-user unsubscriptions also run only when the user has a
            // non-empty topic; failures of the first two calls are swallowed so the wipe
            // continues.
            if (topic.isNullOrEmpty().not()) {
                try { FirebaseMessagingUtils.unsubscribeFromTopic(topic!!) } catch (_: Exception) {}
                try {
                    FirebaseMessagingUtils.unsubscribeFromTopic("all-users")
                } catch (_: Exception) {}

                // Unsubscribe from dev user topic if applicable
                FirebaseMessagingUtils.unsubscribeFromDevUserTopicIfApplicable(authUser?.id)
            }
        }

        // Reference tables are copied into memory before clearAllTables so they can be inserted
        // again and need not be downloaded after logout.
        val appSettings = settingsDao.getAppSettingsList()
        val regionList = regionDao.getRegionData()
        val stateList = stateDao.getStateList()
        val businessCategoryList = businessCategoryDao.getBusinessCategoryList()

        // clearAll removes every preference, including the user id read above; only the five
        // values stored below come back.
        cacheManager.clearAll()
        appDatabase.clearAllTables()

        cacheManager.storeValue("com.seldavik.quotationpro.PREF_FCM_TOKEN", fcmToken)
        cacheManager.storeValue("com.seldavik.quotationpro.ON_BOARDING_COMPLETED", onBoarding)
        cacheManager.storeValue("com.seldavik.quotationpro.SHOW_INSTRUCTION_COMPLETED", didShowInstructions)
        cacheManager.storeValue("com.seldavik.quotationpro.PREF_RESET_DATASTORE_APP_VERSION", storedVersion)
        cacheManager.storeValue("com.seldavik.quotationpro.PREF_APP_FOLDER_ID_KEY", appFolder)

        // Each null list is skipped, leaving that table empty after the wipe.
        if (appSettings != null) settingsDao.insertAll(appSettings)
        if (regionList != null) regionDao.insertAll(regionList)
        if (stateList != null) stateDao.insertAll(stateList)
        if (businessCategoryList != null) businessCategoryDao.insertAll(businessCategoryList)

        // The in-memory auth user and business settings are cleared last, after storage has been
        // reset.
        App.clearAuthUserInstance()
        App.businessSettings.clear()
    }

    /**
     * The error message marks the normal no-saved-session result rather than a real failure.
     */
    private fun returnNoPreviousAuthUser(): Resource<AuthToken> {
        return Resource.error("Done checking for previously authenticated user.")
    }


}
