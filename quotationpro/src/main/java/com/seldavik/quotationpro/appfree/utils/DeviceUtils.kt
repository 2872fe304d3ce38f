/*
 * Turns the main app's device-info map into the free app's Device, importing the other DeviceUtils
 * under an alias to avoid the name clash.
 */
package com.seldavik.quotationpro.appfree.utils

import android.content.Context
import com.seldavik.quotationpro.appfree.db.Device
import com.seldavik.quotationpro.utils.DeviceUtils as AppDeviceUtils

object DeviceUtils {

    /** The device as the app registers it, for the migration request. */
    suspend fun getDeviceInformation(application: Context): Device {
        val info = AppDeviceUtils.getDeviceInfoMap(application, null)
        // A missing key yields null, so the Device gets a null field instead of an error.
        return Device(
            info["token"], info["uuid"], info["platformType"], info["appName"], info["appVersion"],
            info["name"], info["model"], info["osVersion"], info["environment"]
        )
    }
}
