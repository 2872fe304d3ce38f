/*
 * Backs the sales-user settings screen. It loads business settings and sends updates through the
 * settings repository, and publishes each emitted resource through read-only LiveData. Switch
 * toggles are stored in a map by updateSwitchState. Callers should record toggles before calling
 * collectSwitchSettings, which turns them into form-style keys for updateSettings.
 */
package com.seldavik.quotationpro.ui.settings.sales_user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.ui.session.SessionManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class SalesUserSettingsViewModel @Inject constructor(
   private val settingsRepository: SettingsRepository,
   private val sessionManager: SessionManager
) : ViewModel() {

   private val _businessSettingsResult = MutableLiveData<Resource<BusinessSettings>>()
   val businessSettingsResult: LiveData<Resource<BusinessSettings>> get() = _businessSettingsResult

   private val _updateSettingsResult = MutableLiveData<Resource<BaseResponse<BusinessSettingsResponse>>>()
   val updateSettingsResult: LiveData<Resource<BaseResponse<BusinessSettingsResponse>>> =
      _updateSettingsResult

   /**
    * Keyed by setting name, so the last toggle for a key wins; it is never cleared here, so every
    * key toggled during this ViewModel's life goes into each payload.
    */
   private val switchSettings = mutableMapOf<String, Boolean>()

   fun fetchBusinessSettings() {
      viewModelScope.launch {
         // Each emission from the repository flow replaces the LiveData value in arrival order, so
         // observers see a loading state followed by the result.
         settingsRepository.fetchBusinessSettingsRemote().collect {
            _businessSettingsResult.value = it
         }
      }
   }

   fun updateSettings(options: HashMap<String, String>) {
      // Ignores a new request while the latest update emission is still loading; a null value,
      // meaning no update has run yet, lets the request through.
      if (updateSettingsResult.value?.status?.isLoading() == true) {
         return
      }
      viewModelScope.launch {
         settingsRepository.updateSettings(options).collect {
            _updateSettingsResult.value = it
         }
      }
   }

   fun collectSwitchSettings(groupKey: String): HashMap<String, String> {
      val payload = HashMap<String, String>()
      switchSettings.forEach { (key, isChecked) ->
         // The sales person flag always belongs to the quotation group
         val valueGroup = if (key == "isDisplaySalesPerson") {
            "quotation"
         } else {
            groupKey
         }
         // Example: key "showLogo" checked with groupKey "invoice" gives
         // settings[invoice][showLogo] = "1", while isDisplaySalesPerson always goes under
         // settings[quotation].
         payload["settings[$valueGroup][$key]"] = if (isChecked) "1" else "0"
      }

      return payload
   }

   fun updateSwitchState(key: String, isChecked: Boolean) {
      switchSettings[key] = isChecked
   }
}
