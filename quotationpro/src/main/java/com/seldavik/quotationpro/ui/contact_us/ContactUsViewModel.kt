/*
 * Fetches app settings for the contact screen. fetchAppSettings collects the repository's flow in
 * viewModelScope, so collection stops when the view model is cleared, and posts each Resource to
 * the LiveData the activity observes.
 */
package com.seldavik.quotationpro.ui.contact_us

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.app.AppRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class ContactUsViewModel @Inject constructor(
    private val appRepository: AppRepository
) : ViewModel() {
    internal val _appSettingsResult = MutableLiveData<Resource<Map<String, String>>>()
    val appSettingsResult: LiveData<Resource<Map<String, String>>> = _appSettingsResult

    fun fetchAppSettings() {
        viewModelScope.launch {
            appRepository.fetchAppSettingsRemote().collect {
                // postValue can drop an earlier value that was posted before the main thread ran.
                _appSettingsResult.postValue(it)
            }
        }
    }
}
