/*
 * Keeps the onboarding-completed flag in CacheManager and exposes the screen the launcher should
 * show as startDestination. It starts at the onboarding route and switches to the environment
 * route when the stored flag reads as true or when true is saved.
 */
package com.seldavik.quotationpro.ui.launcher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.datastore.CacheManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Step 1 - On Boarding Screen.
 * Presenting Welcome Screen on First Launch and then, Getting Started page.
 */
class OnBoardingViewModel @Inject constructor(
    private val cacheManager: CacheManager
) : ViewModel() {

    private val _startDestination: MutableLiveData<String> = MutableLiveData(WelcomeScreen.ONBOARDING_SCREEN.route)
    val startDestination = _startDestination as LiveData<String>

    fun saveOnBoardingState(completed: Boolean) {
        viewModelScope.launch {
            cacheManager.storeValue("com.seldavik.quotationpro.ON_BOARDING_COMPLETED", completed).also {
                // Saving false stores the flag but leaves the destination unchanged.
                if(completed) _startDestination.value = WelcomeScreen.ENVIRONMENT_SCREEN.route
            }
        }
    }

    fun readOnBoardingState() = viewModelScope.launch {
        val completed = cacheManager.readValue("com.seldavik.quotationpro.ON_BOARDING_COMPLETED", false)
        // Compared with true so that a null read counts as not completed.
        if (completed == true) {
            _startDestination.value = WelcomeScreen.ENVIRONMENT_SCREEN.route
        } else {
            _startDestination.value = WelcomeScreen.ONBOARDING_SCREEN.route
        }
    }
}
