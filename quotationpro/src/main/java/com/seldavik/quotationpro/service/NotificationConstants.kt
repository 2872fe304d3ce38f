/*
 * Key names that PushListenerService looks up in an incoming push message's data map to build a
 * NotificationPayload.
 */
package com.seldavik.quotationpro.service

object NotificationConstants {
    const val TYPE = "type"
    const val MESSAGE = "message"
    const val USER_IMAGE = "userImage"
    const val COVER_IMAGE = "coverImage"
    const val REQUEST_ID = "requestId"
    const val RESULT_CODE = "resultCode"
    const val ACTION_URL = "actionUrl"
    const val USER_NAME = "userName"
    const val TITLE = "title"
}
