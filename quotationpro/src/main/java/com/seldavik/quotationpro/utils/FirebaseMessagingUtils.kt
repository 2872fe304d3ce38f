package com.seldavik.quotationpro.utils

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object FirebaseMessagingUtils {
    
    /**
     * onFailure may receive null, because it is passed the failed task's exception unchanged.
     */
    interface TopicSubscriptionCallback {
        fun onSuccess()
        fun onFailure(exception: Exception?)
    }
    
    /**
     * Get the FCM registration token for this device (suspend function)
     */
    suspend fun getFCMToken(): String? = suspendCoroutine { continuation ->
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    continuation.resume(token)
                } else {
                    // A failed token fetch resumes with null instead of throwing, so callers
                    // cannot tell a failure from a missing token.
                    continuation.resume(null)
                }
            }
    }
    
    /**
     * Get the FCM registration token for this device (callback version)
     */
    fun getFCMToken(callback: (String?) -> Unit) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    callback(token)
                } else {
                    callback(null)
                }
            }
    }
    
    /**
     * Subscribe to a Firebase topic (callback version)
     */
    fun subscribeToTopic(topic: String, callback: TopicSubscriptionCallback?) {
        FirebaseMessaging.getInstance()
            .subscribeToTopic(topic)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    callback?.onSuccess()
                } else {
                    callback?.onFailure(task.exception)
                }
            }
    }
    
    /**
     * Subscribe to a Firebase topic (suspend function)
     * Returns false without subscribing when no FCM token is available
     */
    suspend fun subscribeToFCMTopic(topic: String): Boolean {
        // The token is fetched first so that subscribing is skipped entirely when this device has
        // no FCM token.
        val fcmToken = getFCMToken()
        
        if (fcmToken.isNullOrEmpty()) {
            return false
        }
        
        // Every subscription failure maps to false and the task's exception is dropped.
        return suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance()
                .subscribeToTopic(topic)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        continuation.resume(true)
                    } else {
                        continuation.resume(false)
                    }
                }
        }
    }
    
    /**
     * Unsubscribe from a Firebase topic (callback version)
     * Fails through the callback when no FCM token is available
     */
    fun unsubscribeFromTopic(topic: String, callback: TopicSubscriptionCallback? = null) {
        // The topic request is only sent after a non-empty token arrives. Otherwise the callback
        // fails without contacting the topic service.
        getFCMToken { fcmToken ->
            if (!fcmToken.isNullOrEmpty()) {
                FirebaseMessaging.getInstance()
                    .unsubscribeFromTopic(topic)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            callback?.onSuccess()
                        } else {
                            callback?.onFailure(task.exception)
                        }
                    }
            } else {
                callback?.onFailure(Exception("FCM token is null or empty"))
            }
        }
    }
    
    /**
     * Subscribe to dev-all-users topic if user is a dev user
     * Checks AppSettingsMemoryCache for devUserIds setting and subscribes if current user is in the list
     * Updates Analytics user property 'is_dev_user' with 'true' or 'false'
     */
    suspend fun subscribeToDevUserTopicIfApplicable(authUserId: Long?) {
        // Get dev user IDs from memory cache via AppSettingsMemoryCache
        val devUserIdsString = AppSettingsMemoryCache.getFromMemory("devUserIds")
        // Entries are compared as exact strings, so "12,34" matches user 34 but "12, 34" does not.
        val devUserIds = devUserIdsString?.split(",") ?: emptyList()
        
        val isDevUser = devUserIds.isNotEmpty() && 
                       devUserIds.contains(authUserId?.toString() ?: "")
        
        if (isDevUser) {
            // User is in dev list - subscribe to topic
            val topicName = "dev-all-users"
            
            // Subscribe to the topic
            subscribeToFCMTopic(topicName)
            // This records list membership, even if the subscription above returned false.
            AnalyticsUtils.setAnalyticsUserProperty("is_dev_user", "true")
        } else {
            // Non-dev users are always set to "false", which overwrites an earlier "true".
            AnalyticsUtils.setAnalyticsUserProperty("is_dev_user", "false")
        }
    }
    
    /**
     * Unsubscribe from dev-all-users topic
     * Checks AppSettingsMemoryCache for devUserIds setting and unsubscribes if current user is in the list
     */
    fun unsubscribeFromDevUserTopicIfApplicable(authUserId: Long?) {
        // Get dev user IDs from memory cache via AppSettingsMemoryCache
        val devUserIdsString = AppSettingsMemoryCache.getFromMemory("devUserIds")
        val devUserIds = devUserIdsString?.split(",") ?: emptyList()
        
        val isDevUser = devUserIds.isNotEmpty() && 
                       devUserIds.contains(authUserId?.toString() ?: "")
        
        if (isDevUser) {
            // Unsubscribing completes asynchronously and no callback is passed. This catch covers
            // only errors thrown while starting the request.
            try {
                val topicName = "dev-all-users"
                unsubscribeFromTopic(topicName)
            } catch (e: Exception) {
                Log.e("FirebaseTopicSubscription", "Failed to unsubscribe from topic", e)
            }
        }
    }
}
