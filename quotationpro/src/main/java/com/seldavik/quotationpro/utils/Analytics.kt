/*
 * Sends an analytics event through the instance App holds, skipping it when that is null and
 * logging any exception.
 */
package com.seldavik.quotationpro.utils

import android.os.Bundle
import android.util.Log
import com.seldavik.quotationpro.App

object Analytics {
    fun sendEvent(eventName: String, params: Bundle) {
        try {
            App.analyticsInstance?.logEvent(eventName, params)
        } catch (e: Exception) {
            Log.e("Analytics", "Failed to send event: $eventName", e)
        }
    }
}
