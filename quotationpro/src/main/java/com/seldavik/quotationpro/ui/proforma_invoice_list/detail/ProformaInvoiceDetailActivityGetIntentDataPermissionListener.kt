/*
 * Handles one result of a permission request for the proforma invoice detail screen. Full grant
 * shows progress and asks the view model for the cached PDF. Rationale or permanent denial shows
 * the permission layout and the settings sheet.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.detail

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class ProformaInvoiceDetailActivityGetIntentDataPermissionListener(
    private val request: PermissionRequest,
    private val activity: ProformaInvoiceDetailActivity,
    private val pdfName: String,
    private val invoiceId: Long?
) : PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        when {
            result.allGranted() -> {
                activity.binding.progressBar.visible()
                activity.binding.llPermission.gone()
                // With a null invoiceId the progress bar stays visible and no PDF is requested.
                invoiceId?.let { activity.viewModel.getPdfFromCacheStorage(pdfName, it) }
            }

            // This branch and the next are identical. Only the first matching branch runs. A plain
            // denial matching neither changes nothing.
            result.anyShouldShowRationale() -> {
                activity.binding.progressBar.gone()
                activity.binding.addFab.gone()
                activity.binding.llPermission.visible()
                activity.showOpenSettingsSheet()
            }

            result.anyPermanentlyDenied() -> {
                activity.binding.progressBar.gone()
                activity.binding.addFab.gone()
                activity.binding.llPermission.visible()
                activity.showOpenSettingsSheet()
            }

        }
        // Runs after any branch, or none, so each registration handles one result.
        request.removeListener(this)
    }
}
