/*
 * Gson maps a JSON object whose "notificationList" array holds notification records into these
 * classes, and toNotificationEntity turns each record into a local NotificationEntity. Text fields
 * are copied unchanged, while the three timestamp strings become epoch milliseconds.
 */
package com.seldavik.quotationpro.data.model.remote.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.notification.NotificationEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

/**
 * notificationList is nullable, so callers must handle a null list as well as an empty one.
 */
data class NotificationResponse(

    @Expose
    @SerializedName("notificationList")
    val notificationList: List<NotificationData>?

) {
    /**
     * Gson does not enforce Kotlin nullability, so a record with no id arrives as 0 rather than
     * failing to parse.
     */
    data class NotificationData(
        @Expose
        @SerializedName("id")
        val id: Long,

        @Expose
        @SerializedName("fromUserId")
        val fromUserId: Long?,

        @Expose
        @SerializedName("toUserId")
        val toUserId: Long?,

        @Expose
        @SerializedName("fcmTopic")
        val fcmTopic: String?,

        @Expose
        @SerializedName("type")
        val type: String?,

        @Expose
        @SerializedName("message")
        val message: String?,

        @Expose
        @SerializedName("jsonData")
        val jsonData: String?,

        @Expose
        @SerializedName("createdAt")
        val createdAt: String?,

        @Expose
        @SerializedName("updatedAt")
        val updatedAt: String?,

        @Expose
        @SerializedName("deletedAt")
        val deletedAt: String?,
    ) {
        /**
         * Each timestamp string goes through DateTimeUtils.formatDate, and .time gives its epoch
         * milliseconds; a null string, or a null result from formatDate, stores null.
         */
        fun toNotificationEntity() = NotificationEntity(
            id = id,
            fromUserId = fromUserId,
            toUserId = toUserId,
            fcmTopic = fcmTopic,
            type = type,
            message = message,
            jsonData = jsonData,
            createdAt = createdAt?.let { DateTimeUtils.formatDate(it) }?.time,
            updatedAt = updatedAt?.let { DateTimeUtils.formatDate(it) }?.time,
            deletedAt = deletedAt?.let { DateTimeUtils.formatDate(it) }?.time,
        )
    }
}
