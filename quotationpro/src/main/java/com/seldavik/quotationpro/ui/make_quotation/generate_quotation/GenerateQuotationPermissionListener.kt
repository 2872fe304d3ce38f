/*
 * Receives a permission request's result and sends MakeQuotationActivity to quotation generation
 * or to the settings prompt. The listener then detaches itself, so it serves one result only.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest

class GenerateQuotationPermissionListener(private val request: PermissionRequest, private val activity: MakeQuotationActivity): PermissionRequest.Listener {

    override fun onPermissionsResult(result: List<PermissionStatus>) {
        // Branches are tried in order. Full grant wins first, rationale and permanent denial both
        // show the settings sheet, and any other outcome does nothing.
        when {
            result.allGranted() -> activity.handleGenerateQuotation()
            result.anyShouldShowRationale() -> activity.showOpenSettingsSheet()
            result.anyPermanentlyDenied() -> activity.showOpenSettingsSheet()
        }
        request.removeListener(this)
    }
}
