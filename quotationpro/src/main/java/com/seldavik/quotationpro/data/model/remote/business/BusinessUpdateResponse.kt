/*
 * Gson target for a reply carrying a business, its settings and its stats as local entity types.
 */
package com.seldavik.quotationpro.data.model.remote.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessSettingEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessStatsEntity

/**
 * Plain class, so instances compare by reference; a missing JSON key leaves its field null.
 */
class BusinessUpdateResponse (
    @Expose @SerializedName("business") val business: BusinessEntity?,
    @Expose @SerializedName("businessSettings") val businessSettings: List<BusinessSettingEntity>?,
    @Expose @SerializedName("businessStats")  var businessStats: BusinessStatsEntity?,
)
