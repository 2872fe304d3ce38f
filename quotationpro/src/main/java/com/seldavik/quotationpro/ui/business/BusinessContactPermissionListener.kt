/*
 * Reacts to a contact permission result. When any permission is granted, write-contact access is
 * confirmed and a primary number exists, it inserts a support contact, adds a second contact if a
 * secondary number is set, and reports to the view model whether the first insert succeeded. When
 * permissions are denied but none permanently, and write access is still missing, it reports
 * false. The listener then removes itself, so it handles only one result.
 */
package com.seldavik.quotationpro.ui.business

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.anyDenied
import com.fondesa.kpermissions.anyGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.ContactUtils

class BusinessContactPermissionListener(
    private val request: PermissionRequest,
    private val activity: BusinessInfoActivity
) : PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        if (result.anyGranted() && ContactUtils.checkWriteContactPermission(activity)) {
            if (CommonUtils.seldaVikContactNumber != null) {
                // This Boolean shadows the permission list. Only the first insert's outcome
                // decides the value sent to the view model; the secondary insert's result is not
                // used.
                val result = ContactUtils.insertContact(
                    contentResolver = activity.contentResolver,
                    name = "Quotation Maker Support",
                    phoneNumber = CommonUtils.seldaVikContactNumber.toString()
                )
                if (!CommonUtils.seldaVikSecondaryContactNumber.isNullOrEmpty())
                    ContactUtils.insertContact(
                        contentResolver = activity.contentResolver,
                        name = "Quotation Maker",
                        phoneNumber = CommonUtils.seldaVikSecondaryContactNumber.toString()
                    )
                if (result)
                    activity.businessViewModel.allowContactPermission(
                        activity.sessionManager.sessionState.value?.data?.userId,
                        true
                    )
                else
                    activity.businessViewModel.allowContactPermission(
                        activity.sessionManager.sessionState.value?.data?.userId, false
                    )
            }

        }

        // This runs whether or not the block above ran. If the block above ran, write access was
        // confirmed, so the check below skips a false report. Permanently denied results report
        // nothing.
        if (!result.anyPermanentlyDenied()) {
            if (result.anyDenied()) {
                if (!ContactUtils.checkWriteContactPermission(activity)) {
                    activity.businessViewModel.allowContactPermission(
                        activity.sessionManager.sessionState.value?.data?.userId,
                        false
                    )
                }
            }
        }
        // Detaching here makes this instance handle a single response.
        request.removeListener(this)
    }
}
