/*
 * Loads business settings from the remote repository and sends updated settings back. Each step of
 * both flows is exposed as Resource values in read-only LiveData that the settings screen
 * observes. Each call launches a coroutine in viewModelScope that collects the repository flow and
 * writes every emission to its private MutableLiveData, so observers see intermediate states as
 * well as the final result.
 */
package com.seldavik.quotationpro.ui.settings.invoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class InvoiceSettingsViewModel @Inject constructor(private val settingsRepository: SettingsRepository): ViewModel() {
    private val _businessSettingsResult = MutableLiveData<Resource<BusinessSettings>>()
    val businessSettingsResult: LiveData<Resource<BusinessSettings>> = _businessSettingsResult
    private val _updateSettingsResult = MutableLiveData<Resource<BaseResponse<BusinessSettingsResponse>>>()
    val updateSettingsResult: LiveData<Resource<BaseResponse<BusinessSettingsResponse>>> = _updateSettingsResult
    
    /**
     * There is no loading guard here, so a second call starts another collection that writes to
     * the same LiveData.
     */
    fun fetchBusinessSettings() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsRemote().collect {
                _businessSettingsResult.value = it
            }
        }
    }

    fun updateSettings(options: Map<String, Any?>) {
        // Drops the call while the last emitted update still reports loading, so a repeated tap
        // sends only one request.
        if (updateSettingsResult.value?.status?.isLoading() == true)
            return

        viewModelScope.launch {
            // Null values are dropped and the rest are converted with toString, so a=1, b=null
            // becomes {a="1"}.
            settingsRepository.updateSettings(HashMap(options.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap())).collect {
                _updateSettingsResult.value = it
            }
        }
    }
}
