/*
 * Handles the result of a runtime permission request: it generates the invoice when all
 * permissions are granted and shows the settings sheet for some denials.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest

class PermissionResultListener(
    private val request: PermissionRequest,
    private val activity: MakeDeliveryNoteActivity
) : PermissionRequest.Listener {


    override fun onPermissionsResult(result: List<PermissionStatus>) {
        if (result.allGranted()) {
            activity.handleGenerateInvoice()
        } else if (result.anyShouldShowRationale()) {
            activity.showOpenSettingsSheet()
        } else if (result.anyPermanentlyDenied()) {
            activity.showOpenSettingsSheet()
        }

        // Detaches itself after one result.
        request.removeListener(this)

    }
}
