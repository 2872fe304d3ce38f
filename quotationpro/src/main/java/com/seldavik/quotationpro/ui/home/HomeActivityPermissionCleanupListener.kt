package com.seldavik.quotationpro.ui.home

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest

/**
 * Ignores the result entirely. Its only job is to detach itself after the first callback.
 */
class HomeActivityPermissionCleanupListener(private val request: PermissionRequest) :
    PermissionRequest.Listener {

    override fun onPermissionsResult(result: List<PermissionStatus>) {
        // After the first request, we can manually remove the Listener.
        request.removeListener(this)
    }

}
