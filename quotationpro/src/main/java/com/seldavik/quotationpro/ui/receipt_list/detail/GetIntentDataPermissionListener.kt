/*
 * Handles the result of a permission request for the receipt detail screen. When every permission
 * is granted it shows the progress bar, hides the permission panel and asks the activity's invoice
 * view model for the cached PDF named pdfName for invoiceId. Otherwise it hides the progress bar
 * and the add button, shows the permission panel and opens the settings sheet.
 */
package com.seldavik.quotationpro.ui.receipt_list.detail

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class GetIntentDataPermissionListener(
    private val request: PermissionRequest,
    private val activity: ReceiptDetailActivity,
    private val pdfName: String,
    private val invoiceId: Long
) :
    PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        if (result.allGranted()) {
            activity.binding.progressBar.visible()
            activity.binding.llPermission.gone()

            activity.invoiceViewModel.getPdfFromCacheStorage(pdfName, invoiceId)
        } else if (result.anyShouldShowRationale()) {
            activity.binding.progressBar.gone()
            activity.binding.addFab.gone()
            activity.binding.llPermission.visible()

            // The rationale branch and the permanently denied branch below do exactly the same UI
            // work, so both cases end at the settings sheet.
            activity.showOpenSettingsSheet()
        } else if (result.anyPermanentlyDenied()) {
            activity.binding.progressBar.gone()
            activity.binding.addFab.gone()
            activity.binding.llPermission.visible()

            activity.showOpenSettingsSheet()
        }
        // This runs after every branch, even when no branch matched, so the listener acts on one
        // result only.
        request.removeListener(this)
    }
}
