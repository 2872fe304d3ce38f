/*
 * Loads and updates business settings by collecting repository flows in viewModelScope and
 * republishing every emitted Resource through read-only LiveData, with fetch results and update
 * results kept on separate streams. Updates are reduced to non-null string values, and a new
 * update is skipped while the previous one still reports loading.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order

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

class PurchaseOrderSettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private val _businessSettingsResult = MutableLiveData<Resource<BusinessSettings>>()
    val businessSettingsResult: LiveData<Resource<BusinessSettings>> = _businessSettingsResult

    private val _updateSettingsResult = MutableLiveData<Resource<BaseResponse<BusinessSettingsResponse>>>()
    val updateSettingsResult: LiveData<Resource<BaseResponse<BusinessSettingsResponse>>> = _updateSettingsResult

    /**
     * Each call starts a new collection, so calling again while one is still running leaves both
     * writing to the same LiveData.
     */
    fun fetchBusinessSettings() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsRemote().collect {
                _businessSettingsResult.value = it
            }
        }
    }

    fun updateSettings(options: HashMap<String, Any?>) {
        if (updateSettingsResult.value?.status?.isLoading() == true) return // Prevent multiple loading requests

        viewModelScope.launch {
            // Null values are dropped and every other value is stringified, e.g. {tax=per_item,
            // n=5, x=null} becomes {tax=per_item, n="5"}.
            settingsRepository.updateSettings(HashMap(options.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap())).collect { result ->
                _updateSettingsResult.value = result
            }
        }
    }
}
