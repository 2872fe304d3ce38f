package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest

class PurchaseOrderPermissionListener(
    private val request: PermissionRequest,
    private val activity: MakePurchaseOrderActivity
) :
    PermissionRequest.Listener {
    /**
     * Rationale and permanent denial both lead to the settings sheet. A result matching none of
     * the three checks shows nothing.
     */
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        if (result.allGranted()) {
            activity.handleGeneratePurchaseOrder()
        } else if (result.anyShouldShowRationale()) {
            activity.showOpenSettingsSheet()
        } else if (result.anyPermanentlyDenied()) {
            activity.showOpenSettingsSheet()
        }

        // The listener detaches after one result, so a later request needs a new listener
        // registered.
        request.removeListener(this)
    }
}
