/*
 * Declares how business settings and regions are read, from cache or remote, and how settings are
 * updated, with each result delivered as a Flow of Resource values.
 */
package com.seldavik.quotationpro.data.repository.settings

import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.model.local.region.RegionEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
    fun fetchBusinessSettingsCache(): Flow<Resource<BusinessSettings>>
    fun fetchBusinessSettingsRemote(showLoader: Boolean = true): Flow<Resource<BusinessSettings>>
    fun fetchRegionListCache(): Flow<Resource<List<RegionEntity>>>
    /**
     * Takes its fields as a string-to-string map and returns the server response wrapped in
     * BaseResponse, not a BusinessSettings model.
     */
    fun updateSettings(options: HashMap<String, String>): Flow<Resource<BaseResponse<BusinessSettingsResponse>>>
}
