/*
 * Handles the outcome of a permission request. If all permissions are granted, generation
 * proceeds. If any needs a rationale or is permanently denied, the settings sheet opens. Otherwise
 * nothing happens. The listener then removes itself from the request.
 */
package com.seldavik.quotationpro.ui.make_receipt.generate

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest

internal class MakeReceiptPermissionListener(val request: PermissionRequest, val activity: MakeReceiptActivity): PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        when {
            result.allGranted() -> activity.handleGenerateInvoice(
            )

            result.anyShouldShowRationale() -> activity.showOpenSettingsSheet()

            result.anyPermanentlyDenied() -> activity.showOpenSettingsSheet()
        }
        request.removeListener(this)
    }
}
