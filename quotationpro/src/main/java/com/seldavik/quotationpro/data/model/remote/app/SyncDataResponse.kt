/*
 * Gson-mapped sync reply that decodes settings, regions, states and business categories straight
 * into local entity types, so no separate mapping class sits between the response and those
 * entities.
 */
package com.seldavik.quotationpro.data.model.remote.app

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity
import com.seldavik.quotationpro.data.model.local.region.RegionEntity
import com.seldavik.quotationpro.data.model.local.settings.SettingsEntity
import com.seldavik.quotationpro.data.model.local.state.StateEntity

/**
 * Every list is nullable because Gson leaves a field null when its JSON key is absent, so callers
 * must null-check each list before using it.
 */
data class SyncDataResponse(
    @SerializedName("appSettings")
    @Expose
    val appSettings: List<SettingsEntity>?,
    @SerializedName("regionList")
    @Expose
    val regionList: List<RegionEntity>?,
    @SerializedName("stateList")
    @Expose
    val stateList: List<StateEntity>?,
    @SerializedName("businessCategoryList")
    @Expose
    val businessCategoryList: List<BusinessCategoryEntity>?
)
