/*
 * Nullable holder for a plan's description lines, subtitle and sample links.
 */
package com.seldavik.quotationpro.data.model.remote.subscription

data class PlanDescription(
    val lines: List<String>?,
    val subTitle: String?,
    val sampleThumbImageUrl: String?,
    val sampleUrl: String?
)
