/*
 * Handles the result of a contact permission request. If a permission was granted and
 * write-contact access is confirmed, it inserts the support contacts and reports to homeViewModel
 * whether the primary insert worked. If access was denied but not permanently, it reports false.
 * The listener removes itself from the request after handling one result.
 */
package com.seldavik.quotationpro.ui.home

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.anyDenied
import com.fondesa.kpermissions.anyGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.ContactUtils

class HomeActivityPermissionResultListener(
    private val request: PermissionRequest,
    private val activity: HomeActivity
) : PermissionRequest.Listener {

    override fun onPermissionsResult(result: List<PermissionStatus>) {
        // All three conditions must hold. The null check on seldaVikContactNumber is what the !!
        // below depends on.
        if (
            result.anyGranted()
            && ContactUtils.checkWriteContactPermission(activity)
            && CommonUtils.seldaVikContactNumber != null
        ) {
            val isSeldaVikAdded =
                ContactUtils.insertContact(
                    activity.contentResolver,
                    "Quotation Maker Support",
                    CommonUtils.seldaVikContactNumber!!
                )

            // The secondary number is inserted only when it is non-empty. Its insert result has no
            // effect on what gets reported.
            if (!CommonUtils.seldaVikSecondaryContactNumber.isNullOrEmpty()) {
                ContactUtils.insertContact(
                    activity.contentResolver,
                    "Quotation Maker",
                    CommonUtils.seldaVikSecondaryContactNumber!!
                )
            }

            // Only the primary insert sets the flag. The userId is read from the current session
            // state and may be null if no session data is loaded.
            if (isSeldaVikAdded) {
                activity.homeViewModel.allowContactPermission(
                    activity.sessionManager.sessionState.value?.data?.userId,
                    true
                )
            } else
                activity.homeViewModel.allowContactPermission(
                    activity.sessionManager.sessionState.value?.data?.userId,
                    false
                )
        }

        // If any permission is permanently denied and none is granted, neither block runs and
        // nothing is reported.
        if (
            !result.anyPermanentlyDenied()
            && result.anyDenied()
            && !ContactUtils.checkWriteContactPermission(activity)
        ) {
            activity.homeViewModel.allowContactPermission(
                activity.sessionManager.sessionState.value?.data?.userId,
                false
            )
        }

        // After the first request, we can manually remove the Listener.
        request.removeListener(this)
    }

}
