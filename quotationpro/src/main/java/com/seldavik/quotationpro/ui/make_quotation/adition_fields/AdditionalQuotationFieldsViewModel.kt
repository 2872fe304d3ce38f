/*
 * Loads cached business settings into LiveData for the additional quotation fields screen. The
 * screen calls getBusinessSettingsCache and observes businessSettingsResult, and every Resource
 * the repository flow emits replaces the previous value.
 */
package com.seldavik.quotationpro.ui.make_quotation.adition_fields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

class AdditionalQuotationFieldsViewModel @Inject constructor(private val settingsRepository: SettingsRepository): ViewModel() {

    private val _businessSettingsResult = MutableLiveData<Resource<BusinessSettings>>()
    val businessSettingsResult: LiveData<Resource<BusinessSettings>> = _businessSettingsResult
    fun getBusinessSettingsCache() {
        // The collection is tied to viewModelScope and is cancelled when the ViewModel is cleared.
        // Each call starts another collector on the same LiveData.
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache().collect {
                _businessSettingsResult.value = it
            }
        }
    }
}
