/*
 * Loads and saves business settings through SettingsRepository and exposes each outcome as
 * LiveData for the screen to observe. Fetching streams every emitted Resource into
 * businessSettingsResult. Saving converts an option map to strings, sends it and streams the
 * results into updateSettingsResult, whose last status also gates new saves.
 */
package com.seldavik.quotationpro.ui.settings.delivery_note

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

class DeliveryNoteSettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository
): ViewModel() {

    private val _businessSettingsResult = MutableLiveData<Resource<BusinessSettings>>()
    val businessSettingsResult: LiveData<Resource<BusinessSettings>> = _businessSettingsResult

    private val _updateSettingsResult = MutableLiveData<Resource<BaseResponse<BusinessSettingsResponse>>>()
    val updateSettingsResult: LiveData<Resource<BaseResponse<BusinessSettingsResponse>>> = _updateSettingsResult

    fun fetchBusinessSettings() {
        viewModelScope.launch {
            // Each call starts a new collection, and every emission replaces the LiveData value.
            settingsRepository.fetchBusinessSettingsRemote().collect {
                _businessSettingsResult.value = it
            }
        }
    }

    fun updateSettings(options: Map<String, Any?>) {
        //return if the previous network call is still running
        // avoids flooding the server with multiple network requests for updating settings...
        if (updateSettingsResult.value?.status?.isLoading() == true) return

        viewModelScope.launch {
            // Null values are dropped and the rest are stringified; for example {"tax" to 18f,
            // "prefix" to null} becomes {"tax"="18.0"}.
            settingsRepository.updateSettings(HashMap(options.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap())).collect {
                _updateSettingsResult.value = it
            }
        }
    }
}
