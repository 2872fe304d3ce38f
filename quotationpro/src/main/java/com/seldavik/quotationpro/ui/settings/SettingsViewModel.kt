/*
 * Holds the settings screen's state. Each fetch or update call launches a coroutine in
 * viewModelScope that collects a repository Flow and writes every emitted Resource into a private
 * MutableLiveData. Screens observe that data through read-only getters. A cached boolean about the
 * header/footer template settings is read once at construction, and it is written back through
 * CacheManager under the same string key. Repeated calls reuse the same LiveData, so observers see
 * only the latest emission.
 */
package com.seldavik.quotationpro.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.model.local.region.RegionEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.data.repository.subscription.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val cacheManager: CacheManager
) : ViewModel() {

    private val _businessSettingsResult: MutableLiveData<Resource<BusinessSettings>> =
        MutableLiveData()
    private val _updateSettingsResult: MutableLiveData<Resource<BaseResponse<BusinessSettingsResponse>>> =
        MutableLiveData()
    private val _regionCacheResult: MutableLiveData<Resource<List<RegionEntity>>> =
        MutableLiveData()
    private val _activeSubscriptionDetailResult: MutableLiveData<Resource<AuthUserEntity>> =
        MutableLiveData()

    // Whether the user has opened the header/footer template settings, loaded from the cache
    private val _isHeaderFooterOpened = MutableLiveData<Boolean>()
    val isHeaderFooterOpened: LiveData<Boolean> get() = _isHeaderFooterOpened

    val activeSubscriptionDetailResult: LiveData<Resource<AuthUserEntity>>
        get() = _activeSubscriptionDetailResult

    val businessSettingsResult: LiveData<Resource<BusinessSettings>>
        get() = _businessSettingsResult

    val updateSettingsResult: LiveData<Resource<BaseResponse<BusinessSettingsResponse>>>
        get() = _updateSettingsResult

    val regionCacheResult: LiveData<Resource<List<RegionEntity>>>
        get() = _regionCacheResult

    init {
        fetchHeaderFooterOpened()
    }

    private fun fetchHeaderFooterOpened() {
        viewModelScope.launch {
            val listener = cacheManager.readValue("com.seldavik.quotationpro.IS_HEADER_FOOTER_TEMPLATE_SETTINGS_OPENED", false)
            // postValue is used here, unlike the collectors below. The value is read only from
            // init, so later setHeaderFooterOpened calls show up in isHeaderFooterOpened only
            // after a new ViewModel reads the cache again.
            _isHeaderFooterOpened.postValue(listener)
        }
    }

    fun setHeaderFooterOpened(isOpened: Boolean) {
        viewModelScope.launch {
            // The key must match the one in fetchHeaderFooterOpened. Only the cache is written
            // here, and _isHeaderFooterOpened keeps its old value.
            cacheManager.storeValue("com.seldavik.quotationpro.IS_HEADER_FOOTER_TEMPLATE_SETTINGS_OPENED", isOpened)
        }
    }

    fun fetchBusinessSettings() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsRemote().collect {
                // Assigning value directly works because collection runs in viewModelScope on the
                // main thread. Each emission replaces the previous one.
                _businessSettingsResult.value = it
            }
        }
    }

    fun updateSettings(options: Map<String, Any?>) {
        // The call is dropped while the last emitted update still reports loading, so repeated
        // calls do not start overlapping requests. A null value, meaning no update yet, or any
        // other status lets the call through.
        if (_updateSettingsResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            // Null values are removed and the rest are turned into strings. For example,
            // mapOf("rate" to 5, "note" to null) becomes a HashMap of {rate="5"}.
            settingsRepository.updateSettings(HashMap(options.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap())).collect {
                _updateSettingsResult.value = it
            }
        }
    }

    fun fetchRegionList() {
        viewModelScope.launch {
            // The regions come from the repository's cache flow, and each emission overwrites
            // regionCacheResult.
            settingsRepository.fetchRegionListCache().collect {
                _regionCacheResult.value = it
            }
        }
    }
}
