/*
 * Fetches business settings and sends setting updates through the repository, exposing each result
 * as read-only LiveData. Each call launches a coroutine in viewModelScope that collects a
 * repository flow and writes every emitted Resource to the matching private field.
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.launch

class ProformaInvoiceSettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private val _businessSettingsResult = MutableLiveData<Resource<BusinessSettings>>()
    val businessSettingsResult: LiveData<Resource<BusinessSettings>> get() = _businessSettingsResult

    private val _updateSettingsResult = MutableLiveData<Resource<BaseResponse<BusinessSettingsResponse>>>()
    val updateSettingsResult: LiveData<Resource<BaseResponse<BusinessSettingsResponse>>> get() = _updateSettingsResult

    /**
     * Each call starts a new collection, and nothing here cancels an earlier one.
     */
    fun fetchBusinessSettings() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsRemote().collect{
                _businessSettingsResult.value = it
            }
        }
    }

    fun updateSettings(options: HashMap<String, String?>) {

        // Ignores the call while the last update result still reports loading, so a second call
        // during a pending update sends nothing.
        val status = updateSettingsResult.value?.status
        if (status != null && status.isLoading()) return

        viewModelScope.launch {
            // Drops entries with null values before sending, so {"a" to "x", "b" to null} becomes
            // {"a" to "x"}.
            settingsRepository.updateSettings(HashMap(options.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())).collect{
                _updateSettingsResult.value = it
            }
        }

    }

}
