/*
 * Reads and writes the business settings, keeping the business and settings tables in step with
 * savedStateProvider. Remote fetches and updates check the server's success flag, write the
 * returned business and settings rows, and then call updateInstanceState. The cache fetch calls
 * updateInstanceState(false) without any network call. Each flow runs on the IO dispatcher and
 * reports failures through handleException.
 */
package com.seldavik.quotationpro.data.repository.settings

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.business.BusinessCategoryDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao
import com.seldavik.quotationpro.data.local.dao.region.RegionDao
import com.seldavik.quotationpro.data.local.dao.settings.SettingsDao
import com.seldavik.quotationpro.data.local.dao.state.StateDao
import com.seldavik.quotationpro.data.local.dao.subscription.SubscriptionPlanDao
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.model.local.region.RegionEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.app.AppService
import com.seldavik.quotationpro.data.remote.business.BusinessService
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.repository.SavedStateProvider
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

/**
 * The public methods share one pattern: an optional loading state, the work, then success. The
 * catch turns any upstream throw into an error, and flowOn moves all of it onto the IO dispatcher.
 */
class SettingsRepositoryImpl @Inject constructor(
    private val businessService: BusinessService,
    private val businessDao: BusinessDao,
    private val businessSettingsDao: BusinessSettingsDao,
    private val appService: AppService,
    private val cacheManager: CacheManager,
    private val settingsDao: SettingsDao,
    private val regionDao: RegionDao,
    private val stateDao: StateDao,
    private val subscriptionPlanDao: SubscriptionPlanDao,
    private val businessCategoryDao: BusinessCategoryDao,
    private val savedStateProvider: SavedStateProvider
) : SettingsRepository {

    /**
     * There is no network call here. The result of updateInstanceState(false) is the emitted
     * settings, and on failure the error falls back to App.businessSettings.
     */
    override fun fetchBusinessSettingsCache(): Flow<Resource<BusinessSettings>> = flow {
        emit(Resource.loading())
        emit(Resource.success(savedStateProvider.updateInstanceState(false)))
    }.catch {
        emit(handleException(it, App.businessSettings))
    }.flowOn(Dispatchers.IO)

    override fun fetchBusinessSettingsRemote(showLoader: Boolean): Flow<Resource<BusinessSettings>> = flow {
        // With showLoader false, no loading state is emitted, so the first emission is either the
        // success or the error.
        if (showLoader) emit(Resource.loading())
        val response = businessService.getBusinessSettings()
        if (!response.success.nullAsFalse()) {
            throw ApiErrorException(response.message, response.code, response)
        }
        // The tables are written before updateInstanceState runs, and a failed write skips the
        // success emission.
        storeBusinessSettings(response.data)
        emit(Resource.success(savedStateProvider.updateInstanceState()))
    }.catch {
        // The error carries the settings already held, so the screen keeps showing them.
        emit(handleException(it, App.businessSettings))
    }.flowOn(Dispatchers.IO)

    override fun fetchRegionListCache(): Flow<Resource<List<RegionEntity>>> = flow {
        emit(Resource.loading())
        emit(Resource.success(regionDao.getRegionData()))
    }.catch {
        // A DAO failure yields an error with no data attached.
        emit(handleException(it, null))
    }.flowOn(Dispatchers.IO)

    override fun updateSettings(options: HashMap<String, String>): Flow<Resource<BaseResponse<BusinessSettingsResponse>>> = flow {
        emit(Resource.loading())
        // options has non-null values, so it is sent as is, with no filtering.
        val response = businessService.updateBusinessSettings(options)
        if (!response.success.nullAsFalse()) {
            throw ApiErrorException(response.message, response.code, response)
        }
        storeBusinessSettings(response.data)
        // This is called for its side effect only. The result is discarded, and the emitted
        // success carries the raw response.
        savedStateProvider.updateInstanceState()
        emit(Resource.success(response))
    }.catch {
        emit(handleException(it, null))
    }.flowOn(Dispatchers.IO)

    /**
     * The server answers with the whole settings list, which replaces the stored one.
     */
    private suspend fun storeBusinessSettings(response: BusinessSettingsResponse?) {
        // Each part is written only when present, so a response with settings but no business
        // leaves the business row as it was. A null response writes nothing.
        response?.business?.let { businessDao.insertAndReplace(it) }
        response?.businessSettings?.let { businessSettingsDao.updateBusinessSettings(it) }
    }
}
