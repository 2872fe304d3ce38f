/*
 * Detaches itself from the permission request on the first result and ignores the statuses.
 */
package com.seldavik.quotationpro.ui.business

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest

class BusinessPermissionCleanupListener(
    private val request: PermissionRequest,
) : PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        request.removeListener(this)
    }
}
