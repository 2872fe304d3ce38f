/*
 * Keeps the app-settings fetch for VideoActivity alive across the screen's recreation.
 * fetchAppSettings collects the repository flow in viewModelScope and publishes each emitted
 * Resource to appSettingsResult.
 */
package com.seldavik.quotationpro.ui.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.app.AppRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class VideoViewModel @Inject constructor(private val appRepository: AppRepository) : ViewModel() {
    private val _appSettingsResult = MutableLiveData<Resource<Map<String, String?>>>()
    val appSettingsResult: LiveData<Resource<Map<String, String?>>> = _appSettingsResult

    fun fetchAppSettings() {
        viewModelScope.launch {
            appRepository.fetchAppSettingsRemote().collect {
                // Each emission replaces the previous value; setting it directly relies on
                // viewModelScope running on the main thread.
                _appSettingsResult.value = it
            }
        }
    }
}
