/*
 * Holds the channel id used both to create and to post notifications.
 */
@file:JvmName("NotificationUtilsKt")

package com.seldavik.quotationpro.utils

const val NOTIFICATION_CHANNEL_ID = "com.seldavik.quotationmaker.channel"
