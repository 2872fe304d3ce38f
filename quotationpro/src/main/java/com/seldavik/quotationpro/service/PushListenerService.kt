/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed token is stored through the injected
 * CacheManager, and each incoming message with text becomes a local notification.
 * onMessageReceived prefers the data map, converted to a NotificationPayload. It falls back to the
 * notification body when the data map is empty or the conversion returns null. Every display goes
 * through showNotification, which hands NotificationUtils the SplashActivity target.
 */
package com.seldavik.quotationpro.service

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.ui.launcher.SplashActivity
import com.seldavik.quotationpro.utils.NotificationUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PushListenerService : Hilt_PushListenerService() {

    private val TAG = "PushListenerService"

    @Inject
    lateinit var cacheManager: CacheManager

    companion object {
        const val NOTIFICATION_TYPE_GENERAL = "general"
        const val NOTIFICATION_TYPE_CONTACT_US = "contactUs"
        const val NOTIFICATION_TYPE_WEB_URL = "webURL"
        const val NOTIFICATION_TYPE_WHATSAPP = "whatsApp"
        const val NOTIFICATION_TYPE_COVER_IMAGE = "coverImage"
        const val NOTIFICATION_TYPE_SUBSCRIPTION = "subscription"
        const val NOTIFICATION_TYPE_APP_UPDATE_NOTIFICATION = "app-update-notification"

        private const val NOTIFICATION_ID = 1
    }

    /**
     * Called when the FCM registration token is refreshed.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "Refreshed token: $token")

        // The store runs in GlobalScope, so it is not tied to the service's lifecycle, and
        // onNewToken returns without waiting for the write.
        GlobalScope.launch {
            // Persist the refreshed token in the preferences
            cacheManager.storeValue("com.seldavik.quotationpro.PREF_FCM_TOKEN", token)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data
        val notification = remoteMessage.notification?.body

        // A non-empty data map takes priority. The notification body is used only when the data
        // map is empty or extraction yields null.
        if (data.isNotEmpty()) {
            val notificationData = extractNotificationPayload(remoteMessage.data)
            if (notificationData != null) {
                if (notificationData.type == NOTIFICATION_TYPE_APP_UPDATE_NOTIFICATION) {
                    // For app-update messages the local broadcast is sent first, even when there
                    // is no message text to display afterwards.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("event_apps_state_foreground"))
                    if (notificationData.message.isNullOrEmpty()) return
                    showNotification(notificationData.message, notificationData)
                } else {
                    // A payload with no message text shows nothing here. The notification body is
                    // not used as a fallback in this branch.
                    if (notificationData.message.isNullOrEmpty()) return
                    showNotification(notificationData.message, notificationData)
                }
            } else {
                Log.e(TAG, "Failed to extract NotificationPayload from the data.")
                if (notification.isNullOrEmpty()) return
                showNotification(notification, null)
            }
        } else {
            Log.w(TAG, "Received message with no data payload.")
            if (notification.isNullOrEmpty()) return
            showNotification(notification, null)
        }
    }

    private fun extractNotificationPayload(data: Map<String, String>): NotificationPayload? {
        // toLongOrNull and toIntOrNull turn malformed numbers into null instead of throwing. For
        // example, a requestId of "abc" still produces a payload, with requestId set to null.
        return try {
            NotificationPayload(
                type = data[NotificationConstants.TYPE],
                message = data[NotificationConstants.MESSAGE],
                userImage = data[NotificationConstants.USER_IMAGE],
                coverImage = data[NotificationConstants.COVER_IMAGE],
                requestId = data[NotificationConstants.REQUEST_ID]?.toLongOrNull(),
                resultCode = data[NotificationConstants.RESULT_CODE]?.toIntOrNull(),
                actionUrl = data[NotificationConstants.ACTION_URL],
                title = data[NotificationConstants.TITLE],
                userName = data[NotificationConstants.USER_NAME]
            )
        } catch (e: Exception) {
            Log.e(TAG, "Error extracting NotificationPayload", e)
            null
        }
    }

    /**
     * Every call passes the same NOTIFICATION_ID and title, whatever the payload type.
     */
    private fun showNotification(message: String?, notificationData: NotificationPayload?) {
        // orEmpty maps a null message to an empty string. Every caller in this class has already
        // returned when the text is null or empty.
        NotificationUtils.showNotification(
            context = this,
            activityClass = SplashActivity::class.java,
            title = "Quotation Maker",
            message = message.orEmpty(),
            icon = R.drawable.ic_notification,
            notificationId = NOTIFICATION_ID,
            notificationData = notificationData
        )
    }
}
