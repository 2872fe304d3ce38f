/*
 * Sets one analytics user property on the app-wide instance. The call is skipped when
 * App.analyticsInstance is null, and any Exception is logged, not rethrown.
 */
package com.seldavik.quotationpro.utils

import android.util.Log
import com.seldavik.quotationpro.App

object AnalyticsUtils {
    fun setAnalyticsUserProperty(propertyName: String, propertyValue: String) {
        try {
            App.analyticsInstance?.setUserProperty(propertyName, propertyValue)
        } catch (e: Exception) {
            Log.e("Analytics", "Failed to set user property: $propertyName", e)
        }
    }
}
