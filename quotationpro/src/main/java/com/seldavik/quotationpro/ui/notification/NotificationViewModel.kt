/*
 * Loads notifications as soon as the view model is created. The init block launches collection of
 * the repository's notification flow in viewModelScope, which cancels it when the view model is
 * cleared. Each emitted Resource replaces the previous value in the private LiveData, which is
 * exposed read-only.
 */
package com.seldavik.quotationpro.ui.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.local.notification.NotificationEntity
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.app.AppRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val appRepository: AppRepository,
) : ViewModel() {
    private val _notificationList = MutableLiveData<Resource<List<NotificationEntity>>>()
    val notificationList: LiveData<Resource<List<NotificationEntity>>> = _notificationList

    init {
        fetchNotification()
    }

    private fun fetchNotification() {
        viewModelScope.launch {
            appRepository.getNotificationListRemote().collect {
                // Setting value directly works because viewModelScope runs on the main dispatcher,
                // and observers see only the latest state.
                _notificationList.value = it
            }
        }
    }
}
