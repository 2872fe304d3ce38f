/*
 * Exposes fetched business settings and save results as two LiveData streams for the custom
 * settings screen. Each call launches a coroutine in viewModelScope that collects a repository
 * flow and stores every emitted Resource, so observers see each status in turn.
 */
package com.seldavik.quotationpro.ui.settings.custom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CustomSettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
) : ViewModel() {

    private val _businessSettingsResult = MutableLiveData<Resource<BusinessSettings>>()
    val businessSettingsResult: LiveData<Resource<BusinessSettings>>
        get() = _businessSettingsResult

    private val _updateSettingsResult = MutableLiveData<Resource<BaseResponse<BusinessSettingsResponse>>>()
    val updateSettingsResult: LiveData<Resource<BaseResponse<BusinessSettingsResponse>>>
        get() = _updateSettingsResult

    fun fetchBusinessSettings() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsRemote().collect {
                // viewModelScope runs on the main dispatcher, so value is assigned directly rather
                // than posted.
                _businessSettingsResult.value = it
            }
        }
    }

    fun updateSettings(options: HashMap<String, String?>) {
        // Ignores Save while the previous save still reports loading, so repeated taps send one
        // request; fetching has no such guard.
        if (true == updateSettingsResult.value?.status?.isLoading()) { return }
        viewModelScope.launch {
            // Entries with null values are removed before sending, so an unmapped display choice
            // is not sent.
            settingsRepository.updateSettings(HashMap(options.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())).collect {
                _updateSettingsResult.value = it
            }
        }
    }
}
