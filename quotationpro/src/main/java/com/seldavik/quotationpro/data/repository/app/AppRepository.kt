/*
 * Declares app-level data calls for device registration, notifications, app settings and states.
 * Each returns a Flow of Resource values that the caller collects.
 */
package com.seldavik.quotationpro.data.repository.app

import com.seldavik.quotationpro.data.model.local.notification.NotificationEntity
import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.app.DeviceRegistration
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.Flow

interface AppRepository {

    fun registerDevice(): Flow<Resource<BaseResponse<DeviceRegistration>>>

    fun getNotificationListRemote(): Flow<Resource<List<NotificationEntity>>>

    /**
     * Settings arrive as a map from string keys to string values.
     */
    fun fetchAppSettingsRemote(): Flow<Resource<Map<String, String>>>

    fun fetchStateListCache(): Flow<Resource<List<StateEntity>>>
}
