package com.seldavik.quotationpro.data.repository

import android.util.Log

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthTokenDao
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao
import com.seldavik.quotationpro.data.local.dao.subscription.ActiveSubscriptionDao
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.auth.toAuthToken
import com.seldavik.quotationpro.data.model.local.auth.toEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessStatsEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.app.AppService
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.AnalyticsUtils
import com.seldavik.quotationpro.utils.FirebaseMessagingUtils
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import com.seldavik.quotationpro.utils.extension.orElse

import javax.inject.Inject

import kotlin.math.ceil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class NotificationTopicManager @Inject constructor(
    val sessionManager: SessionManager,
    private val authUserDao: AuthUserDao,
    private val businessDao: BusinessDao,
    private val businessStatsDao: BusinessStatsDao,
    private val cacheManager: CacheManager,
    private val appService: AppService,
    private val authTokenDao: AuthTokenDao,
    private val businessSettingsDao: BusinessSettingsDao,
    private val activeSubscriptionDao: ActiveSubscriptionDao,
    private val savedStateProvider: SavedStateProvider
) {

    private val TAG = "NotificationTopicManager"

    suspend fun fcmTopicSubscription() {
        // This throws if no previous user ID is cached or that user is not in the database. This
        // method does not catch it.
        val authUser = getAuthUserCache()
        // Attach the business of the current session and its stats
        authUser.business = sessionManager.sessionState.value?.data?.businessId?.run {
            businessDao.getBusinessData(this)
        }
        authUser.businessStats = authUser.business?.run {
            businessStatsDao.getBusinessStatsData(this.id)
        }

        // Only admins are subscribed to an FCM topic
        if (authUser.isAdmin == 1.toByte()) {
            // Retrieve the last subscribed FCM topic from the auth user entity
            val lastTopic = authUser.fcmTopic
            if (authUser.business?.isPremium == 1) {
                // Premium businesses belong to the pro-user topic
                if (lastTopic != "pro-user") {
                    // Only unsubscribe if we actually have a last topic
                    if (lastTopic != null) {
                        // A failed unsubscribe is logged and does not stop the new subscription.
                        try {
                            FirebaseMessagingUtils.unsubscribeFromTopic(lastTopic)
                        } catch (e: Exception) {
                            println("Failed to unsubscribe from last topic: ${e.message}")
                        }
                    }
                    // Subscribe to the FCM topic with the authenticated user's bearer token
                    subscribeToFCMTopicWithApi(
                        userEntity = authUser,
                        fcmTopic = "pro-user",
                        authToken = sessionManager.sessionState.value?.data?.token.orEmpty()
                    )
                }
            } else {
                // With no stats row, no topic change happens for non-premium admins.
                authUser.businessStats?.let {
                    checkLevelAndSubscribeFcmTopic(authUser, it)
                }
            }
        }
    }

    private suspend fun checkLevelAndSubscribeFcmTopic(
        user: AuthUserEntity,
        businessState: BusinessStatsEntity
    ) {
        // Calculate user level based on usage count (using totalUsageCount from BusinessStats)
        val usageCount = (businessState.totalUsageCount.orElse(0L)).toLong()
        // Level is the usage count divided by 20, rounded up, with a missing count treated as 0.
        // For example, 0 gives level 0, 1 to 20 give 1, 21 gives 2, 200 gives 10 and 201 gives 11.
        val currentLevel = ceil(usageCount / 20.0).toInt()
        Log.i(TAG, "usageCount: $usageCount")
        Log.i(TAG, "currentLevel: $currentLevel")
        val lastTopic = user.fcmTopic
        // Only levels 1 to 10 get a numbered topic. Any level above 10, which means more than 200
        // uses, shares the single "high-usage" topic.
        val newFcmTopic = if (currentLevel > 10) "high-usage" else "level-$currentLevel"

        Log.i(TAG, "lastTopic: $lastTopic")
        Log.i(TAG, "newFcmTopic: $newFcmTopic")

        // Unsubscribe from the previous topic if it differs
        if (lastTopic != newFcmTopic) {
            // Only attempt to unsubscribe if we have a valid last topic
            if (lastTopic != null) {
                try {
                    FirebaseMessagingUtils.unsubscribeFromTopic(lastTopic)
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to unsubscribe from last topic: ${e.message}")
                }
            }
            subscribeToFCMTopicWithApi(
                userEntity = user,
                fcmTopic = newFcmTopic,
                authToken = sessionManager.sessionState.value?.data?.token.orEmpty()
            )
        }
    }

    // Subscribes to the topic with both Firebase and the API
    suspend fun subscribeToFCMTopicWithApi(
        userEntity: AuthUserEntity,
        fcmTopic: String,
        shouldStoreAuthUserCache: Boolean = true,
        authToken: String
    ) {
        // Subscribe to the FCM topic, then ask the backend to store it on its end.
        val success = FirebaseMessagingUtils.subscribeToFCMTopic(fcmTopic)
        // The backend is only told about the topic after the Firebase subscription succeeds. A
        // failed Firebase call is logged and the stored topic is left unchanged.
        if (success) {
            try {
                val response = subscribeToFCMTopic(
                    user = userEntity,
                    fcmTopic = fcmTopic,
                    shouldStoreAuthUserCache = shouldStoreAuthUserCache,
                    authToken = authToken
                )
                if (response) Log.i(TAG, "Successfully subscribed to $fcmTopic")
                else Log.e(TAG, "Failed to subscribe user to $fcmTopic")
            } catch (e: Exception) {
                Log.e(TAG, "Exception during user-specific subscription: ${e.message}")
            }
        } else {
            Log.e(TAG, "Failed to subscribe to $fcmTopic")
        }
    }

    /**
     * This re-subscribes the cached user to the topic already stored on them, for example with a
     * new token. All failures are logged and none are thrown.
     */
    suspend fun subscribeToFCMTopicWithApi(authToken: String) {
        try {
            val authUser = getAuthUserCache()

            // Nothing to do if we don't have a topic
            val fcmTopic = authUser.fcmTopic

            // With no stored topic, neither Firebase nor the backend is contacted.
            if (fcmTopic.isNullOrEmpty()) {
                return // Nothing to do
            }

            // Subscribe to FCM topic
            val success = FirebaseMessagingUtils.subscribeToFCMTopic(fcmTopic)
            if (success) {
                try {
                    val response = subscribeToFCMTopic(
                        user = authUser,
                        fcmTopic = fcmTopic,
                        authToken = authToken
                    )
                    if (response) Log.i(TAG, "Successfully subscribed to $fcmTopic")
                    else Log.e(TAG, "Failed to subscribe user to $fcmTopic")
                } catch (e: Exception) {
                    Log.e(TAG, "Exception during user-specific subscription: ${e.message}")
                }
            } else {
                Log.e(TAG, "Failed to subscribe to $fcmTopic")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception during subscription process: ${e.message}")
        }
    }

    private suspend fun getAuthUserCache(): AuthUserEntity {
        // A missing ID or an ID of 0 means no user has been cached. Both cases throw the same
        // message as a user ID that is absent from the database.
        val previousUserId = cacheManager.readValue("com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID", 0L) as Long?
        if (previousUserId == null || previousUserId == 0L) {
            throw Exception("Authentication token is invalid. Log out and log back in.")
        } else authUserDao.searchByUserId(previousUserId).run {
            if (this == null)
                throw Exception("Authentication token is invalid. Log out and log back in.")
            else return this
        }
    }

    private suspend fun subscribeToFCMTopic(
        user: AuthUserEntity,
        fcmTopic: String,
        shouldStoreAuthUserCache: Boolean = true,
        authToken: String
    ): Boolean {
        val map = HashMap<String, RequestBody>()
        map["id"] = user.id.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull())
        map["fcmTopic"] = fcmTopic
            .toRequestBody("text/plain".toMediaTypeOrNull())
        // The analytics property is set before the request, so it changes even if the backend call
        // fails.
        AnalyticsUtils.setAnalyticsUserProperty("user_level", fcmTopic)
        val response = appService.subscribeFcmTopic(authToken, map)
        // A false or missing success flag, or a response without a user, is thrown as
        // ApiErrorException rather than returned as false. Both callers catch it and only log it.
        return if (!response.success.nullAsFalse() || response.data?.user == null) throw ApiErrorException(
            response.message,
            response.code,
            response
        )
        else {
            // When this is false, neither the database nor the session is touched.
            if (shouldStoreAuthUserCache) {
                // Use the token of the current session
                val usableToken = sessionManager.sessionState.value?.data?.token
                // Cache response
                storeAuthUserCache(response, usableToken)
                response.success.nullAsFalse()
            } else response.success.nullAsFalse()
        }
    }

    /**
     * Stores/updates authenticated user session data in the appropriate persistent storage
     * and retrieves the comprehensive view of the user data.
     * @param rawResponse the response object returned by the backend
     * @param previousUser the token of the current session, if any.
     * @return the freshly stored [AuthUserEntity] object
     * */
    private suspend fun storeAuthUserCache(
        rawResponse: BaseResponse<AuthResponse>,
        previousUser: String?
    ): AuthUserEntity? {
        // Persist the user object to the room database
        rawResponse.data?.user?.apply {
            authUserDao.update(this)
        }
        // Extract authentication tokens from response
        val authTokens = rawResponse.toAuthToken(previousUser)
        // Update in-memory session to be immediately accessible (on the Main thread)
        authTokens?.apply {
            // The session is updated on the Main dispatcher. The tokens are written to the
            // database only after that call returns.
            withContext(Dispatchers.Main) {
                sessionManager.login(authTokens)
            }
        }?.also {
            // Persist authentication tokens to DB
            authTokenDao.update(authTokens.toEntity())
        }
        // Persist identifiers in the cache
        cacheManager.storeValue("com.seldavik.quotationpro.PREVIOUS_AUTH_USER", rawResponse.data?.user?.email)
        // This must be stored before getAuthUserCache runs below, because that method looks up the
        // user by this ID.
        cacheManager.storeValue("com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID", rawResponse.data?.user?.id)
        val freshUser = rawResponse.data?.user
        // Update business data
        freshUser?.business?.apply { businessDao.update(this) }
        freshUser?.businessSettings?.apply { businessSettingsDao.updateBusinessSettings(this) }
        freshUser?.businessStats?.let { businessStatsDao.insertAndReplace(it) }
        // Stored subscriptions are cleared before the new ones are inserted, so the table is
        // replaced rather than merged. If the response has no subscription list, the table stays
        // empty.
        activeSubscriptionDao.nukeTable()
        freshUser?.subscriptions?.apply {
            activeSubscriptionDao.insertAll(this)
        }
        savedStateProvider.updateInstanceState()
        // Return the fresh user package to be stored in the app's global state
        return try {
            // The user is re-read from the database instead of using the response object. Any
            // lookup failure becomes null, so no global instance is set.
            getAuthUserCache()
        } catch (e: Exception) {
            null
        }.also {
            // Set it as the global static object for easy access
            it?.apply {
                App.setAuthUserInstance(this)
                // The business on the cached user is replaced with the one held by
                // App.businessSettings.
                business = App.businessSettings.business
            }
        }
    }
}
