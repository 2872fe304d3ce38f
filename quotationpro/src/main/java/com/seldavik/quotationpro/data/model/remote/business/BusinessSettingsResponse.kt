/*
 * Gson maps a JSON reply's business object and settings array straight onto the local entity
 * types; an absent key leaves its field null.
 */
package com.seldavik.quotationpro.data.model.remote.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessSettingEntity

data class BusinessSettingsResponse (
    @Expose @SerializedName("business") var business: BusinessEntity?,
    @Expose @SerializedName("businessSettings") val businessSettings: List<BusinessSettingEntity>?,
)
