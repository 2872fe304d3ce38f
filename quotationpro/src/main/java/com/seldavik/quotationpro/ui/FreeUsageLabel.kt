/*
 * Sealed label variants handed to a text provider; each holds a feature and optional usage
 * context, and SubHeader adds an ad flag.
 */
package com.seldavik.quotationpro.ui

sealed class FreeUsageLabel {

    data class SubHeader(val feature: String, val usageContext: String?, val isAd: Boolean) : FreeUsageLabel()

    data class SubscriptionSubtitle(val feature: String, val usageContext: String?) : FreeUsageLabel()

    data class WatchVideoSubtitle(val feature: String, val usageContext: String?) : FreeUsageLabel()
}
