/*
 * Loads business settings from the remote repository and sends option updates back, exposing each
 * result as LiveData for the receipt settings screen. Each call launches a coroutine in
 * viewModelScope that collects a repository flow and writes every emitted Resource into the
 * matching private MutableLiveData. Observers therefore see each state in emission order.
 */
package com.seldavik.quotationpro.ui.settings.receipt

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

class ReceiptSettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private  val _businessSettingsResult = MutableLiveData<Resource<BusinessSettings>>()
    val businessSettingsResult : LiveData<Resource<BusinessSettings>>
        get() = _businessSettingsResult

    private val _updateSettingsResult = MutableLiveData<Resource<BaseResponse<BusinessSettingsResponse>>>()
    val updateSettingsResult : LiveData<Resource<BaseResponse<BusinessSettingsResponse>>>
        get() = _updateSettingsResult

    /**
     * Each call starts a new collector, so repeated calls run side by side and the latest emission
     * wins.
     */
    fun fetchBusinessSettings() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsRemote().collect {
                _businessSettingsResult.value = it
            }
        }
    }


    fun updateSettings(options: Map<String, Any?>) {
        // Ignore the request while a previous update is still loading
        if (_updateSettingsResult.value?.status?.isLoading() == true)
            return

        viewModelScope.launch {
            // Null values are dropped and the rest are stringified. For example, {"tax" to
            // "per_item", "logo" to null, "copies" to 2} becomes {"tax": "per_item", "copies":
            // "2"}.
            settingsRepository.updateSettings(HashMap(options.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap())).collect {
                _updateSettingsResult.value = it
            }
        }
    }


}
