package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest

class MakeInvoiceActivityPermissionListener(
    private val request: PermissionRequest,
    private val activity: MakeInvoiceActivity
) :
    PermissionRequest.Listener {

    /**
     * A full grant starts invoice generation. A rationale or a permanent denial both open the
     * settings sheet. Any other result does nothing.
     */
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        when {
            result.allGranted() -> activity.handleGenerateInvoice()

            result.anyShouldShowRationale() -> activity.showOpenSettingsSheet()

            // Do the same thing when the permission is permanently denied.
            result.anyPermanentlyDenied() -> activity.showOpenSettingsSheet()
        }

        // Remove the added listener once the result is handled.
        request.removeListener(this)
    }
}
