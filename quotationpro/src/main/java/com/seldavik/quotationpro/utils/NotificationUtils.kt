/*
 * Posts local notifications that open a given activity with the payload fields attached as extras,
 * and subscribes the device to FCM topics or removes it. showNotification first makes sure the
 * channel exists on Android O and above. It then has buildNotification choose a sound and attach a
 * PendingIntent from buildContentIntent, and posts the result under notificationId. Channel
 * creation and the builder both use NOTIFICATION_CHANNEL_ID, so a notification lands in the
 * channel created here.
 */
package com.seldavik.quotationpro.utils

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.service.NotificationPayload

object NotificationUtils {

    fun showNotification(
        context: Context,
        activityClass: Class<out Activity>,
        title: String,
        message: String,
        @DrawableRes icon: Int,
        notificationId: Int,
        notificationData: NotificationPayload?,
        soundFileName: String? = null
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O on. Below that, NotificationCompat ignores the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannelIfNotExist(context, notificationManager)
        }

        val notification = buildNotification(
            context,
            activityClass,
            title,
            message,
            icon,
            notificationData,
            soundFileName
        )
        // Posting again with the same notificationId replaces the notification already shown under
        // that id.
        notificationManager.notify(notificationId, notification)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannelIfNotExist(
        context: Context,
        notificationManager: NotificationManager
    ) {
        // The channel is created only once. Its importance, lights and badge settings apply only
        // when it is first created.
        if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                "Quotation Maker",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                enableLights(true)
                lightColor = Color.BLUE
                setShowBadge(true)
                // Public visibility shows the full content on the lock screen.
                lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun buildNotification(
        context: Context,
        activityClass: Class<out Activity>,
        title: String,
        message: String,
        @DrawableRes smallIcon: Int,
        customPayload: NotificationPayload?,
        audioSettingTone: String? = null
    ): android.app.Notification {
        // A tone of "alert_sound" is in soundMap and becomes an android.resource URI built from
        // the raw resource id. A null or unknown tone such as "beep" uses the default notification
        // sound. From Android O on the channel decides the sound, so setSound matters only on
        // older versions.
        val soundUri = if (audioSettingTone != null && isSoundFileAvailable(audioSettingTone)) {
            Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" + soundMap.getValue(audioSettingTone)
            )
        } else {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }

        // setAutoCancel removes the notification once the user taps it.
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(
                buildContentIntent(
                    context,
                    activityClass,
                    message,
                    customPayload
                )
            )
        return builder.build()
    }

    private fun isSoundFileAvailable(audioSettingTone: String): Boolean {
        return soundMap.containsKey(audioSettingTone)
    }

    /**
     * Keys are the tone names callers may pass as soundFileName. Any other name falls back to the
     * default sound.
     */
    private val soundMap = mapOf(
        "custom_sound" to R.raw.custom_sound,
        "alert_sound" to R.raw.custom_sound,
    )

    private fun buildContentIntent(
        context: Context,
        activityClass: Class<out Activity>,
        message: String,
        notificationData: NotificationPayload?
    ): PendingIntent {
        val intent = Intent(context, activityClass).apply {
            // This extra is set again below. The later putExtra wins, so the payload's message
            // replaces the argument when the payload has one.
            putExtra("message", message)
            putExtra("type", notificationData?.type)
            putExtra("resultCode", notificationData?.resultCode)
            putExtra("userImage", notificationData?.userImage)
            putExtra("requestId", notificationData?.requestId)
            putExtra("userName", notificationData?.userName)
            putExtra("title", notificationData?.title)
            putExtra("message", notificationData?.message ?: message)
            putExtra("actionUrl", notificationData?.actionUrl)
            putExtra("coverImage", notificationData?.coverImage)
            // CLEAR_TOP closes any activities above an existing instance of the target activity
            // instead of stacking a new copy over them.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // Android 12 and above require the PendingIntent to state its mutability, so FLAG_MUTABLE
        // is added only there.
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // Each notification gets its own request code, so its extras do not replace those of
        // earlier notifications still showing.
        return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, pendingFlags)

    }

    /**
     * Subscribes the device to the given FCM [fcmTopicName].
     */
    fun subscribeNotification(fcmTopicName: String = "safex-all-users") {
        // The returned Task is not observed, so this returns before the subscription completes.
        FirebaseMessaging.getInstance().subscribeToTopic(fcmTopicName)
    }

    /**
     * Unsubscribes the device from the given FCM [fcmTopicName].
     */
    fun unsubscribeNotification(fcmTopicName: String = "safex-all-users") {
        // The result is not observed here either, so the call returns before the device is
        // actually removed from the topic.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(fcmTopicName)
    }
}
