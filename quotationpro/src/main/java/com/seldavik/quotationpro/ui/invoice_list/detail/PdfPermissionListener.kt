/*
 * Handles the permission result that gates fetching an invoice PDF through the activity's view
 * model. On grant, it shows progress, hides the permission layout and requests the cached PDF by
 * name and id. Both refusal branches do the same thing: hide progress and the add button, then
 * show the permission layout and the settings sheet.
 */
package com.seldavik.quotationpro.ui.invoice_list.detail

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

internal class PdfPermissionListener(
    private val request: PermissionRequest,
    private val activity: InvoiceDetailActivity,
    private val pdfName: String,
    private val invoiceId: Long?
) : PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        when {
            result.allGranted() -> {
                activity.binding.progressBar.visible()
                activity.binding.llPermission.gone()
                // With a null invoiceId, no fetch starts and the progress bar stays visible.
                invoiceId?.let {
                    activity.invoiceViewModel.getPdfFromCacheStorage(pdfName, it)
                }
            }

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
        // This runs after any branch, including a result that matches none, so the listener
        // responds once.
        request.removeListener(this)
    }
}
