package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest

class PermissionResultListener(
    private val request: PermissionRequest,
    private val activity: MakeProformaInvoiceActivity
): PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {

        // The first matching branch wins. A denial with no rationale that is not permanent matches
        // no branch, so nothing is shown.
        when {
            result.allGranted() -> {
                activity.handleGenerateInvoice()
            }
            result.anyShouldShowRationale() -> {
                // Some permissions have been denied.
                activity.showOpenSettingsSheet()
            }
            result.anyPermanentlyDenied() -> {
                // Some permissions have been permanently denied.
                // Open the app settings and let the user change his decision.
                activity.showOpenSettingsSheet()
            }
        }
        // Detaches after one result so that a later send on the same request does not run this
        // again.
        request.removeListener(this)
    }
}
